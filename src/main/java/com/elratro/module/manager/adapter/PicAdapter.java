/*
 * Shows the picked local images as a grid of square cells, and draws an entry with an empty path
 * as the add button. photoList is the only source of rows and is public, so any caller that edits
 * it directly must also send the matching notify call; the addPhoto and removePhoto methods do
 * both. The expected order is to call addPhoto() once to create the add cell, then addPhoto(file)
 * for each pick, which keeps that cell last.
 */
package com.elratro.module.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.adapter.BaseHolder;
import com.elratro.common.base.adapter.BaseRecyclerAdapter;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.widgets.album.LocalImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价时选的本地图片，每行三张；路径为空的一项是最后的“添加”格
 */
public class PicAdapter extends BaseRecyclerAdapter {
    /**
     * Rows in display order; each entry's getPath() decides whether the cell shows a picture or
     * the add icon.
     */
    public List<LocalImageHelper.LocalFile> photoList = new ArrayList<>();
    private Context mContext;

    public PicAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.evaluate_pic_item, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        // 正方形，边长为（屏宽-40dp）的三分之一
        ViewGroup.LayoutParams lp = photoHolder.iv_pic.getLayoutParams();
        // Cell side in pixels: on a 1080px display where 40dp converts to 120px, (1080 - 120) / 3
        // = 320, and the height is set to the same value.
        lp.width = (App.getInstance().getDisplayWidth() - DipToPx.dip2px(mContext, 40)) / 3;
        lp.height = lp.width;
        photoHolder.iv_pic.setLayoutParams(lp);
        String path = photoList.get(position).getPath();
        // TextUtils.isEmpty treats both null and "" as empty, so either one marks the add cell.
        if (TextUtils.isEmpty(path)) {
            photoHolder.iv_pic.setImageResource(R.drawable.evaluate_add_pic);
        } else {
            Glide.with(mContext).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoHolder.iv_pic);
        }
        // Set on every bind because recycled holders are reused for other positions.
        photoHolder.setPosition(position);
        photoHolder.setOnRecyclerViewListener(onRecyclerViewListener);
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    //在最后加一个空的“添加”格
    public void addPhoto() {
        photoList.add(new LocalImageHelper.LocalFile());
        notifyItemInserted(photoList.size() - 1);
    }

    //加在最后一格（“添加”格）之前
    public void addPhoto(LocalImageHelper.LocalFile picFile) {
        // Inserts just before the last entry: with [a, add] the size is 2, so the new file goes to
        // index 1, giving [a, new, add]; on an empty list Math.max keeps the index at 0.
        int index = Math.max(photoList.size() - 1, 0);
        photoList.add(index, picFile);
        notifyItemInserted(index);
    }

    public void removePhoto(int position) {
        photoList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up by one, so they are rebound and each holder gets its
        // new position through setPosition.
        notifyItemRangeChanged(position, getItemCount());
    }

    private class PhotoHolder extends BaseHolder {
        private ImageView iv_pic;

        public PhotoHolder(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            root_layout = (LinearLayout) view.findViewById(R.id.root_layout);
        }

        @Override
        public OnRecyclerViewListener getOnRecyclerViewListener() {
            return onRecyclerViewListener;
        }
    }
}
