/*
 * Shows each product-type row of a home list as a full-width header picture above a grid of
 * second-level entries, and sends taps on those entries to a notice, a goods detail screen or a
 * goods list. Callers supply data through setList or addList, and the list view calls getCount,
 * getItem and getView as usual. getView fills each row's grid with a new
 * HomePageSecondLevelAdapter built from that row's bean. setList keeps the caller's list as given,
 * and the public field exposes it.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.widgets.dialog.ToastDialog;
import com.elratro.common.widgets.view.GridViewExtend;
import com.elratro.module.homePage.activity.HomePageToHomeGoodsList;
import com.elratro.module.homePage.activity.HomepageToHomeGoodsDetail;
import com.elratro.module.homePage.bean.HomePageListBean;

import java.util.ArrayList;
import java.util.List;

public class HomePageToHomeAdapter<T> extends BaseAdapter {
    private Context context;
    public List<HomePageListBean.ProductTypeListBean> list = new ArrayList<>();
    private HomePageSecondLevelAdapter videoShopAdapter;
    private final DisplayImageOptions options;
    private final int width;
    private ViewGroup.LayoutParams intoPare;
    public static final int REQUEST_CODE = 0;

    public HomePageToHomeAdapter(Context context) {
        super();
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_loading_img)
                .showImageOnFail(R.drawable.default_loading_img).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        width = App.getInstance().getDisplayWidth();
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to it show after the next notify.
     * A null list is accepted and counts as empty through getCount.
     */
    public void setList(List<HomePageListBean.ProductTypeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list, first creating one if setList left it null. The argument must
     * not be null, because ArrayList.addAll rejects null.
     */
    public void addList(List<HomePageListBean.ProductTypeListBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public HomePageListBean.ProductTypeListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final HomePageListBean.ProductTypeListBean bean = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_type_list_item, null);
            holder = new ViewHolder();
            holder.iv_all_header = (ImageView) convertView.findViewById(R.id.iv_all_header);
            holder.gridView_extend = (GridViewExtend) convertView.findViewById(R.id.gridView_extend);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.iv_all_header.setTag(list.get(position));
        holder.iv_all_header.setImageResource(R.drawable.default_loading_img);
                /*获取imageview的宽度*/
        intoPare = holder.iv_all_header.getLayoutParams();
        intoPare.width = App.getInstance().getDisplayWidth();
        // The height is about 8/75 of the screen width, with the integer division done first: on a
        // 1080 px screen, 1080/75 is 14, so the header is 112 px tall.
        intoPare.height = (App.getInstance().getDisplayWidth()/75)*8;
        holder.iv_all_header.setLayoutParams(intoPare);
        if (holder.iv_all_header.getTag() != null
                && holder.iv_all_header.getTag().equals(list.get(position))) {
            // A path starting with "http" is used as it is. Any other path is prefixed with the
            // image server base. getTypePic() must not return null here.
            if (bean.getTypePic().startsWith("http")){
                ImageLoader.getInstance().displayImage(bean.getTypePic(), holder.iv_all_header, options);
            }else {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getTypePic(), holder.iv_all_header, options);
            }
        }
        // Every bind builds a new grid adapter from this bean's second-level list, so a recycled
        // row never keeps the entries of the row it showed before.
        videoShopAdapter = new HomePageSecondLevelAdapter(context,1);
        holder.gridView_extend.setVisibility(View.VISIBLE);
        videoShopAdapter.setList(bean.getTowTypelist());
        holder.gridView_extend.setAdapter(videoShopAdapter);


        // The listener holds this row's bean, and the position it receives is the tapped grid
        // cell, not the row. A num of 0 shows a not-yet-open notice, 1 opens the goods detail for
        // that entry's product id with mall type 2, and any other value opens the goods list for
        // the entry's id.
        holder.gridView_extend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (bean.getTowTypelist().get(position).getNum()==0){
                    showText("暂未开通");
                }else if (bean.getTowTypelist().get(position).getNum()==1) {
                    Intent intent = new Intent(context, HomepageToHomeGoodsDetail.class);
                    intent.putExtra("id", bean.getTowTypelist().get(position).getProductId());
                    intent.putExtra("mallType",2);
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, HomePageToHomeGoodsList.class)
                            .putExtra("id", bean.getTowTypelist().get(position).getId()));
                }

            }
        });
        return convertView;
    }

    private class ViewHolder {
        public ImageView iv_all_header;
        public GridViewExtend gridView_extend;

    }

    //短暂弹出提示语
    public void showText(String msg) {
        // Shows the dialog at the bottom and dismisses it 2000 ms later through a Handler on the
        // calling thread's Looper, so this must run on a Looper thread such as the main thread.
        // Errors while showing or dismissing are only printed.
        final ToastDialog toastDialog = new ToastDialog(context, msg);
        toastDialog.getWindow().setGravity(Gravity.BOTTOM);
        try {
            toastDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new Runnable(){
            public void run() {
                try {
                    toastDialog.dismiss();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }, 2000);
    }
}
