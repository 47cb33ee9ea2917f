/*
 * Shows a user's orders in a RecyclerView. Each row has the store icon and name, the first order
 * line (image, title, unit price, quantity, category), the paid total, any freight, and action
 * buttons chosen by order status. setStatusView maps the integer status to a label and to listener
 * objects that cast the Context to Order and call payOrder, detailOrder, cancelOrder, checkExpress
 * or confirmDialog, so the Context must be an Order activity. Each row root reports its tagged
 * position to the OnItemClickListener, and the inner ll_parent opens the order details. setData,
 * addData and removeItem each redraw every row, which also refreshes the positions held by the
 * listeners.
 */
package com.elratro.module.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.manager.activity.Order;
import com.elratro.module.order.bean.OrderBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单列表
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.SimpleAdapterViewHolder>
        implements View.OnClickListener {
    /**
     * Always two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private final DecimalFormat df;
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    private List<OrderBean> list;

    public OrderAdapter(List<OrderBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.df = new DecimalFormat("0.00");
    }

    public void setData(List<OrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<OrderBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The tag read here is the Integer position stored on itemView during binding.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 内部类，绑定控件
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_parent;
        CircleImageView store_icon;
        TextView tv_title;
        TextView status;
        CircleImageView imageView;
        TextView tv_context;
        TextView tv_price_shop;
        TextView tv_count;
        TextView tv_cate;
        TextView price;
        TextView tv_freight;
        LinearLayout ll_bottom;
        /**
         * The three action buttons; every status branch in setStatusView hides left, so only
         * center and right are ever shown.
         */
        TextView left;
        TextView center;
        TextView right;

        /**
         * Fields stay null unless isItem is true, and onCreateViewHolder always passes true.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
                store_icon = (CircleImageView) view.findViewById(R.id.store_icon);
                store_icon.setIsCircle(false);
                store_icon.setRoundRect(5);
                tv_title = (TextView) view.findViewById(R.id.tv_title);//标题
                status = (TextView) view.findViewById(R.id.tv_status);
                imageView = (CircleImageView) view.findViewById(R.id.img_icon);//图片
                imageView.setIsCircle(false);
                imageView.setRoundRect(5);
                tv_context = (TextView) view.findViewById(R.id.tv_content);//内容
                tv_price_shop = (TextView) view.findViewById(R.id.tv_price_shop);
                tv_count = (TextView) view.findViewById(R.id.tv_count);
                tv_cate = (TextView) view.findViewById(R.id.tv_cate);//种类
                price = (TextView) view.findViewById(R.id.tv_price);//价格
                tv_freight = (TextView) view.findViewById(R.id.tv_freight);
                ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
                left = (TextView) view.findViewById(R.id.tv_left);
                center = (TextView) view.findViewById(R.id.tv_center);
                right = (TextView) view.findViewById(R.id.tv_right);
            }
        }
    }

//创建新View，被LayoutManager所调用

    @Override
    public SimpleAdapterViewHolder
    onCreateViewHolder(
            ViewGroup
                    parent, int viewType) {
        View view =
                LayoutInflater.from(

                        parent.getContext()).inflate(R.layout.order_item,
                        parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(view, true);
        view.setOnClickListener(this);
        return vh;
    }

//將資料與界面進行綁定的操作

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position) {
        // Binding positions stay below getItemCount, so getItem returns a bean here. Only the
        // first order line is displayed, so every order must have at least one detail entry or
        // get(0) throws.
        final OrderBean bean = getItem(position);
        OrderBean.OrderDetailListBean orderDetailListBean = bean.getOrderDetailList().get(0);

        //图片
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + orderDetailListBean.getImg(), holder.imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
        //标题
        holder.tv_context.setText(orderDetailListBean.getTitle());
        // The unit price uses the shared two-decimal format, so 9.9 is shown as "￥9.90".
        holder.tv_price_shop.setText("￥" + df.format(orderDetailListBean.getPrice()));
        holder.tv_count.setText("x" + orderDetailListBean.getQuantity());
        //品种
        if (orderDetailListBean.getCategory() != null && orderDetailListBean.getCategory().length() > 0)
            holder.tv_cate.setText("种类:" + orderDetailListBean.getCategory());
        else
            holder.tv_cate.setText("");

        // The count comes from the first order line only. For quantity 2 and a total of 30 the
        // text reads "共2件商品 实付款:￥30.00".
        Spannable span = new SpannableString("共" + bean.getOrderDetailList().get(0).getQuantity() + "件商品 实付款:￥" + new DecimalFormat("0.00").format(bean.getOrder_sumPrice()));
        span.setSpan(new RelativeSizeSpan(1f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The freight note is shown in the separate tv_freight view.
        holder.price.setText(span);
        // The freight note is added only for a positive freight. Otherwise it is cleared.
        if (bean.getFreight() > 0)
            holder.tv_freight.setText("(含运费" + bean.getFreight() + "元)");
        else
            holder.tv_freight.setText("");

        // The store icon path is always treated as relative and prefixed with the image server,
        // unlike the merchant adapter's "http" check.
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getStorePic(),
                holder.store_icon, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
        holder.tv_title.setText(bean.getStoreName());

        // Sets the status label and the buttons; the same position is passed so delete and cancel
        // callbacks can name the row.
        setStatusView(holder.status, holder.left, holder.center, holder.right, bean, position);

        // A fresh listener is created on every bind, so tapping the inner layout opens the details
        // of the bean bound most recently.
        holder.ll_parent.setOnClickListener(new DetailOrderListener(bean));


        //将List.get （position）绑定到View 中。
        holder.itemView.setTag(position);
    }

    //Item 数目
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns null for an index at or past the end.
     */
    public OrderBean getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    /**
     * 建立监听，控制Item的点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OrderAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * define interface
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Handles only status codes 1 to 8. For any other code nothing is changed, so a recycled
     * holder keeps the label, visibility and listeners of the order it showed before. Listeners
     * are new objects on each bind, holding the current bean and position.
     */
    private void setStatusView(TextView status, TextView left, TextView center, TextView right, OrderBean bean, int position) {
        // Group-buy awaiting payment: only the right button shows, inviting friends, and it opens
        // the order details.
        if (bean.getStatus() == 8) {//拼团待支付
            status.setText("待成团");

            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            right.setText("邀请好友拼团");
            right.setBackgroundResource(R.drawable.order_button_main_color);
            right.setTextColor(context.getResources().getColor(R.color.project_main_color));
            right.setOnClickListener(new DetailOrderListener(bean));
            right.setEnabled(true);

        } else if (bean.getStatus() == 1) {//待支付
            status.setText("待成团");

            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);

            center.setText("取消订单");
            center.setBackgroundResource(R.drawable.order_button_black);
            center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            center.setOnClickListener(new CancelOrderListener(bean, position, "5", "您确定要取消订单吗？"));

            center.setEnabled(true);

            right.setText("邀请好友拼团");
            right.setBackgroundResource(R.drawable.order_button_main_color);
            right.setTextColor(context.getResources().getColor(R.color.project_main_color));
            right.setOnClickListener(new PayOrderListener(bean));
        } else if (bean.getStatus() == 2) {//待发货
            status.setText("待发货");

            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            right.setText("查看详情");
            right.setOnClickListener(new DetailOrderListener(bean));
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setEnabled(true);
            if ("货到付款".equals(bean.getSupportmethod())) {
                center.setText("申请取消");
                center.setOnClickListener(new CancelOrderListener(bean, position, "6", "您确定要申请取消该订单吗？"));
                center.setBackgroundResource(R.drawable.order_button_black);
                center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
                center.setEnabled(true);
            } else {
                center.setText("申请退款");
                center.setOnClickListener(new CancelOrderListener(bean, position, "7", "您确定要申请退款该订单吗？"));
                center.setBackgroundResource(R.drawable.order_button_black);
                center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
                center.setEnabled(true);

            }


        } else if (bean.getStatus() == 3) {//待收货
            // Awaiting receipt: center queries logistics with the logistics id, courier company id
            // and add time, and right confirms receipt by asking for status "4", the completed
            // code.
            status.setText("待收货");

            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);

            center.setText("查看物流");
            center.setBackgroundResource(R.drawable.order_button_black);
            center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            center.setOnClickListener(new CheckExpressListener(bean));

            right.setText("确认收货");
            right.setBackgroundResource(R.drawable.order_button_main_color);
            right.setTextColor(context.getResources().getColor(R.color.project_main_color));
            right.setEnabled(true);
            right.setOnClickListener(new GetGoodOrderListener(bean));
        } else if (bean.getStatus() == 4) {//完成状态可以直接删除订单
            status.setText("已完成");

            left.setVisibility(View.GONE);
            center.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);

            center.setText("查看详情");
            center.setBackgroundResource(R.drawable.order_button_black);
            center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            center.setOnClickListener(new DetailOrderListener(bean));

            right.setText("删除订单");
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setOnClickListener(new DeleteOrderListener(bean, position));
            right.setEnabled(true);

        } else if (bean.getStatus() == 5) {//已取消订单可查看详情或删除
            // Cancelled orders swap the completed layout: center deletes and right shows details.
            status.setText("已取消");

            left.setVisibility(View.GONE);
            center.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);

            right.setText("查看详情");
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setOnClickListener(new DetailOrderListener(bean));

            center.setText("删除订单");
            center.setOnClickListener(new DeleteOrderListener(bean, position));
            center.setBackgroundResource(R.drawable.order_button_black);
            center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            center.setEnabled(true);
        } else if (bean.getStatus() == 6) {
            status.setText("取消订单审核中");

            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setText("查看详情");
            right.setVisibility(View.VISIBLE);
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setEnabled(true);
            right.setOnClickListener(new DetailOrderListener(bean));

        } else if (bean.getStatus() == 7) {
            status.setText("申请退款审核中");

            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setText("查看详情");
            right.setVisibility(View.VISIBLE);
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setEnabled(true);
            right.setOnClickListener(new DetailOrderListener(bean));

        }
    }

    /**
     * Starts payment through Order.payOrder with the group join number and the first order line's
     * title, item id as a string, and image.
     */
    private class PayOrderListener implements View.OnClickListener {
        private OrderBean bean;

        public PayOrderListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            ((Order) context).payOrder(bean, bean.getJoinNo(), bean.getOrderDetailList().get(0).getTitle(), String.valueOf(bean.getOrderDetailList().get(0).getItemId()), bean.getOrderDetailList().get(0).getImg());
        }
    }

    private class DetailOrderListener implements View.OnClickListener {
        private OrderBean bean;

        public DetailOrderListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            ((Order) context).detailOrder(bean.getOrderId(), bean);
        }
    }

    /**
     * Uses the two-argument cancelOrder (order id and row position), which is separate from the
     * four-argument overload used by CancelOrderListener.
     */
    private class DeleteOrderListener implements View.OnClickListener {
        private OrderBean bean;
        private int position;

        public DeleteOrderListener(OrderBean bean, int position) {
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ((Order) context).cancelOrder(bean.getOrderId(), position);
        }
    }

    /**
     * 取消订单监听
     */
    private class CancelOrderListener implements View.OnClickListener {
        /**
         * status is the requested status code as a string ("5", "6" or "7"), and message is the
         * confirmation text passed to Order.cancelOrder along with the order id and position.
         */
        private OrderBean bean;
        private int position;
        private String status;
        private String message;

        public CancelOrderListener(OrderBean bean, int position, String status, String message) {
            this.bean = bean;
            this.position = position;
            this.status = status;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            ((Order) context).cancelOrder(bean.getOrderId(), status, position, message);
        }
    }

    /**
     * 查看订单物流
     */
    private class CheckExpressListener implements View.OnClickListener {
        /**
         * Forwards the order's logistics id, courier company id and add time to
         * Order.checkExpress.
         */
        private OrderBean bean;

        public CheckExpressListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            ((Order) context).checkExpress(bean.getLogisticsId(), bean.getExpress_company_id(), bean.getAdd_time());
        }
    }

    /**
     * 完成订单
     */
    private class GetGoodOrderListener implements View.OnClickListener {
        /**
         * Passes the order id and the completed status "4" to Order.confirmDialog.
         */
        private OrderBean bean;

        public GetGoodOrderListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            ((Order) context).confirmDialog(bean.getOrderId(), "4");
        }
    }

    /**
     * Any failure, such as an out-of-range index, is printed and swallowed, leaving the list
     * unchanged. On success every row is redrawn, so listeners bound with older positions are
     * replaced.
     */
    public void removeItem(int position) {
        try {
            list.remove(position);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
