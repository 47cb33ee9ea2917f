/*
 * Lists the picture-and-text parts of a published item. Each row has a full-width picture that
 * keeps its aspect ratio and an optional description, and the last row also shows a bottom area.
 * The constructor keeps the list as given, and getCount, getItem and getView read it directly.
 * Pictures are fetched with loadImage instead of being displayed straight into the view, so a row
 * can be resized once the bitmap's real size is known.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elratro.module.homePage.bean.SendFlashDetailPicTextBean;

import java.util.List;

/*******************
 * 类说明：同城发发布简讯的适配器
 *****************/
public class SendFlashDetailAdapter extends BaseAdapter {
    private List<SendFlashDetailPicTextBean> detailPicTextBeans;
    private DisplayImageOptions options;
    private Context context;
    /**
     * Screen width, read once at construction. Every picture is scaled to this width.
     */
    private int width;

    public SendFlashDetailAdapter(List<SendFlashDetailPicTextBean> detailPicTextBeans, Context context) {
        this.context = context;
        this.detailPicTextBeans = detailPicTextBeans;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
        width = App.getInstance().getDisplayWidth();
    }

    @Override
    public int getCount() {
        return detailPicTextBeans == null ? 0 : detailPicTextBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return detailPicTextBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final SendFlashDetailPicTextBean hometownItem = detailPicTextBeans.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.life_information_detail_item, null);
            viewHolder.desc = (TextView) convertView.findViewById(R.id.tv_text);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.bottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ViewHolder holder = viewHolder;
        // Every picture path is taken as relative to the image server base.
        final String url = NetworkConstants.IMG_SERVE + hometownItem.getPic();
        // Tagging the view with its URL lets the load callback check that this recycled row still
        // wants that image. Clearing the drawable stops the previous row's picture from showing in
        // the meantime.
        holder.imageView.setTag(url);
        holder.imageView.setImageDrawable(null);

        ImageLoader.getInstance().loadImage(url, options,
            new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String s, View view) {

                }

                // If a load fails, the view stays empty, because its drawable was cleared before
                // loading and nothing is set here.
                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                    // By now the view may have been rebound to another position and URL, so a late
                    // result for the old URL is dropped.
                    if (!url.equals(holder.imageView.getTag())) {
                        return;
                    }
                    float bw = loadedImage.getWidth();//bitmap 宽
                    float bh = loadedImage.getHeight();//bitmap 高
                    // The height scales by the same factor as the width: a 540 x 400 bitmap on a
                    // 1080 px screen gives scale 2 and a view 800 px tall.
                    float scale = width / bw;//伸缩比例
                    float vH = scale * bh;
                    //得到imageveiew 的参数
                    ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
                    // With both sizes set, the view has the bitmap's own aspect ratio, apart from
                    // the height being cut to whole pixels, so the center crop below trims next to
                    // nothing.
                    lp.width = width;
                    lp.height = (int) vH;
                    holder.imageView.setLayoutParams(lp);
                    //设置显示方式
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imageView.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }

            });

        // A null or empty description hides the text. Other rows set it back to visible, because a
        // recycled row may arrive hidden.
        if (hometownItem.getDescription() == null) {
            viewHolder.desc.setVisibility(View.GONE);
        } else {
            if (hometownItem.getDescription().length() > 0) {
                viewHolder.desc.setText(hometownItem.getDescription());
                viewHolder.desc.setVisibility(View.VISIBLE);
            } else {
                viewHolder.desc.setVisibility(View.GONE);
            }
        }

        // Only the last position shows the bottom area. Every other row hides it, since rows are
        // reused.
        if (position == detailPicTextBeans.size() - 1) {
            viewHolder.bottom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottom.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {

        TextView desc;
        ImageView imageView;
        LinearLayout bottom;
    }
}
