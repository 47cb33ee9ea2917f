/*
 * Supplies a ListView-style widget from a list of FindBean.PicListBean pictures, one image per row
 * from the dynamic_pics_item layout. The ifOne value fixed in the constructor picks the mode for
 * every row. A value of 1 shows iv_img_one with placeholder options from ImageLoaderUtils; any
 * other value shows iv_img, sized as a square cell, with the adapter's cached options. Views are
 * reused through a HometownHolder kept in each row's tag. setList must run before addList, which
 * appends to the list setList stored.
 */
package com.elratro.module.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.module.find.bean.FindBean;

import java.util.List;

public class FindSecondTypeAdapter extends BaseAdapter {
    private List<FindBean.PicListBean> listBean;
    private Context context;
    private DisplayImageOptions options;
    /**
     * A scratch reference to a cell's layout params, overwritten each time a new row view is made.
     */
    private ViewGroup.LayoutParams para;
    /**
     * 1 selects the single-image view; any other value selects the square cell.
     */
    private int ifOne;
    public FindSecondTypeAdapter(Context context,int ifOne) {
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                //斜缓冲在SD卡
                .cacheOnDisk(true)
                //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        this.ifOne = ifOne;
    }

    public void setList(List<FindBean.PicListBean>  list) {
        this.listBean = list;
        this.notifyDataSetChanged();
    }

    public void addList(List<FindBean.PicListBean> list) {
        listBean.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows appear until setList is called.
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public Object getItem(int position) {
        return listBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HometownHolder holder;
        // Inflation, view lookup and sizing happen only for new rows; recycled rows take their
        // holder back from the tag.
        if (convertView == null) {
            holder = new HometownHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_pics_item, null);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.iv_img_one = (ImageView) convertView.findViewById(R.id.iv_img_one);
            para = holder.iv_img.getLayoutParams();
            // The cell side is one third of the display width minus DipToPx.dip2px(context, 40).
            // If that call returns 120 on a 1080-pixel-wide display, each cell is (1080 - 120) / 3
            // = 320 pixels, and the height copies the width.
            para.width = (App.getInstance().getDisplayWidth() - DipToPx.dip2px(context, 40)) / 3;
            para.height = para.width;
            holder.iv_img.setLayoutParams(para);
            convertView.setTag(holder);
        } else {
            holder = (HometownHolder) convertView.getTag();
        }

        FindBean.PicListBean bean = listBean.get(position);
        if (ifOne == 1) {
            holder.iv_img_one.setTag(listBean.get(position));
            // The placeholder is set first so a recycled row does not show its old picture while
            // the new one loads.
            holder.iv_img_one.setImageResource(R.drawable.default_loading_img);
            holder.iv_img_one.setVisibility(View.VISIBLE);
            holder.iv_img.setVisibility(View.GONE);
            if (!listBean.get(position).getPic().equals(holder.iv_img)) {
                // Relative picture paths get NetworkConstants.IMG_SERVE in front; values starting
                // with "http" load unchanged.
                if (!bean.getPic().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(), holder.iv_img_one, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                } else {
                    ImageLoader.getInstance().displayImage(bean.getPic(), holder.iv_img_one, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
                }
                holder.iv_img_one.setTag(listBean.get(position).getPic());
            }
        }else {
            // Grid mode mirrors the single-image branch, but it targets iv_img, hides iv_img_one
            // and uses the cached options.
            holder.iv_img.setTag(listBean.get(position));
            holder.iv_img.setImageResource(R.drawable.default_loading_img);
            holder.iv_img_one.setVisibility(View.GONE);
            holder.iv_img.setVisibility(View.VISIBLE);
            if (!listBean.get(position).getPic().equals(holder.iv_img)) {
                if (!bean.getPic().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(), holder.iv_img   ,
                            options);
                } else {
                    ImageLoader.getInstance().displayImage(bean.getPic(), holder.iv_img ,
                            options);
                }
                holder.iv_img.setTag(listBean.get(position).getPic());
            }
        }
        return convertView;
    }

    /**
     * Per-row cache of the two image views, so getView skips findViewById when a row is reused.
     */
    private class HometownHolder
    {
        ImageView iv_img;
        ImageView iv_img_one;
    }

}
