/*
 * Binds a list of FindBean records to RecyclerView rows inflated from goods_detail_list_item. Each
 * row shows the record's content text, its price, its sale count, its first picture and a finished
 * marker. The adapter registers itself as the click listener of every row view. onBindViewHolder
 * stores the row position as the view's tag, and onClick reads it back to call the listener given
 * to setOnItemClickListener. setData swaps the backing list, addData appends to it, and both then
 * redraw every row.
 */
package com.elratro.module.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.module.find.bean.FindBean;

import java.util.List;

public class FindListAdapter extends RecyclerView.Adapter<FindListAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    /**
     * The adapter keeps the list object it is given rather than a copy of it, so addData appends
     * into the caller's own list.
     */
    private List<FindBean> list;
    private Context context;
    private DisplayImageOptions options;
    private FindRWImageAdapter imageAdapter;
    public FindListAdapter(List<FindBean> list, Context context)
    {
        this.list= list;
        this.context = context;
        // One options object is built here and reused for every picture this adapter loads.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                //斜缓冲在SD卡
                .cacheOnDisk(true)
                //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    public void setData(List<FindBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void addData(List<FindBean> list) {
        // Appends to whichever list the constructor or setData last supplied. The full refresh
        // that follows then rebinds every visible row.
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(final View v) {
        // The position comes from the tag set at the end of onBindViewHolder, so the index
        // reported is the one from the row's latest bind.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_detail_list_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        // A single listener, the adapter itself, serves all rows; rows are told apart only by
        // their tags.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {
        final FindBean bean = getItem(position);
        holder.title.setText(bean.getContent());
        holder.address.setText("¥" + bean.getPrice());
        holder.iv_sale.setText("已售" + bean.getSaleNum() + "笔");

        // Only the first picture is shown. Paths not starting with "http" are treated as relative
        // and prefixed with NetworkConstants.IMG_SERVE, so "a.jpg" loads IMG_SERVE + "a.jpg",
        // while "http…" or "https…" values load unchanged.
        if (!bean.getPicList().get(0).getPic().startsWith("http")) {
            ImageLoader.getInstance()
                    .displayImage(NetworkConstants.IMG_SERVE + bean.getPicList().get(0).getPic(), holder.image,
                            options);
        } else {
            ImageLoader.getInstance().displayImage(bean.getPicList().get(0).getPic(), holder.image,
                    options);
        }
        // Both strings are parsed as int, and non-numeric text throws NumberFormatException. A
        // getNum of 10 with 10 sold gives 0, so the marker shows; 10 with 3 sold gives 7 and hides
        // it. Both branches are needed because holders are reused.
        if (Integer.parseInt(bean.getNum()) - Integer.parseInt(bean.getSaleNum()) <= 0) {
            holder.iv_finish.setVisibility(View.VISIBLE);

        } else {
            holder.iv_finish.setVisibility(View.GONE);
        }
        // Read back by onClick to recover this row's position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView address;
        public TextView iv_sale;
        public TextView phone;
        public ImageView image;
        public ImageView iv_finish;
        /**
         * Views are looked up only when isItem is true; onCreateViewHolder always passes true.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                image = (ImageView) view.findViewById(R.id.iv_pic);
                title = (TextView) view.findViewById(R.id.tv_title);
                address = (TextView) view.findViewById(R.id.tv_address);
                iv_sale = (TextView) view.findViewById(R.id.iv_sale);
                iv_finish = (ImageView) view.findViewById(R.id.iv_finish);
            }
        }
    }

    public FindBean getItem(int position){
        // A position past the end returns null instead of throwing.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
