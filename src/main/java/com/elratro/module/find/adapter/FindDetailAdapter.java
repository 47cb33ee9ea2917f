/*
 * Fills a list with one image row per picture of a product. Relative picture paths get the image
 * server prefix, and each row is loaded through Universal Image Loader with default_img as the
 * placeholder. Rows are recycled through a view holder kept in the row's tag.
 */
package com.elratro.module.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.module.find.bean.FindBean;

import java.util.List;

/**
 * 详情页的图片列表：每张图占满屏宽，高度按图片比例
 */
public class FindDetailAdapter extends BaseAdapter {
    private List<FindBean.PicListBean> list;
    private Context context;

    public FindDetailAdapter(List<FindBean.PicListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public FindBean.PicListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use inflates the row and caches its ImageView in the tag; recycled rows read the
        // holder back instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.find_detail_item, parent, false);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String pic = list.get(position).getPic();
        // Paths that start with http are used as they are; others get IMG_SERVE put in front, e.g.
        // a/b.jpg becomes IMG_SERVE + "a/b.jpg". A null path is passed to the loader unchanged.
        if (pic != null && !pic.startsWith("http")) {
            pic = NetworkConstants.IMG_SERVE + pic;
        }
        // Runs on every getView, including recycled rows, so each row asks for the picture of its
        // current position.
        ImageLoader.getInstance().displayImage(pic, holder.iv_pic, ImageLoaderUtils.createOptions(R.drawable.default_img));
        return convertView;
    }

    class ViewHolder {
        ImageView iv_pic;
    }
}
