/*
 * Shows a RecyclerView list of orders awaiting evaluation, one card per PendingEvaluationBean.
 * setData replaces the backing list and addData appends to it, and both redraw the whole list.
 * onCreateViewHolder inflates each row and makes the adapter itself the row's click listener.
 * onBindViewHolder fills the images and text and stores the position as the row's tag, which
 * onClick reads back to call the optional OnItemClickListener. The status area always shows a
 * single evaluate button that opens the Evaluate screen for that row's product and order.
 */
package com.elratro.module.order.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.elratro.module.order.activity.Evaluate;
import com.elratro.module.order.bean.PendingEvaluationBean;

import java.text.DecimalFormat;
import java.util.List;

public class PendingEvaluationAdapter extends RecyclerView.Adapter<PendingEvaluationAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {

	private List<PendingEvaluationBean> list;
	private Context context;
	/**
	 * Formats money with exactly two decimals, for example 12.5 becomes "12.50"; one instance is
	 * created here and reused on every bind.
	 */
	private final  DecimalFormat df;
	
	public PendingEvaluationAdapter(List<PendingEvaluationBean> list, Context context) {
		this.list = list;
		this.context = context;
		
		df = new DecimalFormat("0.00");
	}
	
	public void setData(List<PendingEvaluationBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	/**
	 * Appends into the current list object, so that list must accept addAll; an unmodifiable list
	 * or a null list throws here.
	 */
	public void addData(List<PendingEvaluationBean> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	//define interface
	public static interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
	private OnItemClickListener mOnItemClickListener = null;

	@Override
	public void onClick(View v) {
		// The listener is optional, and row clicks do nothing until one is set. The tag is the
		// Integer position stored in onBindViewHolder, and the cast unboxes it.
		if (mOnItemClickListener != null) {
			//注意这里使用getTag方法获取数据
			mOnItemClickListener.onItemClick(v,(int)v.getTag());
		}
	}
	
	@Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        // Passing true makes the holder look up every child view; with false its fields would stay
        // null and binding would fail.
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {

    	// realPay is parsed with Double.parseDouble in two places below, so a null or non-numeric
    	// value throws during binding.
    	final PendingEvaluationBean detail = list.get(position);
    	// 商品图片
    	ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + detail.getImg(), holder.imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
    	// 内容
    	holder.tv_context.setText(detail.getTitle());
    	// 价格
    	holder.tv_price_shop.setText("￥" + df.format(Double.parseDouble(detail.getRealPay())));
    	// 数量
    	holder.tv_count.setText("x" + detail.getQuantity());
    	
    	// For quantity 3 and realPay "12.5" this gives "共3件商品   实付款:￥12.50".
    	SpannableString span = new SpannableString("共" + detail.getQuantity() + "件商品   实付款:￥" + df.format(Double.parseDouble(detail.getRealPay())));
    	// A factor of 1 keeps the original text size. The span covers only index 4, and which
    	// character sits there moves with the number of digits in the quantity.
    	span.setSpan(new RelativeSizeSpan(1), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	holder.price.setText(span);
    	
    	// 店铺头像
    	ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + detail.getStorePic(), holder.store_icon, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
    	// 店铺名称
    	holder.tv_title.setText(detail.getStoreName());
    	
    	// 设置状态
    	setStatusView(holder.status, holder.left, holder.center, holder.right, detail, position);
    	
    	//将position保存在itemView的Tag中，以便点击时进行获取
    	holder.itemView.setTag(position);
    	
    }

    @Override
    public int getItemCount() {
        // Row count follows the current list, so setData or addData must be used to change it for
        // the refresh to match.
        return list.size();
    }

    /**
     * Returns null for positions past the end instead of throwing; a negative position still
     * throws.
     */
    public PendingEvaluationBean getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }
    
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Caches the row's child views so binding does not search the layout on each scroll.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        /**
         * 订单布局
         */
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

        LinearLayout ll_parent;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
            	
            	ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
            	
                store_icon = (CircleImageView) view.findViewById(R.id.store_icon);
                // Both image views are drawn as rounded rectangles with radius 5 instead of
                // circles.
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
    
    /**
     * Applies the same state to every row: the left and center buttons are hidden and the right
     * button becomes an enabled evaluate action. The click listener is replaced on each bind and
     * captures that bind's bean, so a recycled row never opens an earlier order.
     */
    private void setStatusView(TextView status, TextView left, TextView center, TextView right, final PendingEvaluationBean bean, final int position) {
			status.setText("待评价") ;
			left.setVisibility(View.GONE);
			center.setVisibility(View.GONE);
			right.setText("评价") ;
			right.setBackgroundResource(R.drawable.order_button_main_color);
			// Resources.getColor(int) resolves the main project color for the button text.
			right.setTextColor(context.getResources().getColor(R.color.project_main_color));
			right.setEnabled(true);
			right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intents =new Intent(context, Evaluate.class);
					intents.putExtra("productId", bean.getProductId());
					intents.putExtra("orderId", bean.getId());
					context.startActivity(intents);
				}
			});
	}
    
    
}
