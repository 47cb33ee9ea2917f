/*
 * Supplies second-level type entries to an AdapterView, each row showing only the entry's type
 * picture. getView uses the holder pattern. A new row is inflated and its image view is cached in
 * a HometownHolder kept as the view's tag, while a recycled row reads the holder back. The list
 * starts null and reports no rows until setList supplies one. setList replaces the list and
 * addList appends to it, and both redraw.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.elratro.module.homePage.bean.HomePageListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 主页的Adapter
 */
public class HomePageSecondLevelAdapter extends BaseAdapter {

    /**
     * Null until setList is called, so calling addList first throws NullPointerException.
     */
    private List<HomePageListBean.ProductTypeListBean.TowTypelistBean> listbean;
    private Context context;
    private DecimalFormat df;
    private int from;
    private DisplayImageOptions options;
    private int width = 0;

    public HomePageSecondLevelAdapter(Context context, int from) {
        this.context = context;
        this.from = from;
        df = new DecimalFormat("0.00");
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        width = App.getInstance().getDisplayWidth() - DipToPx.dip2px(App.getInstance().getApplicationContext(), 30);
    }

    public void setList(List<HomePageListBean.ProductTypeListBean.TowTypelistBean> list) {
        // Keeps the caller's reference rather than a copy, then redraws every row.
        listbean = list;
        notifyDataSetChanged();
    }

    public void addList(List<HomePageListBean.ProductTypeListBean.TowTypelistBean> list) {
        // Needs setList to have run first, and the list must support adding elements.
        listbean.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before data is loaded.
        return listbean == null ? 0 : listbean.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException rather than returning null.
        return listbean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever the list changes.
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_to_home_second_item, null);

            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);


            // The holder kept in the tag is what the else branch reads back for recycled rows.
            convertView.setTag(holder);
        } else {
            holder = (HometownHolder) convertView.getTag();
        }

        HomePageListBean.ProductTypeListBean.TowTypelistBean bean = listbean.get(position);

        // getTypePic must be non-null; relative paths get the IMG_SERVE prefix and paths starting
        // with "http" load unchanged.
        if (!bean.getTypePic().startsWith("http")) {

            // Options come from ImageLoaderUtils.createOptions with the given drawable, built anew
            // on each call.
            ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getTypePic(), holder.iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        } else {

            ImageLoader.getInstance().displayImage(bean.getTypePic(), holder.iv_img, ImageLoaderUtils.createOptions(R.drawable.main_icon_transparent));
        }


        return convertView;
    }

    /**
     * Holds the only child view looked up per row, so recycled rows skip findViewById.
     */
    private class HometownHolder {
        ImageView iv_img;
    }

}
