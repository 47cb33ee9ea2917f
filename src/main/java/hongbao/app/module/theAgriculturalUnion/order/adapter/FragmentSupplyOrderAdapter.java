/*
 * Binds a list of orders to store-order rows in a RecyclerView and turns each order's numeric
 * status into a status label and up to two action buttons. onBindViewHolder fills a row from the
 * order and its first detail line, then setStatusView picks the buttons. Each button listener
 * keeps the order it was bound with and hands the action to the static
 * FragmentSupplyOrder.instance, which must be set when a button is tapped. A tap on a row's root
 * view goes to the optional OnItemClickListener, with the position stored in the row's tag.
 * setData, addData and removeItem change the list and redraw every row.
 */
package hongbao.app.module.theAgriculturalUnion.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import hongbao.app.R;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.utils.ImageLoaderUtils;
import hongbao.app.common.widgets.view.CircleImageView;
import hongbao.app.module.order.bean.OrderBean;
import hongbao.app.module.theAgriculturalUnion.order.FragmentSupplyOrder;

import java.text.DecimalFormat;
import java.util.List;

public class FragmentSupplyOrderAdapter extends RecyclerView.Adapter<FragmentSupplyOrderAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {

    private List<OrderBean> list;
    private Context context;
    /**
     * Two-decimal pattern, so 8.5 prints as 8.50 and 12 as 12.00.
     */
    private final DecimalFormat df;

    public FragmentSupplyOrderAdapter(List<OrderBean> list, Context context) {
        this.list = list;
        this.context = context;
        df = new DecimalFormat("0.00");
    }

    /**
     * Stores the given list object itself, so later changes the caller makes to it appear once the
     * rows are rebound.
     */
    public void setData(List<OrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the held list object, so the list last given to the constructor or
     * setData grows as well.
     */
    public void addData(List<OrderBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, row taps do nothing here. The tag is the position written in
        // onBindViewHolder and is refreshed whenever the rows are rebound.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
        OrderBean orderBean = getItem(position);

        // Only the first detail line is shown, so every order needs at least one entry in its
        // detail list.
        OrderBean.OrderDetailListBean bean = orderBean.getOrderDetailList().get(0);

        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getImg(), holder.imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
        holder.tv_context.setText(bean.getTitle());
        holder.tv_price_shop.setText("¥" + df.format(bean.getPrice()));
        holder.tv_count.setText("x" + bean.getQuantity());
        // Both branches set text because holders are recycled; without the empty string, a row
        // with no category would keep the category bound before.
        if (bean.getCategory() != null && bean.getCategory().length() > 0) {
            holder.tv_cate.setText("种类:" + bean.getCategory());
        } else {
            holder.tv_cate.setText("");
        }

        // For a first-line quantity of 3 and a total of 25, this builds "共3件商品 实付款:¥25.00". The
        // count is the first detail line's quantity, not a sum over all lines.
        Spannable sp = new SpannableString("共" + orderBean.getOrderDetailList().get(0).getQuantity()
                + "件商品 实付款:¥" + new DecimalFormat("0.00").format(orderBean.getOrder_sumPrice()));
        // A factor of 1 leaves the size unchanged. Offsets 4 to 5 are fixed, so the character they
        // mark moves with the number of digits in the quantity.
        sp.setSpan(new RelativeSizeSpan(1), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//第二个参数表示从那里开始变大小，第三个参数表示那里结束
        holder.price.setText(sp);
        // Freight appears only for a positive amount; otherwise the text is cleared so a recycled
        // row does not keep the previous order's freight.
        if (orderBean.getFreight() > 0) {
            holder.tv_freight.setText("(含运费" + String.valueOf(orderBean.getFreight()) + "元)");
        } else {
            holder.tv_freight.setText("");
        }

        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + orderBean.getStorePic(), holder.store_icon, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));

        holder.tv_title.setText(orderBean.getStoreName());
        setStatusView(holder.status, holder.left, holder.center, holder.right, orderBean, position);

        // Tapping the inner layout opens the order's details through the fragment.
        holder.ll_parent.setOnClickListener(new DetailOrderListener(orderBean));
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }

    /**
     * get the order data for the pre order position
     *
     * @param position
     * @return Object:if position does not contain an order return null ,other return OrderBean
     */
    public OrderBean getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    /**
     * set status for the view
     *
     * @param status order status
     * @param left   button that is hidden in every status
     * @param center button to cancel, request a refund, check logistics, show details or delete, depending on the status
     * @param right  button to invite friends, show details, confirm the receipt or delete, depending on the status
     * @param orderBean through the orderBean can get all the information orderBean
     * @param position position of the order in the list
     */
    private void setStatusView(TextView status, TextView left, TextView center, TextView right, OrderBean orderBean, int position) {
        // Labels by code: 8 and 1 show 待成团, 2 shows 待发货, 3 shows 待收货, 4 shows 已完成, 5 shows 已取消,
        // and 6 and 7 show the two review states. Each branch sets visibility on all three buttons
        // because holders are reused. Any other code changes nothing, so the row keeps the label
        // and buttons of the order bound before.
        if (orderBean.getStatus() == 8) {
            status.setText("待成团");
            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            right.setText("邀请好友拼团");
            right.setBackgroundResource(R.drawable.order_button_main_color);
            right.setTextColor(context.getResources().getColor(R.color.project_main_color));
            right.setOnClickListener(new DetailOrderListener(orderBean));
            right.setEnabled(true);
        } else if (orderBean.getStatus() == 1) {
            status.setText("待成团");
            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            center.setText("取消订单");
            center.setBackgroundResource(R.drawable.order_button_black);
            center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            // The code passed here, "5", is the one this method labels 已取消. Likewise, "6" and "7"
            // below are the codes labelled as the cancel and refund reviews.
            center.setOnClickListener(new CancelOrderListener(orderBean, "5", "您确定要取消订单吗？"));
            center.setEnabled(true);
            right.setText("邀请好友拼团");
            right.setBackgroundResource(R.drawable.order_button_main_color);
            right.setTextColor(context.getResources().getColor(R.color.project_main_color));
            right.setOnClickListener(new PayOrderListener(orderBean));
        } else if (orderBean.getStatus() == 2) {
            status.setText("待发货");
            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            right.setText("查看详情");
            right.setOnClickListener(new DetailOrderListener(orderBean));
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setEnabled(true);
            // Calling equals on the constant means a null payment method takes the refund branch
            // with code "7", while 货到付款 gets a cancel request with code "6". In both cases center
            // was made GONE above, so only the right button shows.
            if ("货到付款".equals(orderBean.getSupportmethod())) {
                center.setText("申请取消");
                center.setOnClickListener(new CancelOrderListener(orderBean, "6", "您确定要申请取消该订单吗？"));
                center.setBackgroundResource(R.drawable.order_button_black);
                center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
                center.setEnabled(true);
            } else {
                center.setText("申请退款");
                center.setOnClickListener(new CancelOrderListener(orderBean, "7", "您确定要申请退款该订单吗？"));
                center.setBackgroundResource(R.drawable.order_button_black);
                center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
                center.setEnabled(true);
            }
        } else if (orderBean.getStatus() == 3) {
            status.setText("待收货");
            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            // Center is configured for logistics but hidden by the GONE above; right confirms
            // receipt through the fragment.
            center.setText("查看物流");
            center.setBackgroundResource(R.drawable.order_button_black);
            center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            center.setOnClickListener(new CheckExpressListener(orderBean));
            right.setText("确认收货");
            right.setBackgroundResource(R.drawable.order_button_main_color);
            right.setTextColor(context.getResources().getColor(R.color.project_main_color));
            right.setEnabled(true);
            right.setOnClickListener(new GetGoodOrderListener(orderBean));
        } else if (orderBean.getStatus() == 4) {
            status.setText("已完成");
            left.setVisibility(View.GONE);
            center.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);

            center.setText("查看详情");
            center.setBackgroundResource(R.drawable.order_button_black);
            center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            center.setOnClickListener(new DetailOrderListener(orderBean));

            right.setText("删除订单");
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setOnClickListener(new DeleteOrderListener(orderBean, position));
            right.setEnabled(true);
        } else if (orderBean.getStatus() == 5) {
            status.setText("已取消");
            left.setVisibility(View.GONE);
            center.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);

            right.setText("查看详情");
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setOnClickListener(new DetailOrderListener(orderBean));

            center.setText("删除订单");
            center.setOnClickListener(new DeleteOrderListener(orderBean, position));
            center.setBackgroundResource(R.drawable.order_button_black);
            center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            center.setEnabled(true);

        } else if (orderBean.getStatus() == 6) {

            // The review states offer only the details button.
            status.setText("取消订单审核中");
            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setText("查看详情");
            right.setVisibility(View.VISIBLE);
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setEnabled(true);
            right.setOnClickListener(new DetailOrderListener(orderBean));

        } else if (orderBean.getStatus() == 7) {

            status.setText("申请退款审核中");
            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setText("查看详情");
            right.setVisibility(View.VISIBLE);
            right.setBackgroundResource(R.drawable.order_button_black);
            right.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
            right.setEnabled(true);
            right.setOnClickListener(new DetailOrderListener(orderBean));

        }
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        CircleImageView store_icon;
        CircleImageView imageView;
        /**
         * storeName
         */
        TextView tv_title;
        /**
         * status of the order
         */
        TextView status;
        /**
         * the main goods name
         */
        TextView tv_context;
        /**
         * the main goods price
         */
        TextView tv_price_shop;
        /**
         * the main goods count
         */
        TextView tv_count;

        TextView tv_cate;
        /**
         * order total charge
         */
        TextView price;

        TextView tv_freight;
        LinearLayout ll_bottom;
        TextView left;
        /**
         * button for logistics, cancel or refund requests, details or deleting, depending on the status
         */
        TextView center;
        /**
         * button for details, inviting friends, confirming the receipt or deleting, depending on the status
         */
        TextView right;
        LinearLayout ll_parent;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // With isItem false every field stays null; onCreateViewHolder always passes true.
            if (isItem) {
                ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
                store_icon = (CircleImageView) itemView.findViewById(R.id.store_icon);
                store_icon.setIsCircle(false);
                store_icon.setRoundRect(5);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                status = (TextView) itemView.findViewById(R.id.tv_status);
                imageView = (CircleImageView) itemView.findViewById(R.id.img_icon);
                imageView.setIsCircle(false);
                imageView.setRoundRect(5);
                tv_context = (TextView) itemView.findViewById(R.id.tv_content);
                tv_price_shop = (TextView) itemView.findViewById(R.id.tv_price_shop);
                tv_count = (TextView) itemView.findViewById(R.id.tv_count);
                tv_cate = (TextView) itemView.findViewById(R.id.tv_cate);
                price = (TextView) itemView.findViewById(R.id.tv_price);
                tv_freight = (TextView) itemView.findViewById(R.id.tv_freight);
                ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
                left = (TextView) itemView.findViewById(R.id.tv_left);
                center = (TextView) itemView.findViewById(R.id.tv_center);
                right = (TextView) itemView.findViewById(R.id.tv_right);
            }
        }
    }

    /**
     * cancel the request or order
     */
    private class CancelOrderListener implements View.OnClickListener {
        private OrderBean bean;
        private String status;
        private String message;

        public CancelOrderListener(OrderBean bean, String status, String message) {
            this.bean = bean;
            this.status = status;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            // Passes the bound order's id, the target code and the question text to the fragment.
            FragmentSupplyOrder.instance.cancelOrder(bean.getOrderId(), status, message);
        }
    }

    /**
     * detail order info
     */
    private class DetailOrderListener implements View.OnClickListener {
        private OrderBean bean;

        public DetailOrderListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Passes the whole bound order, not just its id.
            FragmentSupplyOrder.instance.detailOrder(bean);

        }
    }

    /**
     * confirm the receipt of the order
     */
    private class GetGoodOrderListener implements View.OnClickListener {
        private OrderBean bean;

        public GetGoodOrderListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Uses the bean captured at bind time, so a tap acts on the order the row showed when
            // it was last bound.
            FragmentSupplyOrder.instance.confirmDialog(bean.getOrderId());
        }
    }

    /**
     * delete the order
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
            // Calls the one-argument cancelOrder with only the order id.
            FragmentSupplyOrder.instance.cancelOrder(bean.getOrderId());
        }
    }

    /**
     * pay the order
     */
    private class PayOrderListener implements View.OnClickListener {
        private OrderBean bean;

        public PayOrderListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Sends the total as text via String.valueOf, along with the order id and type.
            FragmentSupplyOrder.instance.payOrder(String.valueOf(bean.getOrder_sumPrice()), bean.getOrderId(), bean.getType());
        }
    }

    /**
     * check the logistics of the order
     */
    private class CheckExpressListener implements View.OnClickListener {
        private OrderBean bean;

        public CheckExpressListener(OrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Passes the logistics id, express company id and add time read from the bound order.
            FragmentSupplyOrder.instance.checkExpress(bean.getLogisticsId(), bean.getExpress_company_id(), bean.getAdd_time());
        }
    }

    /**
     * item点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called; onClick checks for it.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 删除数据
     */
    public void removeItem(int position) {
        // An out-of-range position throws inside the try, and the exception is printed with the
        // list left as it was. notifyDataSetChanged rebinds every row, so each row's tag gets its
        // new position.
        try {
            list.remove(position);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
