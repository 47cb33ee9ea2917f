/*
 * Supplies community entries to an AdapterView, each row showing a picture, a name and a follower
 * count. getView uses the holder pattern. A new row is inflated and its child views are cached in
 * a HometownHolder kept as the view's tag, while a recycled row reads the holder back. Every call
 * resizes the picture from the display width and loads it through Universal Image Loader. The list
 * starts null, so the view shows no rows until setList supplies one.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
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
import com.elratro.module.homePage.bean.HomePageListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 主页的Adapter
 */
public class HomePageCommunityAdapter extends BaseAdapter {

    /**
     * Null until setList is called, so calling addList first throws NullPointerException.
     */
    private List<HomePageListBean.CommunityListBean> listbean;
    private Context context;
    private DecimalFormat df;

    private DisplayImageOptions options;
    /**
     * Rewritten on every getView call with the params of the image being bound.
     */
    private ViewGroup.LayoutParams params;
    private int width = 0;

    public HomePageCommunityAdapter(Context context) {
        this.context = context;
        df = new DecimalFormat("0.00");
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        width = App.getInstance().getDisplayWidth() - DipToPx.dip2px(App.getInstance().getApplicationContext(), 30);
    }

    public void setList(List<HomePageListBean.CommunityListBean> list) {
        // Keeps the caller's reference rather than a copy, then redraws.
        listbean = list;
        notifyDataSetChanged();
    }

    public void addList(List<HomePageListBean.CommunityListBean> list) {
        // Needs setList to have run first, and the list must support adding elements.
        listbean.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before any data arrives.
        return listbean == null ? 0 : listbean.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the RecyclerView adapters, an out-of-range position throws here instead of
        // returning null.
        return listbean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final HometownHolder holder;
        if (convertView == null) {
            holder = new HometownHolder();
            // Inflating with a null root gives the inflater no parent to build the row root's
            // layout params from.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_to_community_item, null);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_into = (TextView) convertView.findViewById(R.id.tv_into);
            holder.tv_follow = (TextView) convertView.findViewById(R.id.tv_follow);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (HometownHolder) convertView.getTag();
        }

        params = holder.iv_img.getLayoutParams();
        // For example, a 1080 px display gives a 540 px wide image whose height is 540 px minus 5
        // dp.
        params.width = App.getInstance().getDisplayWidth() / 2;
        params.height = params.width - DipToPx.dip2px(context, 5);
        // Sizing runs on every call, not only for new rows, so recycled rows are resized too.
        holder.iv_img.setLayoutParams(params);

        HomePageListBean.CommunityListBean bean = listbean.get(position);
        // getPic must be non-null; relative paths get the IMG_SERVE prefix and paths starting with
        // "http" load unchanged.
        if (!bean.getPic().startsWith("http")) {

            // Options are built on each call by ImageLoaderUtils.createOptions with the given
            // drawable rather than taken from the options field.
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPic(), holder.iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        } else {

            ImageLoader.getInstance().displayImage(bean.getPic(), holder.iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        }

        holder.tv_name.setText(bean.getName());
        holder.tv_follow.setText(bean.getAttentionNum());

        return convertView;
    }

    /**
     * Caches the child views of one row so they are looked up only when the row is first inflated.
     */
    private class HometownHolder {
        ImageView iv_img;
        TextView tv_into;
        TextView tv_follow;
        TextView tv_name;
    }

}
