/*
 * Shows community entries in a RecyclerView grid, one inflated item view per entry with an image,
 * a name and a follower count. The list is held by reference: setData swaps it and addData appends
 * to it, and both redraw every row. One adapter instance is the click listener for every item
 * view. onBindViewHolder stores the row position as the view's tag, and onClick reads it back and
 * passes it to the listener set through setOnItemClickListener.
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
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.module.find.adapter.FindRWImageAdapter;
import com.elratro.module.homePage.bean.HomePageListBean;

import java.util.List;

/**
 * A single adapter object handles clicks for all rows, so the row identity has to come from the
 * clicked view's tag rather than from a per-row listener.
 */
public class SmartCommunityAdapter extends RecyclerView.Adapter<SmartCommunityAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    /**
     * Kept by reference, so addData appends into the caller's list; a list that does not support
     * addAll would throw there.
     */
    private List<HomePageListBean.CommunityListBean> list;
    private Context context;
    private DisplayImageOptions options;
    private FindRWImageAdapter imageAdapter;

    public SmartCommunityAdapter(List<HomePageListBean.CommunityListBean> list, Context context) {
        this.list = list;
        this.context = context;
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Replaces the reference without copying, and notifyDataSetChanged redraws every row rather
     * than only the changed ones.
     */
    public void setData(List<HomePageListBean.CommunityListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<HomePageListBean.CommunityListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The Integer tag is the position written in onBindViewHolder; it is unboxed before
            // the listener is called.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img;//图片
        public TextView tv_follow;//关注

        public TextView tv_name;//名字

        /**
         * Only onCreateViewHolder creates holders, always with isItem true; with false the view
         * fields would stay null.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                iv_img = (ImageView) view.findViewById(R.id.iv_img);
                tv_follow = (TextView) view.findViewById(R.id.tv_follow);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                ViewGroup.LayoutParams params = iv_img.getLayoutParams();
                // The image is sized to half the screen width and made slightly less tall. For
                // example, with a 1080 px display the width is 540, and if 5 dp is 15 px the
                // height is 525.
                params.width = App.getInstance().getDisplayWidth() / 2;
                params.height = params.width - DipToPx.dip2px(context, 5);
                iv_img.setLayoutParams(params);
            }
        }
    }

    public void setOnItemClickListener(SmartCommunityAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public SmartCommunityAdapter.SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_to_community_item, parent, false);
        SmartCommunityAdapter.SimpleAdapterViewHolder vh = new SmartCommunityAdapter.SimpleAdapterViewHolder(v, true);
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SmartCommunityAdapter.SimpleAdapterViewHolder holder, int position) {
        HomePageListBean.CommunityListBean bean = getItem(position);
        // Relative picture paths get the image server prefix and full URLs are used as given; the
        // "http" prefix check also matches "https".
        if (!bean.getPic().startsWith("http")) {
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(), holder.iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        } else {
            ImageLoader.getInstance().displayImage(bean.getPic(), holder.iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        }
        holder.tv_name.setText(bean.getName());
        holder.tv_follow.setText(bean.getAttentionNum());
        // Rebinding a recycled view overwrites the tag, so onClick always sees the position last
        // bound to it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public HomePageListBean.CommunityListBean getItem(int position) {
        // Returns null for a position at or past the end instead of throwing.
        return position < list.size() ? list.get(position) : null;
    }
}
