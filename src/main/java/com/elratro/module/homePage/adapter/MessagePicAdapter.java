/*
 * Shows up to nine chosen local photos in a RecyclerView as square tiles, sized and spaced for
 * three per row, loading each from its file path with Glide. photoList is public and also returned
 * by getList. addPhoto() appends an empty entry, addPhoto(picFiles) inserts a photo just before
 * the last entry, and removePhoto deletes by index. Each of these three then sends RecyclerView
 * change notifications.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.base.adapter.BaseHolder;
import com.elratro.common.base.adapter.BaseRecyclerAdapter;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.widgets.album.LocalImageHelper;

import java.util.ArrayList;
import java.util.List;

public class MessagePicAdapter extends BaseRecyclerAdapter {
    public List<LocalImageHelper.LocalFile> photoList = new ArrayList<>();
    private Context mContext;
    ImageLoader imageloader = ImageLoader.getInstance();
    private static final int column = 4; //定义列数
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer())
            .build();

    public MessagePicAdapter(Context context) {
        mContext = context;
    }

    public List<LocalImageHelper.LocalFile> getList(){
        return photoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.unitary_update_the_sun_pic_item, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        PhotoHolder photoHolder = new PhotoHolder(view);

        return photoHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) photoHolder.add_advert_phote_image.getLayoutParams();
        // Each tile side is the screen width minus 60 dp, divided by three. On a 1080 px screen
        // where 60 dp is 180 px, each tile is 300 px.
        layout.width = (App.getInstance().getDisplayWidth()- DipToPx.dip2px(mContext,60))/3;
        layout.height = layout.width;
        // Margins are reset here because holders are reused, so a tile that moves to another
        // column keeps no old gap.
        layout.rightMargin = 0;
        layout.bottomMargin = 0;
        // Only the first two tiles of each group of three get a 10 dp right gap: positions 0 and 1
        // do, 2 does not, then 3 and 4 do.
        if (position%3!=2){
            layout.rightMargin = DipToPx.dip2px(mContext, 10);

        }
        if (position+0!=photoList.size()/3){
            layout.bottomMargin = DipToPx.dip2px(mContext, 10);
        }
        photoHolder.add_advert_phote_image.setLayoutParams(layout);
        Glide.with(mContext).load(photoList.get(position).getPath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoHolder.add_advert_phote_image);
        photoHolder.setPosition(position);
        photoHolder.setOnRecyclerViewListener(onRecyclerViewListener);
    }

    @Override
    public int getItemCount() {
        // Caps the count at nine, so with twelve entries only positions 0 to 8 are bound.
        return photoList.size()<=9 ? photoList.size() : 9;
    }

    /**
     * Appends an empty entry, which gives addPhoto(picFiles) an entry to insert in front of.
     */
    public void addPhoto() {
        int offest = photoList.size();
        photoList.add(new LocalImageHelper.LocalFile());
        notifyItemInserted(offest);
        notifyItemRangeChanged(offest, getItemCount());
    }

    /**
     * Inserts one place before the current last entry, so the list must already hold at least one
     * entry or add(-1) throws. The insert is announced only while the capped count grows: with 5
     * entries it is, with 9 it is not.
     */
    public void addPhoto(LocalImageHelper.LocalFile picFiles) {
        int offest = photoList.size();
        photoList.add(offest-1, picFiles);
        if (getItemCount() > offest) {
            notifyItemInserted(offest-1);
        }
        notifyItemRangeChanged(offest-1, getItemCount());
    }

    /**
     * After the targeted notifications it also calls notifyDataSetChanged, which rebinds every
     * tile so margins and positions match the new order.
     */
    public void removePhoto(int position) {
        photoList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
        notifyDataSetChanged();
    }


    private class PhotoHolder extends BaseHolder {
        private ImageView add_advert_phote_image;

        public PhotoHolder(View view) {
            super(view);
            add_advert_phote_image = (ImageView) view.findViewById(R.id.add_advert_phote_image);
            root_layout = (LinearLayout) view.findViewById(R.id.root_layout);

        }

        @Override
        public OnRecyclerViewListener getOnRecyclerViewListener() {
            return null;
        }
    }
}
