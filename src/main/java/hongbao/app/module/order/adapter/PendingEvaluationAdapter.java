/*
 * Binds a list of orders awaiting evaluation into RecyclerView rows. Each row shows store and
 * product images, the title, the real-pay price, the quantity, a total line and a fixed "待评价"
 * status, and its right button opens Evaluate. Row clicks flow through one shared listener:
 * onCreateViewHolder registers the adapter on every row view, onBindViewHolder stores the row's
 * position in its tag, and onClick reads that tag back and passes it to the OnItemClickListener
 * set by the caller. setData replaces the list and addData appends to it, and both refresh every
 * row.
 */
package hongbao.app.module.order.adapter;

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

import hongbao.app.R;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.utils.ImageLoaderUtils;
import hongbao.app.common.widgets.view.CircleImageView;
import hongbao.app.module.order.activity.Evaluate;
import hongbao.app.module.order.bean.PendingEvaluationBean;

import java.text.DecimalFormat;
import java.util.List;

public class PendingEvaluationAdapter extends RecyclerView.Adapter<PendingEvaluationAdapter.SimpleAdapterViewHolder> implements View.OnClickListener{

    /**
     * The caller's list is kept by reference, not copied, so addData appends into that same list
     * object.
     */
    private List<PendingEvaluationBean> list;
    private Context context;
    /**
     * Formats amounts to two decimals, so a realPay of "12.5" shows as ¥12.50.
     */
    private final DecimalFormat df;

    public PendingEvaluationAdapter(List<PendingEvaluationBean> data, Context context) {
        this.list = data;
        this.context=context;
        df = new DecimalFormat("0.00");
    }

    public void setData(List<PendingEvaluationBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }
    public void addData(List<PendingEvaluationBean> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    /**
     * Holds every view of one order_item row. With isItem false the fields stay null, but this
     * adapter only creates holders with true.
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



        /*RecyclerView的ViewHolder*/
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
                store_icon =(CircleImageView) view.findViewById(R.id.store_icon);
                //设置属性值
                store_icon.setIsCircle(false);
                store_icon.setRoundRect(5);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                status = (TextView) view.findViewById(R.id.tv_status);
                imageView = (CircleImageView) view.findViewById(R.id.img_icon);
                //设置属性值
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

    @Override
    public PendingEvaluationAdapter.SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        // One adapter instance listens on every row, and rows are told apart by the tag set in
        // onBindViewHolder.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position) {
        final PendingEvaluationBean detail = list.get(position);
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + detail.getImg(), holder.imageView, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
        holder.tv_context.setText(detail.getTitle());
        // getRealPay must hold a parseable number: Double.parseDouble throws on a non-numeric
        // string and on null.
        holder.tv_price_shop.setText("¥"+df.format(Double.parseDouble(detail.getRealPay())));
        holder.tv_count.setText("x"+ detail.getQuantity());
        // The same realPay value is used for both the item price and the paid total. For example,
        // quantity 2 and realPay "30" give "共2件商品   实付款:¥30.00".
        Spannable span = new SpannableString("共"+detail.getQuantity()+"件商品   实付款:¥" + df.format(Double.parseDouble(detail.getRealPay())));
        span.setSpan(new RelativeSizeSpan(1), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.price.setText(span);
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + detail.getStorePic(), holder.store_icon, ImageLoaderUtils.createOptions(R.drawable.default_loading_img));
        holder.tv_title.setText(detail.getStoreName());

        setStatusView(holder.status, holder.left, holder.center, holder.right, detail, position);
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns null when the position is past the end instead of throwing; a negative position
     * still reaches list.get.
     */
    public PendingEvaluationBean getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    private OnItemClickListener mOnItemClickListener = null;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Every row gets the same status text and button layout. The listener is set again on each
     * bind because holders are recycled, and a click must carry the current row's bean.
     */
    private void setStatusView(TextView status, TextView left, TextView center, TextView right, final PendingEvaluationBean bean, int position) {

            status.setText("待评价");
            left.setVisibility(View.GONE);
            center.setVisibility(View.GONE);
            right.setText("评价");
            right.setBackgroundResource(R.drawable.order_button_main_color);
            right.setTextColor(context.getResources().getColor(R.color.project_main_color));
            right.setEnabled(true);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts Evaluate from the adapter's context, passing the product id and the
                    // order's id as extras.
                    Intent intents =new Intent(context, Evaluate.class);
                    intents.putExtra("productId",bean.getProductId());
                    intents.putExtra("orderId",bean.getId());
                    context.startActivity(intents);
                }
            });
    }
}
