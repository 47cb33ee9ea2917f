/*
 * Shows a list of posts, each row holding a supplier header, the post's content text, two prices
 * and its pictures. The pictures appear twice in a row: in a GridViewExtend, fed by a new
 * FindSecondTypeAdapter whose column count depends on how many pictures there are, and in nine
 * fixed image views, of which only as many as there are pictures are shown. Posts enter through
 * setList or addList, which notify the list view; getView then reads the list field each time a
 * row is bound. Click listeners look the post up again in that same field when tapped. Taps open
 * other activities and pass the post, its picture list and a 1-based picture index. Any picture
 * path that does not start with "http" is joined to NetworkConstants.IMG_SERVE before loading.
 */
package com.elratro.module.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.common.widgets.view.GridViewExtend;
import com.elratro.module.find.activity.EssentialInformation;
import com.elratro.module.find.activity.FindDetail;
import com.elratro.module.find.activity.FindListPicView;
import com.elratro.module.find.bean.FindBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that keeps posts in list and builds a row for each in getView. Between getView calls
 * nothing persists except the row views and the list itself. The fields para and adapter are
 * overwritten on every call, so they carry nothing from one row to the next.
 */
public class FindAdapter<T> extends BaseAdapter {

    /**
     * setList replaces this field by reference and does not copy, so a caller that keeps the list
     * it passed shares it with the adapter. getCount treats null as zero rows.
     */
    public List<FindBean> list = new ArrayList<>();
    private Context context;
    /**
     * Built once and passed to every ImageLoader call in getView, so the avatar, the fixed strip
     * and the single-picture view all share one placeholder and one caching setup.
     */
    private final DisplayImageOptions options;
    /**
     * Display width in pixels, read once when the adapter is made. The placeholder sizing in
     * getView reads the width again on every call and does not use this field.
     */
    private final int width;
    /**
     * Temporary holder for iv_img_null's layout params, overwritten on every bind; no row relies
     * on its earlier value.
     */
    private ViewGroup.LayoutParams para;
    public static final int  REQUEST_CODE=0;
    /**
     * Names the grid adapter made by the most recent getView call. Each row's grid keeps its own
     * instance through setAdapter, so this field refers only to the newest one.
     */
    private FindSecondTypeAdapter adapter;
    /**
     * The context is used both to inflate rows and to start the activities that taps open.
     */
    public FindAdapter(Context con) {
        this.context = con;
        // Loading and failure both show default_loading_img, so a picture that failed to load
        // looks the same as one still loading.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading_img)
                .showImageOnFail(R.drawable.default_loading_img)
                .cacheInMemory(true) //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) //设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new SimpleBitmapDisplayer()) //设置图片显示方式
                .build();
        width = App.getInstance().getDisplayWidth();
    }


    /**
     * Swaps in the caller's list as it is and asks the attached list view to redraw. A null list
     * is allowed, because getCount then reports zero rows.
     */
    public void setList(List<FindBean> mlist) {
        this.list = mlist;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to whatever list is held now, so if setList was given a caller's list, that
     * list grows too. Rows already shown keep their positions, and the new posts take the
     * positions after them.
     */
    public void addList(List<FindBean> mlist) {
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    /**
     * The list view asks getView and getItem only for positions below this count.
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * No bounds check; positions come from the list view and stay below getCount.
     */
    @Override
    public FindBean getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id, so an id stays with a row slot, not with a post, when
     * setList brings in a list in a different order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one post to a row in a fixed order: placeholder width, supplier header, grid,
     * nine-view strip, click targets, then text and prices. Each step sets the visibility, content
     * and listener of every view it touches. A recycled row can arrive still carrying the settings
     * of any earlier post, and anything left unset would show through.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // For a new row the layout is inflated and its children are found once. The holder stored
        // as the view's tag lets a recycled row skip these lookups on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.find_item, null);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.image2 = (ImageView) convertView.findViewById(R.id.iv_pic2);
            viewHolder.image3 = (ImageView) convertView.findViewById(R.id.iv_pic3);
            viewHolder.image4 = (ImageView) convertView.findViewById(R.id.iv_pic4);
            viewHolder.image5 = (ImageView) convertView.findViewById(R.id.iv_pic5);
            viewHolder.image6 = (ImageView) convertView.findViewById(R.id.iv_pic6);
            viewHolder.image7 = (ImageView) convertView.findViewById(R.id.iv_pic7);
            viewHolder.image8 = (ImageView) convertView.findViewById(R.id.iv_pic8);
            viewHolder.image9 = (ImageView) convertView.findViewById(R.id.iv_pic9);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.ll_title_more= (LinearLayout) convertView.findViewById(R.id.ll_title_more);
            viewHolder.iv_finish = (ImageView) convertView.findViewById(R.id.iv_finish);
            viewHolder.iv_img_null= (ImageView) convertView.findViewById(R.id.iv_img_null);
            viewHolder.gridView_extend= (GridViewExtend) convertView.findViewById(R.id.gridView_extend);
            viewHolder.iv_img= (ImageView) convertView.findViewById(R.id.iv_img);
            viewHolder.civ_shop_pic= (CircleImageView) convertView.findViewById(R.id.civ_shop_pic);
            viewHolder.tv_shop_name= (TextView) convertView.findViewById(R.id.tv_shop_name);
            viewHolder.tv_shop_time= (TextView) convertView.findViewById(R.id.tv_shop_time);
            // The avatar's shape is set only when the row is created; later binds reuse the same
            // view object and do not set it again.
            viewHolder.civ_shop_pic.setIsCircle(false);
            viewHolder.civ_shop_pic.setRoundRect(5);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row: every view below is set again for the new position, click listeners
            // included, so no data or tap target from the previous post survives.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The params are taken from the view, changed and written back with setLayoutParams, which
        // makes the view lay out again with the new width. The width does not depend on the post,
        // yet it is computed on every bind.
        para = viewHolder.iv_img_null.getLayoutParams();
        // 占位图宽度为（屏幕宽度 - 30dp）的三分之一
        final float scale=App.getInstance().getDisplayWidth()-DipToPx.dip2px(context,30);
        // The float is cast to int, which drops any fraction. Example: with a display 1080 px wide
        // where 30dp comes to 90 px, scale is 990 and the width is 330 px; a scale of 991 also
        // gives 330.
        para.width = (int) (scale/3);
        viewHolder.iv_img_null.setLayoutParams(para);


        // With no supplier, the name, time and avatar are cleared, so a recycled row view does not
        // keep the values from the row it showed before.
        if(list.get(position).getSupplier()!=null) {
            // The name comes from the supplier, while the time shown beside it is the post's own
            // create time.
            viewHolder.tv_shop_name.setText(list.get(position).getSupplier().getUname());
            viewHolder.tv_shop_time.setText(list.get(position).getCreateTime());
            // A path that does not start with "http" is taken as relative and joined to IMG_SERVE;
            // any value starting with "http", "https" included, goes to the loader unchanged.
            // Every picture below follows the same rule.
            if(!list.get(position).getSupplier().getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getSupplier().getPic(), viewHolder.civ_shop_pic, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getSupplier().getPic(), viewHolder.civ_shop_pic, options);
            }
        }else{
            viewHolder.tv_shop_name.setText("");
            viewHolder.tv_shop_time.setText("");
            ImageLoader.getInstance().displayImage(null, viewHolder.civ_shop_pic, options);
        }

        // The listener is set on every bind, not only when the row is inflated, so the captured
        // position matches the row shown now. The post is read from list at tap time, not at bind
        // time. EssentialInformation receives the whole post under the key "bean".
        viewHolder.civ_shop_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, EssentialInformation.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // The grid's layout depends on how many pictures there are: one picture gives one column,
        // exactly four give two columns, and every other count, zero and two included, gives
        // three. iv_img is hidden in every case. iv_img_null is made visible only in the
        // four-picture case.
        if(list.get(position).getPicList().size()==1){
            viewHolder.gridView_extend.setVisibility(View.VISIBLE);
            viewHolder.gridView_extend.setNumColumns(1);
            viewHolder.iv_img.setVisibility(View.GONE);
            viewHolder.iv_img_null.setVisibility(View.GONE);
            // A new grid adapter is built on every bind and given the picture count along with the
            // list, so each grid always matches the post it shows.
            adapter=new FindSecondTypeAdapter(context,list.get(position).getPicList().size());
            adapter.setList(list.get(position).getPicList());
            viewHolder.gridView_extend.setAdapter(adapter);

            // 加载完成后按图片原尺寸设置 iv_img 大小
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                // iv_img was hidden just above, yet the first picture is still loaded into it and
                // the listener fits the view to the bitmap. Only onLoadingComplete does any work.
                // Because the other three callbacks are empty, a failed or cancelled load leaves
                // iv_img with whatever the options display for that case.
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), viewHolder.iv_img, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    // Sets iv_img's layout size to the decoded bitmap's own pixel size, then shows
                    // the bitmap cropped to that box. Example: a 640×480 bitmap makes the view 640
                    // px wide and 480 px high.
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        float intrinsicWidth = loadedImage.getWidth();//获取图片原宽度
                        float intrinsicHeight = loadedImage.getHeight();//获取图片原高度
                        float scale = width / intrinsicWidth;
                        float scaleHeight = scale * intrinsicHeight;

                        ViewGroup.LayoutParams params = viewHolder.iv_img.getLayoutParams();
                        params.width = loadedImage.getWidth();
                        params.height = loadedImage.getHeight();
                        viewHolder.iv_img.setLayoutParams(params);
                        viewHolder.iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolder.iv_img.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }else{
                // Same listener as the branch above; here the picture path already starts with
                // "http" and is used as it is.
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.iv_img, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        float intrinsicWidth = loadedImage.getWidth();//获取图片原宽度
                        float intrinsicHeight = loadedImage.getHeight();//获取图片原高度
                        float scale = width / intrinsicWidth;
                        float scaleHeight = scale * intrinsicHeight;

                        ViewGroup.LayoutParams params = viewHolder.iv_img.getLayoutParams();
                        params.width = loadedImage.getWidth();
                        params.height = loadedImage.getHeight();
                        viewHolder.iv_img.setLayoutParams(params);
                        viewHolder.iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewHolder.iv_img.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        }else if(list.get(position).getPicList().size()==4){
            // Exactly four pictures make a 2×2 grid. This is the only branch that shows
            // iv_img_null, whose width was set above to a third of the usable width.
            viewHolder.gridView_extend.setVisibility(View.VISIBLE);
            viewHolder.gridView_extend.setNumColumns(2);
            viewHolder.iv_img.setVisibility(View.GONE);
            viewHolder.iv_img_null.setVisibility(View.VISIBLE);
            adapter=new FindSecondTypeAdapter(context,list.get(position).getPicList().size());
            adapter.setList(list.get(position).getPicList());
            viewHolder.gridView_extend.setAdapter(adapter);
        }else{
            // Covers every count other than 1 and 4. With zero pictures the grid stays visible and
            // its adapter is given an empty list.
            viewHolder.gridView_extend.setVisibility(View.VISIBLE);
            viewHolder.gridView_extend.setNumColumns(3);
            viewHolder.iv_img.setVisibility(View.GONE);
            viewHolder.iv_img_null.setVisibility(View.GONE);
            adapter=new FindSecondTypeAdapter(context,list.get(position).getPicList().size());
            adapter.setList(list.get(position).getPicList());
            viewHolder.gridView_extend.setAdapter(adapter);
        }
        // Opens FindListPicView at the tapped cell. position2 is the grid's 0-based cell index and
        // is sent as position2 + 1, so "position" is 1-based, the same numbering the nine strip
        // views use below; tapping the third cell sends 3. position is the row and position2 is
        // the cell within it.
        viewHolder.gridView_extend.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                // The picture list is sent as its own extra next to the post. The cast succeeds
                // only if the list object returned is itself Serializable.
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                intent.putExtra("position",position2+1);
                context.startActivity(intent);
            }
        });

        // This chain shows the first n of the nine fixed image views and hides the rest, for n
        // from 1 to 9. The picture at index i goes to the view numbered i + 1. A count above 9
        // shows the first nine pictures, and a count of 0 hides all nine views.
        if(list.get(position).getPicList().size()>=9){
            // Nine or more pictures: all nine views are shown. Pictures past index 8 never appear
            // in the strip, but tapping still passes the full list to FindListPicView.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
            viewHolder.image4.setVisibility(View.VISIBLE);
            viewHolder.image5.setVisibility(View.VISIBLE);
            viewHolder.image6.setVisibility(View.VISIBLE);
            viewHolder.image7.setVisibility(View.VISIBLE);
            viewHolder.image8.setVisibility(View.VISIBLE);
            viewHolder.image9.setVisibility(View.VISIBLE);
            // Example: a stored path "uploads/a.jpg" is requested as IMG_SERVE + "uploads/a.jpg",
            // while a path that already starts with "http" is requested unchanged.
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }
            if(!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }

            if(!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }
            if(!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }
            if(!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }

            if(!list.get(position).getPicList().get(5).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(5).getPic(), viewHolder.image6, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), viewHolder.image6, options);
            }
            if(!list.get(position).getPicList().get(6).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(6).getPic(), viewHolder.image7, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(6).getPic(), viewHolder.image7, options);
            }
            if(!list.get(position).getPicList().get(7).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(7).getPic(), viewHolder.image8, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(7).getPic(), viewHolder.image8, options);
            }
            if(!list.get(position).getPicList().get(8).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(8).getPic(), viewHolder.image9, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(8).getPic(), viewHolder.image9, options);
            }
        }else if(list.get(position).getPicList().size()==8){
            // Each branch from here down has the same shape. Views 1 to n are shown and loaded
            // from indices 0 to n−1, and views n+1 to 9 are set GONE, so a recycled row that last
            // showed more pictures loses the extra ones. With eight pictures only image9 is
            // hidden.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
            viewHolder.image4.setVisibility(View.VISIBLE);
            viewHolder.image5.setVisibility(View.VISIBLE);
            viewHolder.image6.setVisibility(View.VISIBLE);
            viewHolder.image7.setVisibility(View.VISIBLE);
            viewHolder.image8.setVisibility(View.VISIBLE);
            viewHolder.image9.setVisibility(View.GONE);
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }
            if(!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }

            if(!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }
            if(!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }
            if(!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }

            if(!list.get(position).getPicList().get(5).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(5).getPic(), viewHolder.image6, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), viewHolder.image6, options);
            }
            if(!list.get(position).getPicList().get(6).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(6).getPic(), viewHolder.image7, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(6).getPic(), viewHolder.image7, options);
            }
            if(!list.get(position).getPicList().get(7).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(7).getPic(), viewHolder.image8, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(7).getPic(), viewHolder.image8, options);
            }
        }else if(list.get(position).getPicList().size()==7){
            // Seven pictures: image through image7 are filled from indices 0 to 6.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
            viewHolder.image4.setVisibility(View.VISIBLE);
            viewHolder.image5.setVisibility(View.VISIBLE);
            viewHolder.image6.setVisibility(View.VISIBLE);
            viewHolder.image7.setVisibility(View.VISIBLE);
            viewHolder.image8.setVisibility(View.GONE);
            viewHolder.image9.setVisibility(View.GONE);
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }
            if(!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }

            if(!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }
            if(!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }
            if(!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }

            if(!list.get(position).getPicList().get(5).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(5).getPic(), viewHolder.image6, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), viewHolder.image6, options);
            }
            if(!list.get(position).getPicList().get(6).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(6).getPic(), viewHolder.image7, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(6).getPic(), viewHolder.image7, options);
            }
        }else if(list.get(position).getPicList().size()==6){
            // Six pictures fill the first two rows of three if the strip is laid out three per
            // row; views 7 to 9 are hidden.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
            viewHolder.image4.setVisibility(View.VISIBLE);
            viewHolder.image5.setVisibility(View.VISIBLE);
            viewHolder.image6.setVisibility(View.VISIBLE);
            viewHolder.image7.setVisibility(View.GONE);
            viewHolder.image8.setVisibility(View.GONE);
            viewHolder.image9.setVisibility(View.GONE);
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }
            if(!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }

            if(!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }
            if(!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }
            if(!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }

            if(!list.get(position).getPicList().get(5).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(5).getPic(), viewHolder.image6, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), viewHolder.image6, options);
            }
        }else if(list.get(position).getPicList().size()==5){
            // Five pictures: views 6 to 9 are hidden so none keep an image from a previous post.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
            viewHolder.image4.setVisibility(View.VISIBLE);
            viewHolder.image5.setVisibility(View.VISIBLE);
            viewHolder.image6.setVisibility(View.GONE);
            viewHolder.image7.setVisibility(View.GONE);
            viewHolder.image8.setVisibility(View.GONE);
            viewHolder.image9.setVisibility(View.GONE);
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }
            if(!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }

            if(!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }
            if(!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }
            if(!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), viewHolder.image5, options);
            }
        }else if(list.get(position).getPicList().size()==4){
            // Four pictures: the strip shows views 1 to 4, while the grid above uses two columns
            // for the same count.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
            viewHolder.image4.setVisibility(View.VISIBLE);
            viewHolder.image5.setVisibility(View.GONE);
            viewHolder.image6.setVisibility(View.GONE);
            viewHolder.image7.setVisibility(View.GONE);
            viewHolder.image8.setVisibility(View.GONE);
            viewHolder.image9.setVisibility(View.GONE);
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }
            if(!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }

            if(!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }
            if(!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), viewHolder.image4, options);
            }
        }else if(list.get(position).getPicList().size()==3){
            // Three pictures: image, image2 and image3 are filled from indices 0 to 2.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
            viewHolder.image4.setVisibility(View.GONE);
            viewHolder.image5.setVisibility(View.GONE);
            viewHolder.image6.setVisibility(View.GONE);
            viewHolder.image7.setVisibility(View.GONE);
            viewHolder.image8.setVisibility(View.GONE);
            viewHolder.image9.setVisibility(View.GONE);
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }
            if(!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }

            if(!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), viewHolder.image3, options);
            }
        }else if(list.get(position).getPicList().size()==2){
            // Two pictures: only the first two views are shown; the grid above uses three columns
            // for this count.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.GONE);
            viewHolder.image4.setVisibility(View.GONE);
            viewHolder.image5.setVisibility(View.GONE);
            viewHolder.image6.setVisibility(View.GONE);
            viewHolder.image7.setVisibility(View.GONE);
            viewHolder.image8.setVisibility(View.GONE);
            viewHolder.image9.setVisibility(View.GONE);
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }
            if(!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), viewHolder.image2, options);
            }

        }else if(list.get(position).getPicList().size()==1){
            // One picture: only image is shown. The grid above has one column, and the same
            // picture is loaded into the hidden iv_img.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.GONE);
            viewHolder.image3.setVisibility(View.GONE);
            viewHolder.image4.setVisibility(View.GONE);
            viewHolder.image5.setVisibility(View.GONE);
            viewHolder.image6.setVisibility(View.GONE);
            viewHolder.image7.setVisibility(View.GONE);
            viewHolder.image8.setVisibility(View.GONE);
            viewHolder.image9.setVisibility(View.GONE);
            if(!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE+list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }else{
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), viewHolder.image, options);
            }
        }else{
            // Reached only when there are no pictures, since sizes 1 to 8 and 9 or more are all
            // matched above. No image is requested here, so the hidden views keep their old
            // bitmaps until a later bind loads new ones.
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.image2.setVisibility(View.GONE);
            viewHolder.image3.setVisibility(View.GONE);
            viewHolder.image4.setVisibility(View.GONE);
            viewHolder.image5.setVisibility(View.GONE);
            viewHolder.image6.setVisibility(View.GONE);
            viewHolder.image7.setVisibility(View.GONE);
            viewHolder.image8.setVisibility(View.GONE);
            viewHolder.image9.setVisibility(View.GONE);
        }
        // Each of the nine views gets a fixed 1-based index, from 1 for image to 9 for image9,
        // which is the picture index plus one. Views set GONE receive no taps, so a tapped view's
        // index always names a picture the post has.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                // Sends 1, matching the grid's first cell, which also sends 0 + 1.
                intent.putExtra("position",1);
                context.startActivity(intent);
            }
        });
        viewHolder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                intent.putExtra("position",2);
                context.startActivity(intent);
            }
        });
        viewHolder.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                intent.putExtra("position",3);
                context.startActivity(intent);
            }
        });
        viewHolder.image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                intent.putExtra("position",4);
                context.startActivity(intent);
            }
        });
        viewHolder.image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                intent.putExtra("position",5);
                context.startActivity(intent);
            }
        });
        viewHolder.image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                intent.putExtra("position",6);
                context.startActivity(intent);
            }
        });
        viewHolder.image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                intent.putExtra("position",7);
                context.startActivity(intent);
            }
        });
        viewHolder.image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                intent.putExtra("position",8);
                context.startActivity(intent);
            }
        });
        viewHolder.image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable) list.get(position).getPicList());
                intent.putExtra("position",9);
                context.startActivity(intent);
            }
        });


        // The title area opens FindDetail with only the post's id, unlike the avatar and picture
        // taps, which pass the whole post.
        viewHolder.ll_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, FindDetail.class);
                // The id is read from the list when tapped, so it belongs to whatever post is at
                // this position at that moment.
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);

            }
        });

        // The post's content text is used as the row title.
        viewHolder.title.setText(list.get(position).getContent());
        // The pattern "0.00" keeps at least one integer digit and exactly two decimals, so 0.5
        // shows as 0.50.
        DecimalFormat df = new DecimalFormat("0.00");
        // Prices arrive as strings and are parsed, then formatted: "12.5" shows as ¥12.50 and "8"
        // as ¥8.00. A string that is not a number makes Double.parseDouble throw
        // NumberFormatException, and a null one makes it throw NullPointerException; either ends
        // the whole bind.
        viewHolder.tv_money.setText("¥"+df.format(Double.parseDouble(list.get(position).getSinglePrice())));
        // tv_money shows the single price and tv_price shows the price field; both use the same
        // formatter and currency sign.
        viewHolder.tv_price.setText("¥"+df.format(Double.parseDouble(list.get(position).getPrice())));
        // The row view is returned whether it is new or recycled, with its holder still in the tag
        // for the next bind.
        return convertView;
    }

    /**
     * Cache of one row's child views, stored as the row's tag. It holds views only, never post
     * data, so it stays valid as the row is bound to other posts.
     */
    private class ViewHolder {
        /**
         * Avatar image, shaped once when the row is created and reloaded on each bind.
         */
        CircleImageView civ_shop_pic;
        public TextView  tv_shop_name,tv_shop_time;
        /**
         * image through image9 form the fixed strip and are filled in order from the post's first
         * nine pictures.
         */
        public ImageView image;
        public ImageView image2;
        public ImageView image3;
        public ImageView image4;
        public ImageView  image5;
        public ImageView  image6;
        public ImageView  image7;
        public ImageView  image8;
        public ImageView  image9;
        /**
         * Spacer whose width getView sets to a third of the usable width; it is visible only for
         * posts with four pictures.
         */
        public ImageView  iv_img_null;
        public TextView title;
        public TextView tv_money;
        public TextView tv_price;
        public ImageView iv_finish;
        LinearLayout ll_title_more;
        /**
         * Grid given a new FindSecondTypeAdapter on each bind; its column count follows the
         * picture count.
         */
        public GridViewExtend gridView_extend;
        /**
         * Single-picture view that every branch leaves hidden; for a one-picture post it is
         * resized to the loaded bitmap.
         */
        public ImageView iv_img;
    }
}
