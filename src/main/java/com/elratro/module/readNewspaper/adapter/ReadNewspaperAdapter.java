/*
 * Adapts a list of topics to a RecyclerView, with one read_newspaper_item row per topic. Each bind
 * shows only the single-image layout, filling the title, the source plus read count, and the
 * picture, which Universal Image Loader loads with memory and disk caching. The bound position is
 * stored as the row's tag, and the adapter, set as every row's click listener, passes that
 * position to the registered OnItemClickListener. setData swaps the list reference, while addData
 * appends into the current list.
 */
package com.elratro.module.readNewspaper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.module.find.adapter.FindRWImageAdapter;
import com.elratro.module.readNewspaper.bean.ReadNewspaperBean;

import java.util.ArrayList;
import java.util.List;

public class ReadNewspaperAdapter extends RecyclerView.Adapter<ReadNewspaperAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    public List<ReadNewspaperBean.TopicListBean> list = new ArrayList<ReadNewspaperBean.TopicListBean>();
    private final DisplayImageOptions options;
    private final int width;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private FindRWImageAdapter imageAdapter;
    private int type;
    public ReadNewspaperAdapter(List<ReadNewspaperBean.TopicListBean> list, Context context) {
        // The caller's list is kept, not copied, so a later addData also grows the list the caller
        // holds.
        this.list = list;
        this.context = context;
        width=App.getInstance().getDisplayWidth();
        // Images are cached in memory and on disk, oriented by their EXIF data, and shown without
        // a display animation.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }
    public void setData(List<ReadNewspaperBean.TopicListBean> list) {
        // Passing null makes the next getItemCount call throw a NullPointerException.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<ReadNewspaperBean.TopicListBean> list) {
        // Appends into whatever list is current; if that list does not support adding, addAll
        // throws UnsupportedOperationException.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // 通过 getTag方法，获取当前选中的View的索引值
        if(mOnItemClickListener != null) {
            // The tag is the Integer position set in onBindViewHolder, unboxed here by the int
            // cast.
            mOnItemClickListener.onItemClick(v, (int)v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView image,image_two;
        public TextView tv_description,tv_description_two,tv_from_readnum,tv_from_readnum_two;
        LinearLayout root_layout,ll_below,ll_one,ll_two;
        public SimpleAdapterViewHolder(View view, boolean isItem)
        {
            super(view);
            // onCreateViewHolder always passes true, so every view field is looked up.
            if (isItem){
                ll_one= (LinearLayout) view.findViewById(R.id.ll_one);
                ll_two= (LinearLayout) view.findViewById(R.id.ll_two);
                image = (ImageView) view.findViewById(R.id.image);
                image_two = (ImageView) view.findViewById(R.id.image_two);
                tv_description = (TextView) view.findViewById(R.id.tv_description);
                tv_description_two = (TextView) view.findViewById(R.id.tv_description_two);
                tv_from_readnum = (TextView) view.findViewById(R.id.tv_from_readnum);
                tv_from_readnum_two = (TextView) view.findViewById(R.id.tv_from_readnum_two);
                root_layout = (LinearLayout) view.findViewById(R.id.ll_item);
                ll_below= (LinearLayout) view.findViewById(R.id.ll_below);
            }
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.read_newspaper_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder,final int position) {
        final ReadNewspaperBean.TopicListBean bean = getItem(position);
        // Visibility is reset on every bind because holders are recycled: ll_below and ll_two are
        // hidden and ll_one is shown.
        holder.ll_below.setVisibility(View.GONE);
        holder.ll_one.setVisibility(View.VISIBLE);
        holder.ll_two.setVisibility(View.GONE);
        holder.tv_description.setText(bean.getTitle());
        holder.tv_description_two.setText(bean.getTitle());
        // Source and count are joined with three spaces and the 阅读 suffix: source "Daily" with 120
        // reads gives "Daily   120阅读"; a null source shows as "null".
        holder.tv_from_readnum.setText(bean.getTopicSource()+"   "+bean.getReadnum()+"阅读");
        holder.tv_from_readnum_two.setText(bean.getTopicSource()+"   "+bean.getReadnum()+"阅读");
        // A picture path not starting with "http" gets the image server prefix; only the first
        // image view is loaded.
        if(!bean.getPic().startsWith("http"))
        ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+bean.getPic(), holder.image, options);
        else
            ImageLoader.getInstance().displayImage(bean.getPic(), holder.image, options);
        // This tag is what onClick reads back to report the clicked position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ReadNewspaperBean.TopicListBean getItem(int position){
        // Positions at or past the end give null instead of throwing; a negative position still
        // throws from list.get.
        return position < list.size()? list.get(position): null;
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }
}
