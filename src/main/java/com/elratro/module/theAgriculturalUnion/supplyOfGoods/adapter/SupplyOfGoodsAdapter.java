/*
 * Binds a list of FindBean rows to RecyclerView items that each show up to nine pictures, a title,
 * two prices and a sold-out marker, and opens a picture viewer or a detail screen when parts of a
 * row are tapped. onCreateViewHolder inflates one layout per row and makes the adapter itself the
 * row click listener. onClick then reads the row index from the tag that onBindViewHolder stores
 * last and passes it to the OnItemClickListener. A separate share path runs through shared fields:
 * Task downloads one image into the bitmap field and then posts a message. The handler saves that
 * image to a folder, collects the numbered image files that exist there and sends them to a fixed
 * external component. The share button of each row instead hands its row to
 * FragmentSupply.instance.shareCircle.
 */
package com.elratro.module.theAgriculturalUnion.supplyOfGoods.adapter;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.FileUtils;
import com.elratro.common.widgets.dialog.ToastDialog;
import com.elratro.module.find.activity.FindListPicView;
import com.elratro.module.find.bean.FindBean;
import com.elratro.module.theAgriculturalUnion.supplyOfGoods.FragmentSupply;
import com.elratro.module.theAgriculturalUnion.supplyOfGoods.activity.SupplyDetail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for every inflated row, so one instance serves all rows and
 * tells them apart only by the Integer tag on each row view.
 */
public class SupplyOfGoodsAdapter extends RecyclerView.Adapter<SupplyOfGoodsAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {

    /**
     * Public and not copied: the constructor and setData keep the caller's list object, so addData
     * appends into that same object and any outside change to it shows up on the next bind.
     */
    public List<FindBean> list = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called; while it is null, whole-row taps are
     * ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;


    /**
     * Built once in the constructor and passed to every displayImage call, so all slots share the
     * same caching and decoding settings.
     */
    private final DisplayImageOptions options;
    /**
     * Written by Task.doInBackground on a worker thread and read by the handler after Task posts
     * its message. It holds the last downloaded image, or null when the download or decode failed.
     */
    Bitmap bitmap;
    /**
     * Used as the file name in SavaImage, so a save goes to a file named after this number with a
     * .png ending; no code in this class assigns it after its start value.
     */
    private int imageNum = 0;
    /**
     * Refilled by the handler from the row at currentposition; its size sets how many numbered
     * file paths are built for sharing.
     */
    private List<FindBean.PicListBean> picList;
    /**
     * Index into list that the handler reads to choose the row being shared, its picture list and
     * its content text.
     */
    private int currentposition = 0;
    /**
     * Cleared and refilled each time the handler runs, with one expected file path per picture of
     * the shared row.
     */
    private List<String> picPaths = new ArrayList<>();
    public static final int REQUEST_CODE = 0;

    /**
     * Scans every installed package that the PackageManager reports and returns true on the first
     * package name equal to the fixed name below. A null result or no match gives false. The
     * handler calls it before building its share intent, and a false result leads to showText
     * instead.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for basic package info only, which is enough to read packageName.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Receives whole-row taps. The position is the row index stored as the view tag in
     * onBindViewHolder, not a value looked up again at tap time.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Holds the nine picture slots, the text views and the share and detail buttons of one row,
     * looked up once so binding does no findViewById calls.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView image2;
        public ImageView image3;
        public ImageView image4;
        public ImageView image5;
        public ImageView image6;
        public ImageView image7;
        public ImageView image8;
        public ImageView image9;
        public TextView title;
        public TextView tv_money;
        public TextView tv_price;
        public TextView address;
        public TextView phone;
        LinearLayout ll_share;
        LinearLayout ll_title_more;
        public ImageView iv_finish;

        /**
         * With isItem false no views are looked up and every field stays null; onCreateViewHolder
         * always passes true.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                image = (ImageView) view
                        .findViewById(R.id.iv_pic);

                image2 = (ImageView) view
                        .findViewById(R.id.iv_pic2);

                image3 = (ImageView) view
                        .findViewById(R.id.iv_pic3);

                image4 = (ImageView) view
                        .findViewById(R.id.iv_pic4);

                image5 = (ImageView) view
                        .findViewById(R.id.iv_pic5);

                image6 = (ImageView) view
                        .findViewById(R.id.iv_pic6);

                image7 = (ImageView) view
                        .findViewById(R.id.iv_pic7);

                image8 = (ImageView) view
                        .findViewById(R.id.iv_pic8);

                image9 = (ImageView) view
                        .findViewById(R.id.iv_pic9);

                title = (TextView) view
                        .findViewById(R.id.tv_title);

                tv_money = (TextView) view
                        .findViewById(R.id.tv_money);

                tv_price = (TextView) view
                        .findViewById(R.id.tv_price);

                ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
                ll_title_more = (LinearLayout) view.findViewById(R.id.ll_title_more);
                iv_finish = (ImageView) view.findViewById(R.id.iv_finish);

            }
        }
    }

    /**
     * Keeps the given list without copying it. It builds image options that cache in memory and on
     * disk and honour EXIF orientation when decoding.
     */
    public SupplyOfGoodsAdapter(List<FindBean> list, Context context) {
        this.list = list;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    /**
     * Replaces the list reference and redraws all rows; later addData calls append to this new
     * list object.
     */
    public void setData(List<FindBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list, which is the caller's own list object, then redraws
     * every row rather than only the added range.
     */
    public void addData(List<FindBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(final View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        // Inflated with attachToRoot false so RecyclerView attaches the view itself; passing
        // parent still lets the layout's own size parameters apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.supply_of_goods_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        // Makes the adapter the listener for every row, so all whole-row taps arrive in onClick
        // above.
        v.setOnClickListener(this);
        return vh;
    }

    /**
     * Binds one row. It sets the visible picture slots and starts their image loads, wires a click
     * handler on each slot and on the detail and share buttons, toggles the sold-out marker, and
     * fills the title and both prices. Every listener captures position as a final int and reads
     * list at that index when clicked, not when bound.
     */
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {
        // The branches cover exactly 1 to 9 pictures. Each one shows that many image slots in
        // order and hides the rest with GONE, so the hidden slots take no space. With 0 or more
        // than 9 pictures all nine slots are hidden, so a recycled holder shows none of its last
        // row's images.
        if (list.get(position).getPicList().size() == 9) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.image4.setVisibility(View.VISIBLE);
            holder.image5.setVisibility(View.VISIBLE);
            holder.image6.setVisibility(View.VISIBLE);
            holder.image7.setVisibility(View.VISIBLE);
            holder.image8.setVisibility(View.VISIBLE);
            holder.image9.setVisibility(View.VISIBLE);

            // A picture path that does not start with http is treated as relative to the image
            // server and prefixed with NetworkConstants.IMG_SERVE; a value already starting with
            // http is used unchanged. For example images/a.jpg becomes IMG_SERVE followed by
            // images/a.jpg. Every slot in every branch below follows this same rule.
            if (!(list.get(position).getPicList().get(0).getPic().startsWith("http"))) {
                // displayImage returns at once and loads in the background with the shared
                // options, checking the memory and disk caches before the network.
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }
            if (!(list.get(position).getPicList().get(1).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!(list.get(position).getPicList().get(2).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!(list.get(position).getPicList().get(3).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!(list.get(position).getPicList().get(4).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            }
            if (!(list.get(position).getPicList().get(5).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            }
            if (!(list.get(position).getPicList().get(6).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            }
            if (!(list.get(position).getPicList().get(7).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(7).getPic(), holder.image8, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(7).getPic(), holder.image8, options);
            }
            if (!(list.get(position).getPicList().get(8).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(8).getPic(), holder.image9, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(8).getPic(), holder.image9, options);
            }

        } else if (list.get(position).getPicList().size() == 8) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.image4.setVisibility(View.VISIBLE);
            holder.image5.setVisibility(View.VISIBLE);
            holder.image6.setVisibility(View.VISIBLE);
            holder.image7.setVisibility(View.VISIBLE);
            holder.image8.setVisibility(View.VISIBLE);
            holder.image9.setVisibility(View.GONE);

            if (!(list.get(position).getPicList().get(0).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }
            if (!(list.get(position).getPicList().get(1).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!(list.get(position).getPicList().get(2).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!(list.get(position).getPicList().get(3).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!(list.get(position).getPicList().get(4).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            }
            if (!(list.get(position).getPicList().get(5).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            }
            if (!(list.get(position).getPicList().get(6).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            }
            if (!(list.get(position).getPicList().get(7).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(7).getPic(), holder.image8, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(7).getPic(), holder.image8, options);
            }

        } else if (list.get(position).getPicList().size() == 7) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.image4.setVisibility(View.VISIBLE);
            holder.image5.setVisibility(View.VISIBLE);
            holder.image6.setVisibility(View.VISIBLE);
            holder.image7.setVisibility(View.VISIBLE);
            holder.image8.setVisibility(View.GONE);
            holder.image9.setVisibility(View.GONE);

            if (!(list.get(position).getPicList().get(0).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }
            if (!(list.get(position).getPicList().get(1).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!(list.get(position).getPicList().get(2).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!(list.get(position).getPicList().get(3).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!(list.get(position).getPicList().get(4).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            }
            if (!(list.get(position).getPicList().get(5).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            }
            if (!(list.get(position).getPicList().get(6).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            }

        } else if (list.get(position).getPicList().size() == 6) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.image4.setVisibility(View.VISIBLE);
            holder.image5.setVisibility(View.VISIBLE);
            holder.image6.setVisibility(View.VISIBLE);
            holder.image7.setVisibility(View.GONE);
            holder.image8.setVisibility(View.GONE);
            holder.image9.setVisibility(View.GONE);

            if (!(list.get(position).getPicList().get(0).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }
            if (!(list.get(position).getPicList().get(1).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!(list.get(position).getPicList().get(2).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!(list.get(position).getPicList().get(3).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!(list.get(position).getPicList().get(4).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            }
            if (!(list.get(position).getPicList().get(5).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            }

        } else if (list.get(position).getPicList().size() == 5) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.image4.setVisibility(View.VISIBLE);
            holder.image5.setVisibility(View.VISIBLE);
            holder.image6.setVisibility(View.GONE);
            holder.image7.setVisibility(View.GONE);
            holder.image8.setVisibility(View.GONE);
            holder.image9.setVisibility(View.GONE);

            if (!(list.get(position).getPicList().get(0).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }
            if (!(list.get(position).getPicList().get(1).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!(list.get(position).getPicList().get(2).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!(list.get(position).getPicList().get(3).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!(list.get(position).getPicList().get(4).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            }

        } else if (list.get(position).getPicList().size() == 4) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.image4.setVisibility(View.VISIBLE);
            holder.image5.setVisibility(View.GONE);
            holder.image6.setVisibility(View.GONE);
            holder.image7.setVisibility(View.GONE);
            holder.image8.setVisibility(View.GONE);
            holder.image9.setVisibility(View.GONE);

            if (!(list.get(position).getPicList().get(0).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }
            if (!(list.get(position).getPicList().get(1).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!(list.get(position).getPicList().get(2).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!(list.get(position).getPicList().get(3).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }

        } else if (list.get(position).getPicList().size() == 3) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.image4.setVisibility(View.GONE);
            holder.image5.setVisibility(View.GONE);
            holder.image6.setVisibility(View.GONE);
            holder.image7.setVisibility(View.GONE);
            holder.image8.setVisibility(View.GONE);
            holder.image9.setVisibility(View.GONE);

            if (!(list.get(position).getPicList().get(0).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }
            if (!(list.get(position).getPicList().get(1).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!(list.get(position).getPicList().get(2).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }

        } else if (list.get(position).getPicList().size() == 2) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.GONE);
            holder.image4.setVisibility(View.GONE);
            holder.image5.setVisibility(View.GONE);
            holder.image6.setVisibility(View.GONE);
            holder.image7.setVisibility(View.GONE);
            holder.image8.setVisibility(View.GONE);
            holder.image9.setVisibility(View.GONE);

            if (!(list.get(position).getPicList().get(0).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }
            if (!(list.get(position).getPicList().get(1).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }

        } else if (list.get(position).getPicList().size() == 1) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
            holder.image4.setVisibility(View.GONE);
            holder.image5.setVisibility(View.GONE);
            holder.image6.setVisibility(View.GONE);
            holder.image7.setVisibility(View.GONE);
            holder.image8.setVisibility(View.GONE);
            holder.image9.setVisibility(View.GONE);

            if (!(list.get(position).getPicList().get(0).getPic().startsWith("http"))) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }
        } else {
            // Nothing is loaded in this case, so the row makes no image requests.
            holder.image.setVisibility(View.GONE);
            holder.image2.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
            holder.image4.setVisibility(View.GONE);
            holder.image5.setVisibility(View.GONE);
            holder.image6.setVisibility(View.GONE);
            holder.image7.setVisibility(View.GONE);
            holder.image8.setVisibility(View.GONE);
            holder.image9.setVisibility(View.GONE);
        }

        // Listeners are set on all nine slots even when a slot is hidden; a GONE view receives no
        // taps. Each one opens FindListPicView with the whole row bean, its picture list and the
        // slot's 1-based number.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                // The bean goes in a Bundle as Serializable, while the picture list goes as a
                // separate extra cast to Serializable; that cast succeeds only if the list's
                // runtime class implements Serializable.
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                // One-based: the first slot sends 1, not 0, so the number is the picture index
                // plus one.
                intent.putExtra("position", 1);
                context.startActivity(intent);
            }
        });

        // Same as slot one except for the position extra, which matches the slot's number in the
        // layout.
        holder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 2);
                context.startActivity(intent);
            }
        });

        holder.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 3);
                context.startActivity(intent);
            }
        });

        holder.image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 4);
                context.startActivity(intent);
            }
        });

        holder.image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 5);
                context.startActivity(intent);
            }
        });

        holder.image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 6);
                context.startActivity(intent);
            }
        });

        holder.image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 7);
                context.startActivity(intent);
            }
        });

        holder.image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 8);
                context.startActivity(intent);
            }
        });

        // The last slot sends 9, the highest value any slot sends; it shows picture index 8.
        holder.image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 9);
                context.startActivity(intent);
            }
        });

        // Remaining stock is num minus saleNum, both parsed from strings, and the marker is hidden
        // only when something remains. For num 10 and saleNum 7 the result 3 hides it; for 10 and
        // 10, or 10 and 12, it is shown. A string that parseInt cannot read, or null, throws and
        // ends the bind there.
        if ((Integer.parseInt(list.get(position).getNum()) - Integer.parseInt(list.get(position).getSaleNum())) > 0) {
            holder.iv_finish.setVisibility(View.GONE);
        } else {
            holder.iv_finish.setVisibility(View.VISIBLE);
        }

        // A new ShareListener is made on each bind with this row's pictures, content and bean, so
        // a recycled holder's share button always refers to the row it shows now.
        holder.ll_share.setOnClickListener(new ShareListener(list.get(position).getPicList(), list.get(position).getContent(), list.get(position)));

        // Opens SupplyDetail with the row bean in a Bundle and its id as a separate extra.
        holder.ll_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SupplyDetail.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        holder.title.setText(list.get(position).getContent());
        // Prices arrive as strings and are shown with exactly two decimals after a currency sign,
        // so 12.5 becomes ¥12.50 and 3 becomes ¥3.00. A value that parseDouble cannot read throws
        // and ends the bind.
        holder.tv_money.setText("¥" + new DecimalFormat("0.00").format(Double.parseDouble(list.get(position).getPrice())));
        holder.tv_price.setText("¥" + new DecimalFormat("0.00").format(Double.parseDouble(list.get(position).getSinglePrice())));

        // Stored last so onClick can recover the row index; it is overwritten each time the holder
        // is bound to another row.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Follows whatever list object the adapter holds now, so a change made through the public
        // list field shows up only after a notify call.
        return list.size();
    }

    public FindBean getItem(int position) {
        // Returns null for an index at or past the end instead of throwing; a negative index still
        // reaches list.get and throws.
        return position < list.size() ? list.get(position) : null;
    }

    /**
     * Passing null turns whole-row taps back into no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Downloads imageurl on the calling thread and decodes the body into a Bitmap. Android rejects
     * network I/O on the main thread, which is why Task calls this from doInBackground. Any
     * exception, such as a malformed URL or a failed request, is printed and gives null.
     * decodeStream also returns null for data it cannot decode.
     */
    @SuppressWarnings("deprecation")
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            // Six seconds for connecting only; no read timeout is set here.
            connection.setConnectTimeout(6000); //设置超时
            connection.setDoInput(true);
            // Skips the HTTP cache, so each call goes to the network.
            connection.setUseCaches(false);  //不缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);//根据Url连接获取输入流并解码成图片
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;

    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the adapter. It reacts only to message code 291, which Task posts when its download
     * ends; any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                // From Android N on, images go into the folder from FileUtils after init; older
                // versions write to a Test folder at the root of external storage. The same split
                // is repeated below when paths are built, so saving and collecting point at the
                // same folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtils.init();
                    // Saves the shared bitmap before checking for the target app, so the file is
                    // written even when the flow ends at the not-installed message.
                    SavaImage(bitmap, FileUtils.getFileDir() + File.separator + "Test");
                } else {
                    SavaImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/Test");
                }
                // Checked only after saving. When the package is missing, the handler shows a
                // bottom message through showText instead of sharing.
                boolean weixin = isWeixinAvilible(context);

                if (weixin) {

                    // Publishes the row being shared on a static field of FragmentSupply before
                    // the intent is started.
                    FragmentSupply.productBean = list.get(currentposition);
                    Intent wechatIntent = new Intent();
                    // An explicit component in an external package. startActivity throws
                    // ActivityNotFoundException if that activity cannot be found, even when
                    // isWeixinAvilible returned true.
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    wechatIntent.setComponent(comp);
                    // Holds URIs only for files that are found on disk.
                    ArrayList<Uri> imageUris = new ArrayList<>();
                    // Cleared first so that paths from an earlier share do not carry over into
                    // this one.
                    picPaths.clear();
                    picList = list.get(currentposition).getPicList();
                    // Builds one expected path per picture, numbered from 1; a row with three
                    // pictures gives Test/1.png, Test/2.png and Test/3.png in the chosen folder.
                    for (int i = 0; i < picList.size(); i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileUtils.init();
                            picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf(i + 1) + ".png");
                        } else {
                            picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                        }
                    }

                    // Only files that already exist are shared, and FileUtils.getUriForFileUri
                    // turns each into a Uri to hand to the receiving app.
                    for (String path : picPaths) {
                        File file = new File(path);
                        if (file.exists()) {
                            imageUris.add(FileUtils.getUriForFileUri(context, file));
                        }
                    }
                    // With no existing file, the handler stops here without starting anything or
                    // showing a message.
                    if (imageUris.size() != 0) {
                        // The action string and the stream key are the literal values of
                        // Intent.ACTION_SEND_MULTIPLE and Intent.EXTRA_STREAM, and the row's
                        // content text is added under the extra key Kdescription.
                        wechatIntent.setAction("android.intent.action.SEND_MULTIPLE");
                        wechatIntent.setType("image/*");
                        wechatIntent.putExtra("android.intent.extra.STREAM", imageUris);
                        wechatIntent.putExtra("Kdescription", list.get(currentposition).getContent());
                        context.startActivity(wechatIntent);
                    }
                } else {
                    showText("您还未安装微信客户端");
                }
            }
        }
    };

    /**
     * Creates the folder with mkdir, which makes only the last path level, then writes bmp into
     * that folder under the current imageNum with a .png ending. The data written is JPEG at
     * quality 100. If bmp is null, the output file is already open when compress is called, so the
     * NullPointerException is caught and printed and an empty file is left behind.
     */
    public void SavaImage(Bitmap bmp, String path) {

        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path + "/" + String.valueOf(imageNum) + ".png");
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Closed in finally so the stream is released whether or not compress succeeds.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs one download: params[0] is the image URL, and any later parameters are ignored. The
     * image is fetched on a worker thread into the shared bitmap field. onPostExecute then runs on
     * the main thread and signals the handler, which saves the image and shares it.
     */
    class Task extends AsyncTask<String, Integer, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // Assigns to the adapter's field rather than a local, so the handler can read the
            // result after the message arrives.
            bitmap = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Code 291 is the only one the handler reacts to; changing it here means changing the
            // check in handleMessage too.
            Message msg = new Message();
            msg.what = 291;
            handler.sendMessage(msg);
        }
    }

    /**
     * Holds one row's pictures, content text and bean, captured at bind time, and forwards them on
     * tap to the static FragmentSupply.instance. That static instance must be set when the share
     * button is tapped.
     */
    private class ShareListener implements View.OnClickListener {

        private List<FindBean.PicListBean> bean;
        private String ms = "";
        private FindBean productsBean;

        public ShareListener(List<FindBean.PicListBean> bean, String ms, FindBean bean1) {
            this.bean = bean;
            this.ms = ms;
            this.productsBean = bean1;
        }

        @Override
        public void onClick(View v) {
            FragmentSupply.instance.shareCircle(bean, ms, productsBean);
        }
    }

    /**
     * Shows msg in a ToastDialog placed at the bottom of its window and dismisses it after 2000
     * ms. The delay uses a new Handler on the calling thread, so the caller needs a Looper, as the
     * main thread has. Any exception from dismiss is printed rather than thrown.
     */
    public void showText(String msg) {
        final ToastDialog dialog = new ToastDialog(context, msg);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          try {
                                              dialog.dismiss();
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }


                                      }
                                  }


                , 2000);
    }
}
