/*
 * Binds a list of OrderBean records into RecyclerView rows, each showing the store, the first line
 * item, the order total and up to three action buttons that depend on the order status.
 * onCreateViewHolder inflates a row and registers the adapter as its click handler,
 * onBindViewHolder fills the views and stores the row position in the item's tag, and
 * setStatusView picks button labels and listeners from the numeric status. The private listener
 * classes hand each button click to the hosting Order activity by casting the stored context, so
 * the adapter only works when that context is an Order. The list field holds the caller's list
 * object: setData swaps it, while addData and removeItem change it in place.
 */
package hongbao.app.module.manager.adapter;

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

import hongbao.app.R;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.utils.ImageLoaderUtils;
import hongbao.app.common.widgets.view.CircleImageView;
import hongbao.app.module.manager.activity.Order;
import hongbao.app.module.order.bean.OrderBean;

import java.text.DecimalFormat;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.SimpleAdapterViewHolder>
    implements View.OnClickListener {
  /**
   * Shared formatter with two fixed decimals, so a price of 12.5 is shown as "12.50".
   */
  private final DecimalFormat df;
  /**
   * Held by reference and never copied, so the caller's list and this adapter see the same
   * changes.
   */
  private List<OrderBean> list;
  private OnItemClickListener mOnItemClickListener = null;
  /**
   * Cast to Order by every private listener below; any other Context makes those clicks throw
   * ClassCastException.
   */
  private Context context;

  public OrderAdapter(List<OrderBean> list, Context context) {
    this.list = list;
    this.context = context;
    df = new DecimalFormat("0.00");
  }

  public void setData(List<OrderBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * Appends to the list currently held, which is the caller's own list from the constructor or
   * from setData, then redraws every row.
   */
  public void addData(List<OrderBean> list) {
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  /**
   * Reads the Integer that onBindViewHolder put in the tag, so an item click only carries a
   * position after the row has been bound once.
   */
  @Override public void onClick(View v) {
    if (mOnItemClickListener != null) {
      mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
    }
  }

  @Override public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.order_item, parent, false);
    // Always passes true, so every holder looks up all of its child views.
    SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
    // Clicks on ll_parent go to its own DetailOrderListener, so this handler only gets clicks on
    // parts of the row outside ll_parent.
    v.setOnClickListener(this);
    return vh;
  }

  @Override public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
    OrderBean bean = getItem(position);
    // Only the first entry of the order's detail list is shown, and get(0) throws when that list
    // is empty.
    OrderBean.OrderDetailListBean orderDetailListBean = bean.getOrderDetailList().get(0);
    ImageLoader.getInstance()
        .displayImage(NetworkConstants.IMG_SERVE + orderDetailListBean.getImg(), holder.imageView,
            ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
    holder.tv_context.setText(orderDetailListBean.getTitle());
    holder.tv_price_shop.setText("¥" + df.format(orderDetailListBean.getPrice()));
    holder.tv_count.setText("x" + orderDetailListBean.getQuantity());
    // Checking for null before length() keeps a missing category from throwing, and both empty and
    // null show a blank line.
    if (orderDetailListBean.getCategory() != null && orderDetailListBean.getCategory().length() > 0) {
      holder.tv_cate.setText("种类:" + orderDetailListBean.getCategory());
    } else {
      holder.tv_cate.setText("");
    }

    // Shows the first item's quantity next to the whole-order sum, formatted with two decimals
    // like the unit price.
    Spannable span = new SpannableString("共"+ bean.getOrderDetailList().get(0).getQuantity() +"件商品 实付款:¥" + new DecimalFormat("0.00").format(bean.getOrder_sumPrice()));
    span.setSpan(new RelativeSizeSpan(1f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    holder.price.setText(span);

    // The freight note is only shown for a positive freight, and the text is cleared otherwise
    // because recycled rows keep their old text.
    if (bean.getFreight() > 0) {
      holder.tv_freight.setText("(含运费" + String.valueOf(bean.getFreight()) + "元)");
    } else {
      holder.tv_freight.setText("");
    }
    ImageLoader.getInstance()
        .displayImage(NetworkConstants.IMG_SERVE + bean.getStorePic(), holder.store_icon,
            ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
    holder.tv_title.setText(bean.getStoreName());
    // Passes the bound position so delete and cancel listeners can report which row to remove.
    setStatusView(holder.status, holder.left, holder.center, holder.right, bean, position);
    holder.ll_parent.setOnClickListener(new DetailOrderListener(bean));

    // Set last, and read back by onClick as an Integer.
    holder.itemView.setTag(position);
  }

  @Override public int getItemCount() {
    return list.size();
  }

  public OrderBean getItem(int position) {
    // Returns null for a position at or past the end of the list; onBindViewHolder would then fail
    // on bean.getOrderDetailList().
    return position < list.size() ? list.get(position) : null;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  /**
   * Each branch sets visibility, text, style and listener for the buttons it shows, because a
   * recycled row still carries the previous order's settings. The statuses handled are 1 through
   * 8, and status 8 is checked first.
   */
  private void setStatusView(TextView status, TextView left, TextView center, TextView right,
      OrderBean bean, int position) {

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
    } else if (bean.getStatus() == 1) {
      status.setText("待成团");
      left.setVisibility(View.GONE);
      center.setVisibility(View.GONE);
      right.setVisibility(View.VISIBLE);
      center.setText("取消订单");
      center.setBackgroundResource(R.drawable.order_button_black);
      center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
      // The string "5" is passed to Order.cancelOrder as the status to request, together with the
      // confirmation message.
      center.setOnClickListener(new CancelOrderListener(bean, position, "5", "您确定要取消订单吗？"));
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

      // The cancel path depends on the payment method: an exact match on this literal sends status
      // "6", and any other value, null included, sends "7".
      if ("货到付款".equals(bean.getSupportmethod())) {
        center.setText("申请取消");
        center.setOnClickListener(
            new CancelOrderListener(bean, position, "6", "您确定要申请取消该订单吗？"));
        center.setBackgroundResource(R.drawable.order_button_black);
        center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
        center.setEnabled(true);
      } else {
        center.setText("申请退款");
        center.setOnClickListener(
            new CancelOrderListener(bean, position, "7", "您确定要申请退款该订单吗？"));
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
      right.setOnClickListener(new DeleteOrderListener(bean, position));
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
   * Any exception, such as an out-of-range position, is printed and ignored, so a bad index leaves
   * the list unchanged. A full refresh follows a successful removal, which rebinds every row and
   * gives the listeners their new positions.
   */
  public void removeItem(int position) {
    try {
      list.remove(position);
      notifyDataSetChanged();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  /**
   * Calls the two-argument cancelOrder overload on Order with the order id and the row position
   * captured at bind time.
   */
  private class DeleteOrderListener implements View.OnClickListener {
    private OrderBean bean;
    private int position;

    public DeleteOrderListener(OrderBean bean, int position) {
      this.bean = bean;
      this.position = position;
    }

    @Override public void onClick(View v) {
      ((Order) context).cancelOrder(bean.getOrderId(), position);
    }
  }

  /**
   * Passes the logistics id, express company id and add time to Order.checkExpress.
   */
  private class CheckExpressListener implements View.OnClickListener {
    private OrderBean bean;

    public CheckExpressListener(OrderBean bean) {
      this.bean = bean;
    }

    @Override public void onClick(View v) {
      ((Order) context).checkExpress(bean.getLogisticsId(), bean.getExpress_company_id(),
          bean.getAdd_time());
    }
  }

  /**
   * Used by ll_parent and by the details buttons, and it passes the whole bean along with its id.
   */
  private class DetailOrderListener implements View.OnClickListener {
    private OrderBean bean;

    public DetailOrderListener(OrderBean bean) {
      this.bean = bean;
    }

    @Override public void onClick(View v) {
      ((Order) context).detailOrder(bean.getOrderId(), bean);
    }
  }

  /**
   * Always requests status "4" for the order through Order.confirmDialog.
   */
  private class GetGoodOrderListener implements View.OnClickListener {
    private OrderBean bean;

    public GetGoodOrderListener(OrderBean bean) {
      this.bean = bean;
    }

    @Override public void onClick(View v) {
      ((Order) context).confirmDialog(bean.getOrderId(), "4");
    }
  }

  /**
   * Reads the first detail entry three times, so it needs the same non-empty detail list as
   * onBindViewHolder.
   */
  private class PayOrderListener implements View.OnClickListener {
    private OrderBean bean;

    public PayOrderListener(OrderBean bean) {
      this.bean = bean;
    }

    @Override public void onClick(View v) {
      ((Order) context).payOrder(bean, bean.getJoinNo(),
          bean.getOrderDetailList().get(0).getTitle(),
          String.valueOf(bean.getOrderDetailList().get(0).getItemId()),
          bean.getOrderDetailList().get(0).getImg());
    }
  }

  /**
   * Carries the status code and the confirmation text chosen in setStatusView, so one class serves
   * the cancel and refund buttons.
   */
  private class CancelOrderListener implements View.OnClickListener {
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

    @Override public void onClick(View v) {
      ((Order) context).cancelOrder(bean.getOrderId(), status, position, message);
    }
  }

  public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

    LinearLayout ll_parent;
    CircleImageView store_icon;
    TextView tv_title, status;
    CircleImageView imageView;
    TextView tv_context, tv_price_shop, tv_count, tv_cate;
    TextView price, tv_freight;

    LinearLayout ll_bottom;
    TextView left, center, right;

    /**
     * With isItem false every field stays null; onCreateViewHolder never does that.
     */
    public SimpleAdapterViewHolder(View view, boolean isItem) {
      super(view);
      if (isItem) {
        ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        store_icon = (CircleImageView) view.findViewById(R.id.store_icon);
        // Both image views are set the same way, with setIsCircle(false) and setRoundRect(5).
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
}
