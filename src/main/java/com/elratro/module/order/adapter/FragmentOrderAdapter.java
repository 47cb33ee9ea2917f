/*
 * Binds a list of orders to RecyclerView rows, each showing the store, the first ordered item, a
 * totals line and action buttons chosen by the order's status code. onCreateViewHolder builds a
 * holder once per row, onBindViewHolder fills it, and setStatusView then sets the status text and
 * the labels, colours and listeners of the buttons. Each button listener keeps the bound OrderBean
 * and, when clicked, calls a method on the static FragmentOrderSynthesis.instance, so that
 * instance must be set while rows can be clicked. Clicks on a whole row go through the adapter's
 * own onClick, which reads the position stored in the row's tag during binding and passes it to
 * the registered OnItemClickListener.
 */
package com.elratro.module.order.adapter;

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
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.order.FragmentOrderSynthesis;
import com.elratro.module.order.bean.OrderBean;

import java.text.DecimalFormat;
import java.util.List;

public class FragmentOrderAdapter extends RecyclerView.Adapter<FragmentOrderAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
	private List<OrderBean> list;
	private Context context;
	/**
	 * Two-decimal pattern for unit prices: a price of 12.5 prints as 12.50, so the row shows
	 * ￥12.50.
	 */
	private final DecimalFormat df;

	public FragmentOrderAdapter(List<OrderBean> list, Context context) {
		this.list = list;
		this.context = context;
		df = new DecimalFormat("0.00");
	}

	/**
	 * Keeps the caller's list by reference rather than copying it, so a later addData appends into
	 * that same list object; every row is then rebound.
	 */
	public void setData(List<OrderBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public void addData(List<OrderBean> list) {
		// Appends in place, so the current list must be non-null and modifiable;
		// notifyDataSetChanged rebinds all rows, not only the new ones.
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Runs only for clicks on a row's root view, because onCreateViewHolder registers this
		// adapter there; the tag is the Integer position written in onBindViewHolder, so the cast
		// needs a row that has been bound at least once.
		if (mOnItemClickListener != null) {
			//注意这里使用getTag方法获取数据
			mOnItemClickListener.onItemClick(v, (int) v.getTag());
		}
	}

	// 创建新View，被LayoutManager所调用
	@Override
	public SimpleAdapterViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.order_item, parent, false);
		// Passing true makes the holder look up all of its child views; with false every field
		// would stay null.
		SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
		//将创建的View注册点击事件
		v.setOnClickListener(this);
		return vh;
	}

	// 将数据与界面进行绑定的操作
	@Override
	public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
		OrderBean bean = getItem(position);
		// Only the first detail entry is shown, so each order needs at least one detail, or get(0)
		// throws.
		OrderBean.OrderDetailListBean detail = bean.getOrderDetailList().get(0);
		// Image paths in the bean are appended to NetworkConstants.IMG_SERVE; the placeholder
		// drawable shows until loading finishes.
		ImageLoader.getInstance().displayImage(
				NetworkConstants.IMG_SERVE + bean.getStorePic(), holder.store_icon,
                ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
		ImageLoader.getInstance().displayImage(
				NetworkConstants.IMG_SERVE + detail.getImg(), holder.imageView,
                ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
		holder.tv_context.setText(detail.getTitle());
		holder.tv_price_shop
				.setText("￥" + df.format(detail.getPrice()));
		holder.tv_count.setText("x" + detail.getQuantity());
		// 设置种类
		if (detail.getCategory() != null && detail.getCategory().length() > 0) {
			holder.tv_cate.setText("种类:" + detail.getCategory());
		} else {
			holder.tv_cate.setText("");
		}
		//设置大小字体
		Spannable span = new SpannableString("共"
				+ bean.getOrderDetailList().get(0).getQuantity() + "件商品 实付款:￥"
				+ new DecimalFormat("0.00").format(bean.getOrder_sumPrice()));
		// The summary counts only the first detail's quantity, not a sum over all details, and
		// formats the order total with two decimals: quantity 3 and total 59.9 give 共3件商品
		// 实付款:￥59.90; the fixed prefix makes the text long enough for the span's indices 4 to 5.
		span.setSpan(new RelativeSizeSpan(1f), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.price.setText(span);
		// The freight note is only shown when the freight is above zero; otherwise it is cleared.
		if (bean.getFreight() > 0) {
			// The freight value is joined with Java's default string conversion, not with the
			// two-decimal formatter used for prices.
			holder.tv_freight.setText("(含运费" + bean.getFreight() + "元)");
		} else {
			holder.tv_freight.setText("");
		}
		holder.tv_title.setText(bean.getStoreName());

		// Runs after the shared fields are filled; position is passed on so the cancel and delete
		// listeners can keep it.
		setStatusView(holder.status, holder.left, holder.center, holder.right, bean, position);
		// A new listener is created on every bind so that the seller bar opens the order now
		// bound, not the one the recycled holder showed before.
		holder.ll_parent.setOnClickListener(new DetailOrderListener(bean));
		//注意这里使用getTag方法获取position
		holder.itemView.setTag(position);
	}

	// 获取数据的条目数
	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * 自定义ViewHolder
	 */
	public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

		/**
		 * 卖家信息栏
		 */
		LinearLayout ll_parent;
		CircleImageView store_icon;
		TextView tv_title;
		TextView status;

		/**
		 * 订单item
		 */
		CircleImageView imageView;
		TextView tv_context;
		TextView tv_price_shop;
		TextView tv_count;
		TextView tv_cate;

		/**
		 * 订单合计栏
		 */
		TextView price;
		TextView tv_freight;

		/**
		 * 底部按钮栏
		 */
		LinearLayout ll_bottom;
		TextView left;
		TextView center;
		TextView right;

		/**
		 * With isItem false every view field stays null; this adapter always passes true.
		 */
		public SimpleAdapterViewHolder(View view, boolean isItem) {
			super(view);
			if (isItem) {
				ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
				store_icon = (CircleImageView) view.findViewById(R.id.store_icon);
				store_icon.setIsCircle(false);
				store_icon.setRoundRect(5f);
				tv_title = (TextView) view.findViewById(R.id.tv_title);
				status = (TextView) view.findViewById(R.id.tv_status);
				imageView = (CircleImageView) view.findViewById(R.id.img_icon);
				imageView.setIsCircle(false);
				imageView.setRoundRect(5f);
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

	public OrderBean getItem(int position) {
		// Returns null for a position at or past the end instead of throwing; a negative position
		// still reaches list.get and throws.
		return position < list.size() ? list.get(position) : null;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	/**
	 * Stays null until setOnItemClickListener is called, and onClick checks for that before using
	 * it.
	 */
	private OnItemClickListener mOnItemClickListener = null;

	//定义一个点击事件的监听的接口（按需求定义参数）
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	/**
	 * Sets the status text and the center and right buttons for status codes 1 to 8, hiding the
	 * left button in each of them; any other code leaves these views untouched. Listeners are
	 * replaced on every call so that a recycled row never acts on an earlier order.
	 */
	private void setStatusView(TextView status, TextView left, TextView center, TextView right, OrderBean bean, int position) {
		// Code 8 offers only the invite button, whose click opens the order details.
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
			// The status argument "5" equals the code this method renders as 已取消; the requests for
			// status 2 below pass "6" and "7", the codes rendered as under review.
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

			// The constant-first equals also handles a null payment method: cash on delivery
			// (货到付款) gets a cancellation request with code "6", and any other value, null
			// included, gets a refund request with code "7".
			if ("货到付款".equals(bean.getSupportmethod())) {//货到付款，显示申请取消该订单
				center.setText("申请取消");
				center.setOnClickListener(new CancelOrderListener(bean, position, "6", "您确定要申请取消该订单吗？"));
				center.setBackgroundResource(R.drawable.order_button_black);
				center.setTextColor(context.getResources().getColor(R.color.text_color_deep_gray));
				center.setEnabled(true);
			} else {//显示申请退款
				center.setText("申请退款");
				center.setOnClickListener(new CancelOrderListener(bean, position, "7", "您确定要申请退款该订单吗？"));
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
			// The logistics lookup receives the logistics id, the courier company id and the
			// order's add time.
			center.setOnClickListener(new CheckExpressListener(bean));

			right.setText("确认收货");
			right.setBackgroundResource(R.drawable.order_button_main_color);
			right.setTextColor(context.getResources().getColor(R.color.project_main_color));
			right.setEnabled(true);
			// Confirming receipt only opens the fragment's confirmation dialog for this order id.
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
			// Deleting uses the one-argument cancelOrder overload, which receives only the order
			// id.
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
			// Codes 6 and 7 only offer the order details, since a request for this order is
			// already waiting for review.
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

	public void removeItem(int position) {
		// Any exception, such as an index out of range, is printed and swallowed, and the list
		// stays as it was; on success every row is rebound, which refreshes the position tags and
		// the positions kept by listeners.
		try {
			list.remove(position);
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查看订单详情
	 */
	private class DetailOrderListener implements View.OnClickListener {

		private OrderBean bean;

		public DetailOrderListener(OrderBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			// Resolved when clicked, so it is the fragment instance set at that moment that shows
			// the details.
			FragmentOrderSynthesis.instance.detailOrder(bean);
		}

	}

	/**
	 * 去订单支付页面
	 */
	private class PayOrderListener implements View.OnClickListener {

		private OrderBean bean;

		public PayOrderListener(OrderBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			// Payment receives the join number and the title, item id (as a string) and image of
			// the first detail only.
			FragmentOrderSynthesis.instance.payOrder(bean, bean.getJoinNo(), bean
					.getOrderDetailList().get(0).getTitle(), String.valueOf(bean
					.getOrderDetailList().get(0).getItemId()), bean
					.getOrderDetailList().get(0).getImg());
		}

	}

	/**
	 * 取消订单/退货/退款
	 */
	private class CancelOrderListener implements View.OnClickListener {

		private OrderBean bean;
		private int position;
		private String status;
		private String message;

		public CancelOrderListener(OrderBean bean, int position, String status,
								   String message) {
			this.bean = bean;
			this.position = position;
			this.status = status;
			this.message = message;
		}

		@Override
		public void onClick(View v) {
			// Passes the request code and confirmation message chosen in setStatusView; the stored
			// position is not sent.
			FragmentOrderSynthesis.instance.cancelOrder(bean.getOrderId(),
					status, message);
		}

	}

	/**
	 * 查看物流信息
	 */
	private class CheckExpressListener implements View.OnClickListener {

		private OrderBean bean;

		public CheckExpressListener(OrderBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			FragmentOrderSynthesis.instance.checkExpress(bean.getLogisticsId(),
					bean.getExpress_company_id(), bean.getAdd_time());
		}

	}

	/**
	 * 收货，确认收货
	 */
	private class GetGoodOrderListener implements View.OnClickListener {

		private OrderBean bean;

		public GetGoodOrderListener(OrderBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			// Passes only the order id; the dialog decides what happens next.
			FragmentOrderSynthesis.instance.confirmDialog(bean.getOrderId());
		}

	}

	/**
	 * 删除订单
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
			// Sends only the order id; the stored position is not used here.
			FragmentOrderSynthesis.instance.cancelOrder(bean.getOrderId());
		}

	}
}
