/*
 * Lists product beans as RecyclerView rows showing an image, the title joined with the spec, the
 * price, the sold count and a sold-out marker. Images are loaded through Universal Image Loader
 * using options built once in the constructor with memory and disk caching. The adapter is the
 * click listener of every row. onBindViewHolder puts the row position in the item view's tag, and
 * onClick forwards it to the registered OnItemClickListener.
 */
package com.elratro.module.homePage.adapter;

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
import com.elratro.module.find.adapter.FindRWImageAdapter;
import com.elratro.module.homePage.bean.ProductsBean;

import java.util.List;

/**
 * 共享display option
 * 请在适配器的构造内容进行初始化
 */
public class GoodsDetailListAdapter extends RecyclerView.Adapter<GoodsDetailListAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {

    /**
     * addData calls addAll on this list, so the list supplied must support adding elements.
     */
    private List<ProductsBean> list;
    private Context context;
    /**
     * Built once and reused for every image load, so caching settings are the same for all rows.
     */
    private DisplayImageOptions options;
    private FindRWImageAdapter imageAdapter;

    public GoodsDetailListAdapter(List<ProductsBean> list, Context context) {
        this.list = list;
        this.context = context;

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    public void setData(List<ProductsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place and redraws all rows; a null argument throws NullPointerException.
     */
    public void addData(List<ProductsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        // 因为是ViewHolder的itemView所以可以这么做
        if (mOnItemClickListener != null) {
            // The tag is the Integer position written during binding.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public static interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_detail_list_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        // A single listener instance handles every row, and the row is identified by the tag.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
        final ProductsBean bean = getItem(position);
        // Title and spec are joined with no separator, so "Tea" and "500g" show as "Tea500g"; a
        // null part appears as the text "null".
        holder.title.setText(bean.getTitle() + bean.getSpec());
        // The price is appended after a currency sign by string concatenation.
        holder.address.setText("¥" + bean.getPrice());
        holder.iv_sale.setText("已售" + bean.getSale_num() + "笔");
        // getImg must be non-null; relative paths get the IMG_SERVE prefix and paths starting with
        // "http" load unchanged.
        if (!bean.getImg().startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getImg(), holder.image, options);
        } else {
            ImageLoader.getInstance().displayImage(bean.getImg(), holder.image, options);
        }

        // Stock left is num minus sale_num: "10" and "10" give 0 and show the marker, while "10"
        // and "3" give 7 and hide it. Both must be decimal integer strings, or parseInt throws
        // NumberFormatException.
        if (Integer.parseInt(bean.getNum()) - Integer.parseInt(bean.getSale_num()) <= 0) {
            // Both branches set visibility, so a recycled row never keeps the previous row's
            // marker.
            holder.iv_finish.setVisibility(View.VISIBLE);
        } else {
            holder.iv_finish.setVisibility(View.GONE);
        }

        // 我们把会用到的数据封装到了Tag里，主要是在点击事件中使用
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ProductsBean getItem(int position) {
        // Returns null at or past the end rather than throwing.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public TextView phone;
        public ImageView image;
        public TextView title;
        public TextView address;
        public TextView iv_sale;
        public ImageView iv_finish;

        /**
         * With isItem false every view field stays null; this adapter always passes true.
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

}
