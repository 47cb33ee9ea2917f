/*
 * Binds a list of ExpressDeliveryBean records into rows of express_delivery_item for a
 * RecyclerView, showing the company name, send time and waybill number. A tap on a row goes to
 * this adapter's onClick, which reads the position stored as the row's tag and passes it to the
 * registered OnItemClickListener. Whether a row shows a delete icon depends on the static
 * ExpressDeliveryList.delete value at bind time. The icon's listener calls cancelDialog on the
 * hosting ExpressDeliveryList with that record's id. setData swaps the list and addData appends to
 * it, and both then rebind all rows.
 */
package com.elratro.module.expressService.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.module.expressService.ExpressDeliveryList;
import com.elratro.module.expressService.bean.ExpressDeliveryBean;
import com.elratro.module.find.adapter.FindRWImageAdapter;

import java.util.List;

public class ExpressDeliveryAdapter extends RecyclerView.Adapter<ExpressDeliveryAdapter.SimpleAdapterViewHolder> implements View.OnClickListener{


    /**
     * Stays null until setOnItemClickListener is called, and row taps before that are ignored.
     */
    private OnItemClickListener mOnItemClickListener= null;
    private FindRWImageAdapter imageAdapter;
    private List<ExpressDeliveryBean> list;
    private DisplayImageOptions options;
    /**
     * Must be an ExpressDeliveryList activity, because the delete listener casts it to that type;
     * any other Context throws ClassCastException when a delete icon is tapped.
     */
    private Context context;

    public ExpressDeliveryAdapter(List<ExpressDeliveryBean> list, Context context) {
        this.list = list;
        this.context=context;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    //数据源发生变化
    public void setData(List<ExpressDeliveryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    //数据源发生变化
    public void addData(List<ExpressDeliveryBean> list) {
        // Appends into the list object last given to the constructor or setData, so the caller's
        // list grows too; if that list is null this throws NullPointerException.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取pos，这里的v就是整个item
            mOnItemClickListener.onItemClick(v,(int)v.getTag());

        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.express_delivery_item, parent, false);

        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(view, true);
        // The adapter itself is the click listener for every row, and it tells rows apart by the
        // tag written in onBindViewHolder.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position) {
        ExpressDeliveryBean bean=list.get(position);
        holder.tv_company.setText(bean.getExpressName());
        holder.tv_time.setText("发件时间:"+bean.getTime());
        holder.tv_number.setText("运单号"+bean.getWaybillNum());
        // The flag is read on every bind, so a change to it shows only after rows are rebound, for
        // example through setData.
        if (ExpressDeliveryList.delete==0){
            holder.iv_delete.setVisibility(View.GONE);
        }else {
            holder.iv_delete.setVisibility(View.VISIBLE);
            // A new listener captures this row's bean, so a recycled holder deletes the record it
            // now shows and not one it showed earlier.
            holder.iv_delete.setOnClickListener(new DeleteOrderListener(bean));
        }
        //将pos 存储在itemViw的Tag里。点击空白处响应
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ExpressDeliveryBean getItem(int position) {
        // Positions at or past the end return null instead of throwing; with 3 items, getItem(3)
        // is null.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(ExpressDeliveryAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 定义条目点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView  tv_company,tv_number,tv_time;
        private ImageView iv_delete;
        /**
         * When isItem is false, all four view fields stay null; onCreateViewHolder always passes
         * true.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                iv_delete=(ImageView)view.findViewById(R.id.iv_delete);
                tv_company = (TextView) view.findViewById(R.id.tv_company);
                tv_number = (TextView) view.findViewById(R.id.tv_number);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
            }
        }
    }

    private class DeleteOrderListener implements View.OnClickListener {
        private ExpressDeliveryBean bean;
        public DeleteOrderListener(ExpressDeliveryBean bean){
            this.bean=bean;

        }

        @Override
        public void onClick(View v) {
            ((ExpressDeliveryList)context).cancelDialog(bean.getId());
        }
    }
}
