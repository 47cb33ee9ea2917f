/*
 * Binds a list of orders to order_item rows in a RecyclerView. Each row shows the first line
 * item's image, title, price, quantity and category, the order total and freight, and the store's
 * icon and name. setStatusView uses the order's numeric status to choose a status label and to set
 * up the three bottom buttons. Each button listener keeps its OrderBean and forwards the tap to a
 * method on the static FragmentSupplyOrder.instance, so that instance must be set before any
 * button is tapped. The adapter holds the caller's list by reference: setData replaces it, addData
 * appends to it and removeItem deletes from it, each followed by a full redraw.
 */
package com.elratro.module.theAgriculturalUnion.order.adapter;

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
import com.elratro.module.order.bean.OrderBean;
import com.elratro.module.theAgriculturalUnion.order.FragmentSupplyOrder;

import java.text.DecimalFormat;
import java.util.List;

public class FragmentSupplyOrderAdapter extends RecyclerView.Adapter<FragmentSupplyOrderAdapter.SimpleAdapterViewHolder>
        implements View.OnClickListener {
    /**
     * Not copied: addData and removeItem change whatever list the caller passed in, and
     * getItemCount reads its size, so it must not be null.
     */
    private List<OrderBean> list;
    /**
     * Used only in setStatusView to look up button text colors from resources.
     */
    private Context context;

    public FragmentSupplyOrderAdapter(List<OrderBean> list, Context context) {
        this.list = list;
        this.context = context;
        // Always prints exactly two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
        df = new DecimalFormat("0.00");

    }

    /**
     * Swaps in the caller's list and redraws every row; later addData and removeItem calls act on
     * this new list.
     */
    public void setData(List<OrderBean> list)
    {
        this.list=list;
        this.notifyDataSetChanged();
    }

    /**
     * Appends in place to the list currently held, which must therefore support addAll, then
     * redraws all rows rather than only the inserted range.
     */
    public void addData(List<OrderBean> filedlist)
    {
        list.addAll(filedlist);
        this.notifyDataSetChanged();
    }
    ///////点击事件////////////
    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        v.setOnClickListener(this);
        return vh;
    }

    /**
     * Shared two-decimal formatter for the unit price of the first line item.
     */
    private final DecimalFormat df;
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
        OrderBean bean = getItem(position);
        OrderBean.OrderDetailListBean detailListBean = bean.getOrderDetailList().get(0);
        ImageLoader.getInstance().displayImage(
                NetworkConstants.IMG_SERVE + detailListBean.getImg(), holder.imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
        holder.tv_context.setText(detailListBean.getTitle());
        // A price of 12.5 shows as ￥12.50.
        holder.tv_price_shop.setText("￥" + df.format(detailListBean.getPrice()));
        holder.tv_count.setText("x" + detailListBean.getQuantity());
        // A missing or blank category sets empty text explicitly, because a recycled holder would
        // otherwise keep the previous row's category.
        if(detailListBean.getCategory() != null && detailListBean.getCategory().length() > 0)
        {
            holder.tv_cate.setText("种类:" + detailListBean.getCategory());
        } else {
            holder.tv_cate.setText("");
        }
        // The count shown is the first detail entry's quantity, not a sum over all entries. The
        // total uses its own two-decimal formatter, so a sum of 30 shows as ￥30.00.
        SpannableString spannableString = new SpannableString("共" + bean.getOrderDetailList().get(0).getQuantity() + "件商品" + " 实付款:" + "￥" + new DecimalFormat("0.00").format(bean.getOrder_sumPrice()));
        // The span covers index 4 up to 5 exclusive. With a one-digit quantity such as 3 the text
        // begins 共3件商品, so the span falls on the fifth character. A factor of 1f keeps that
        // character at its normal size.
        spannableString.setSpan(new RelativeSizeSpan(1f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.price.setText(spannableString);
        // Freight shows only when positive; zero or less clears the text, so a recycled row never
        // shows stale freight.
        if (bean.getFreight() > 0) {
            holder.tv_freight.setText("(含运费" + String.valueOf(bean.getFreight()) + "元)");
        } else {
            holder.tv_freight.setText("");
        }
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getStorePic(),
                holder.store_icon, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
        holder.tv_title.setText(bean.getStoreName());
        // Position is passed so the delete listener can be built with it.
        setStatusView(holder.status, holder.left, holder.center, holder.right, bean, position);
        // Tapping the inner parent layout opens this order's detail, separately from the
        // adapter-level onClick on the row root.
        holder.ll_parent.setOnClickListener(new DetailOrderListener(bean));
        // Must be reset on every bind, because holders are reused for other positions and onClick
        // reads this tag.
        holder.itemView.setTag(position);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns null for positions at or past the end instead of throwing; negative positions still
     * go to list.get.
     */
    public OrderBean getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    /**
     * Replaces any earlier listener; passing null turns row-click callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Handles status codes 1 through 8. Each branch hides left, sets the visibility of center and
     * right, and installs fresh listeners built from this bean. Any other status changes nothing,
     * so a recycled holder keeps the previous row's label and buttons.
     */
    private void setStatusView(TextView status, TextView left, TextView center, TextView right, OrderBean bean, int pos) {
        // Status 8 shows only the right button, which opens the order detail.
        if (bean.getStatus() == 8) {
            status.setText("待成团");
            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            right.setText("邀请好友拼团");
            right.setBackgroundResource(R.drawable.order_button_main_color);
            right.setTextColor(context.getResources().getColor(R.color.project_main_color));
            right.setOnClickListener(new DetailOrderListener(bean));
            right.setEnabled(true);
        }else if (bean.getStatus() == 1) {
            status.setText("待成团");
            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            center.setText("取消订单");
            center.setBackgroundResource(R.drawable.order_button_black);
            center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            center.setOnClickListener(new CancelOrderListener(bean, "5", "您确定要取消订单吗？"));
            center.setEnabled(true);
            right.setText("邀请好友拼团");
            right.setBackgroundResource(R.drawable.order_button_main_color);
            right.setTextColor(context.getResources().getColor(R.color.project_main_color));
            right.setOnClickListener(new PayOrderListener(bean));
        } else if (bean.getStatus() == 2) {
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
                center.setOnClickListener(new CancelOrderListener(bean, "6", "您确定要申请取消该订单吗？"));
                center.setBackgroundResource(R.drawable.order_button_black);
                center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
                center.setEnabled(true);
            } else {
                center.setText("申请退款");
                center.setOnClickListener(new CancelOrderListener(bean, "7", "您确定要申请退款该订单吗？"));
                center.setBackgroundResource(R.drawable.order_button_black);
                center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
                center.setEnabled(true);
            }
        } else if (bean.getStatus() == 3) {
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
        } else if (bean.getStatus() == 4) {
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
            right.setOnClickListener(new DeleteOrderListener(bean, pos));
            right.setEnabled(true);
        } else if (bean.getStatus() == 5) {
            status.setText("已取消");
            left.setVisibility(View.GONE);
            center.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            right.setText("查看详情");
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setOnClickListener(new DetailOrderListener(bean));
            center.setText("删除订单");
            center.setOnClickListener(new DeleteOrderListener(bean, pos));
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
     * Holds the child views of one order_item row, looked up once at creation so that binding
     * needs no findViewById.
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
        TextView left;
        TextView center;
        TextView right;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            // The lookup runs only when isItem is true, which onCreateViewHolder always passes;
            // otherwise every field stays null.
            if (isItem) {
                ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
                store_icon = (CircleImageView) view.findViewById(R.id.store_icon);
                // Both images are drawn as rectangles with corner radius 5 rather than as circles.
                store_icon.setIsCircle(false);
                store_icon.setRoundRect(5);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                status = (TextView) view.findViewById(R.id.tv_status);
                imageView = (CircleImageView) view.findViewById(R.id.img_icon);
                imageView.setIsCircle(false);
                imageView.setRoundRect(5);
                tv_context = (TextView) view.findViewById(R.id.tv_content);
                tv_price_shop = (TextView) view.findViewById(R.id.tv_price_shop);
                tv_count = (TextView) view.findViewById(R.id.tv_count);
                tv_cate = (TextView) view.findViewById(R.id.tv_cate);
                price = (TextView) view.findViewById(R.id.tv_price);
                tv_freight = (TextView) view.findViewById(R.id.tv_freight);
                ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
                left = (TextView) view.findViewById(R.id.tv_left);
                center = (TextView) view.findViewById(R.id.tv_center);
                right = (TextView) view.findViewById(R.id.tv_right);
            }
        }
    }


    /**
     * Sends the order id, plus the status code and confirmation text chosen in setStatusView ("5",
     * "6" or "7"), to the fragment's three-argument cancelOrder.
     */
    private class CancelOrderListener implements View.OnClickListener {

        private OrderBean bean;
        private String status;
        private String message;

        /**
         * 取消订单
         */
        public CancelOrderListener(OrderBean bean, String status, String message) {
            this.bean = bean;
            this.status = status;
            this.message = message;
        }

        @Override
        public void onClick(View view) {
            // Reads the static instance at click time, not bind time, so the tap goes to whichever
            // fragment instance is current then.
            FragmentSupplyOrder.instance.cancelOrder(bean.getOrderId(), status, message);
        }
    }


    /**
     * Confirms receipt by handing only the order id to confirmDialog.
     */
    private class GetGoodOrderListener implements View.OnClickListener {
        private OrderBean bean;

        /**
         * 确认收货
         */
        public GetGoodOrderListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            FragmentSupplyOrder.instance.confirmDialog(bean.getOrderId());
        }
    }


    /**
     * Passes the whole bean rather than just its id, so the detail screen receives every field.
     */
    private class DetailOrderListener implements View.OnClickListener {
        private OrderBean bean;


        public DetailOrderListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            FragmentSupplyOrder.instance.detailOrder(bean);
        }
    }

    // 待付款去付款
    private class PayOrderListener implements View.OnClickListener {
        private OrderBean bean;


        public PayOrderListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            FragmentSupplyOrder.instance.payOrder(String.valueOf(bean.getOrder_sumPrice()), bean.getOrderId(), bean.getType());
        }
    }

    /**
     * Calls the one-argument cancelOrder overload with only the order id.
     */
    private class DeleteOrderListener implements View.OnClickListener {
        private OrderBean bean;
        private int position;

        public DeleteOrderListener(OrderBean bean, int pos) {
            this.bean = bean;
            position = pos;
        }

        @Override
        public void onClick(View view) {
            FragmentSupplyOrder.instance.cancelOrder(bean.getOrderId());
        }
    }

    /**
     * Passes the logistics id, the courier company id and the order's add time to checkExpress.
     */
    private class CheckExpressListener implements View.OnClickListener {
        private OrderBean bean;

        public CheckExpressListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            FragmentSupplyOrder.instance.checkExpress(bean.getLogisticsId(), bean.getExpress_company_id(), bean.getAdd_time());
        }

    }

    /**
     * Removes by index, since position is an int, and then redraws all rows. Any exception, such
     * as an out-of-range index, is caught and only its stack trace printed, so nothing reaches the
     * caller.
     */
    public void removeItem(int position) {
        try {
            list.remove(position);
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
