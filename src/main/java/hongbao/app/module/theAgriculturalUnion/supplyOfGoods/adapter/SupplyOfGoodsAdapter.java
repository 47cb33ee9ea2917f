/*
 * Binds a list of FindBean supply items to RecyclerView rows built from supply_of_goods_item: up
 * to nine pictures loaded through Universal Image Loader, the content as title, the two prices
 * formatted to two decimals, a minimum-quantity label and a marker shown when nothing is left to
 * sell. Taps on a picture open FindListPicView, taps on the title area open SupplyDetail, taps on
 * the share area go to FragmentSupply.instance.shareCircle, and taps on the whole row go to an
 * OnItemClickListener through the position stored as the row's tag. A second path runs through
 * Task, handler and SavaImage: Task downloads one bitmap on a worker thread, and onPostExecute
 * posts message 0x123. The handler then saves that bitmap into a "Test" folder and, if package
 * com.tencent.mm is installed, sends the numbered image files it finds there for item
 * currentposition to a fixed activity in that package. The bitmap, currentposition, imageNum and
 * picPaths fields are the state shared along that path.
 */
package hongbao.app.module.theAgriculturalUnion.supplyOfGoods.adapter;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import hongbao.app.R;
import hongbao.app.common.data.mode.NetworkConstants;
import hongbao.app.common.utils.FileUtils;
import hongbao.app.common.widgets.dialog.ToastDialog;
import hongbao.app.module.find.activity.FindListPicView;
import hongbao.app.module.find.bean.FindBean;
import hongbao.app.module.theAgriculturalUnion.supplyOfGoods.FragmentSupply;
import hongbao.app.module.theAgriculturalUnion.supplyOfGoods.activity.SupplyDetail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SupplyOfGoodsAdapter extends RecyclerView.Adapter<SupplyOfGoodsAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    public static final int REQUEST_CODE = 0;
    /**
     * Backing data for every bind and for getItemCount; the constructor and setData store the
     * caller's list object itself, so addData appends into that same list.
     */
    public List<FindBean> list = new ArrayList<>();
    private Context context;
    /**
     * Set by handler to the pictures of item currentposition; only its size is used, to build the
     * expected file paths.
     */
    private List<FindBean.PicListBean> picList;
    /**
     * Built once in the constructor and passed to every displayImage call, so all nine slots share
     * memory and disk caching and EXIF-based rotation.
     */
    private final DisplayImageOptions options;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Number used by SavaImage as the file name; with the starting value 0 the file written is
     * "0.png" inside the target folder.
     */
    private int imageNum = 0;
    /**
     * Index into list that handler reads to choose the item whose pictures and content are shared;
     * it starts at 0.
     */
    private int currentposition = 0;
    /**
     * Cleared and rebuilt on each handler run, so paths from an earlier share do not carry over.
     */
    private List<String> picPaths = new ArrayList<String>();
    /**
     * Written by Task.doInBackground on a worker thread and read by handler on the thread of its
     * looper after onPostExecute; holds null when GetImageInputStream failed.
     */
    Bitmap bitmap;
    /**
     * Replaces the backing list with the given reference and redraws every row; because no copy is
     * made, later changes to the caller's list show up on the next notify.
     */
    public void setData(List<FindBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current backing list in place, then notifies a full data change, so every
     * visible row is rebound rather than only the new ones.
     */
    public void addData(List<FindBean> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set at the end of onBindViewHolder; the cast to int
        // unboxes it, so it relies on that tag being an Integer, which each bind guarantees.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    /**
     * Callback for taps on a whole row, receiving the row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Keeps the given list reference as the backing list and builds the shared image options once
     * for the adapter's lifetime.
     */
    public SupplyOfGoodsAdapter(List<FindBean> discoverEntities, Context context) {
        this.list = discoverEntities;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so the row gets the RecyclerView's
        // layout params while the RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.supply_of_goods_item, parent, false);
        //将创建的View注册点击事件
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        // One listener, the adapter itself, serves every row; rows are told apart only by the tag
        // written during bind.
        v.setOnClickListener(this);
        return vh;
    }

    /**
     * Every listener created here captures the bind position and calls list.get(position) only
     * when tapped, so it reads whatever item sits at that index at tap time.
     */
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {


        // Only picture counts 1 to 9 match a branch. A row with 0 or more than 9 pictures hides
        // all nine slots, so a recycled holder does not keep the images of the row it showed
        // before. Each branch shows the first N slots and hides the rest with GONE, so the grid
        // collapses instead of leaving gaps.
        if (list.get(position).getPicList().size() == 9) {
            // In the nine-picture case all slots are made visible explicitly, which undoes any
            // GONE left on a recycled holder by a row with fewer pictures.
            holder.image.setVisibility(View.VISIBLE);
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            holder.image4.setVisibility(View.VISIBLE);
            holder.image5.setVisibility(View.VISIBLE);
            holder.image6.setVisibility(View.VISIBLE);
            holder.image7.setVisibility(View.VISIBLE);
            holder.image8.setVisibility(View.VISIBLE);
            holder.image9.setVisibility(View.VISIBLE);

            // A picture value not starting with "http" is treated as a server-relative path and
            // prefixed with NetworkConstants.IMG_SERVE, so "a/b.jpg" becomes IMG_SERVE +
            // "a/b.jpg"; a value beginning with https also matches "http" and is passed through
            // unchanged.
            if (!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }

            if (!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            }
            if (!list.get(position).getPicList().get(5).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            }
            if (!list.get(position).getPicList().get(6).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            }
            if (!list.get(position).getPicList().get(7).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(7).getPic(), holder.image8, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(7).getPic(), holder.image8, options);
            }
            if (!list.get(position).getPicList().get(8).getPic().startsWith("http")) {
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

            if (!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }

            if (!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            }
            if (!list.get(position).getPicList().get(5).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            }
            if (!list.get(position).getPicList().get(6).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(6).getPic(), holder.image7, options);
            }
            if (!list.get(position).getPicList().get(7).getPic().startsWith("http")) {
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

            if (!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }

            if (!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            }
            if (!list.get(position).getPicList().get(5).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(5).getPic(), holder.image6, options);
            }
            if (!list.get(position).getPicList().get(6).getPic().startsWith("http")) {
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

            if (!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }

            if (!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(4).getPic(), holder.image5, options);
            }
            if (!list.get(position).getPicList().get(5).getPic().startsWith("http")) {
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

            if (!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }

            if (!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(3).getPic(), holder.image4, options);
            }
            if (!list.get(position).getPicList().get(4).getPic().startsWith("http")) {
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

            if (!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }

            if (!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(2).getPic(), holder.image3, options);
            }
            if (!list.get(position).getPicList().get(3).getPic().startsWith("http")) {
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

            if (!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }

            if (!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(1).getPic(), holder.image2, options);
            }
            if (!list.get(position).getPicList().get(2).getPic().startsWith("http")) {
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

            if (!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }

            if (!list.get(position).getPicList().get(1).getPic().startsWith("http")) {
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

            if (!list.get(position).getPicList().get(0).getPic().startsWith("http")) {
                ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + list.get(position).getPicList().get(0).getPic(), holder.image, options);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getPicList().get(0).getPic(), holder.image, options);
            }

        } else {
            // Reached for an empty picture list and for more than nine pictures; no image is
            // loaded, so nothing is requested for this row.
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
        // Each slot sends its own 1-based index as "position", so image3 sends 3; slots hidden
        // with GONE receive no taps, so the index sent never exceeds the number of pictures shown.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                // The whole item goes into the bundle under "bean" and the picture list separately
                // under "list"; the cast to Serializable needs the runtime list type to implement
                // it, otherwise it throws ClassCastException at tap time.
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 1);
                context.startActivity(intent);
            }
        });
        holder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 8);
                context.startActivity(intent);
            }
        });
        holder.image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FindListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("list", (Serializable) list.get(position).getPicList());
                intent.putExtra("position", 9);
                context.startActivity(intent);
            }
        });
        // Remaining stock is num minus saleNum, both parsed as ints: "10" and "3" give 7, so the
        // marker is hidden; "10" and "10" give 0, so it is shown. A value that is not an integer
        // string throws NumberFormatException and the bind fails.
        if (Integer.parseInt(list.get(position).getNum()) - Integer.parseInt(list.get(position).getSaleNum()) > 0) {
            holder.iv_finish.setVisibility(View.GONE);
        } else {
            holder.iv_finish.setVisibility(View.VISIBLE);
        }
        // A new ShareListener is built on each bind with the current item's picture list, content
        // and item, so a recycled row shares the item it now shows.
        holder.ll_share.setOnClickListener(new ShareListener(list.get(position).getPicList(), list.get(position).getContent(), list.get(position)));
        holder.ll_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SupplyDetail with the item under "bean" and its id as a separate "id"
                // extra.
                Intent productdetail = new Intent(context, SupplyDetail.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                productdetail.putExtras(bundle);
                productdetail.putExtra("id", list.get(position).getId());
                context.startActivity(productdetail);
            }
        });
        holder.title.setText(list.get(position).getContent());
        // Both prices are parsed as doubles and formatted with pattern "0.00": "12.5" becomes
        // "¥12.50" and "3" becomes "¥3.00". The decimal separator follows the default locale, and
        // a non-numeric value throws.
        holder.tv_money.setText("¥" + new DecimalFormat("0.00").format(Double.parseDouble(list.get(position).getPrice())));
        holder.tv_price.setText("¥" + new DecimalFormat("0.00").format(Double.parseDouble(list.get(position).getSinglePrice())));
        // The minimum quantity is inserted into the wholesale label as is, so a value of 5 shows
        // as "批发价(≥5件)".
        holder.tv_get.setText("批发价(≥" + list.get(position).getMinNum() + "件)");
        // Stores the position last so that onClick on the row root can recover it; it is rewritten
        // on every bind, so recycled rows report their new position.
        holder.itemView.setTag(position);

    }

    /**
     * Carries the item data captured at bind time and hands it to the static
     * FragmentSupply.instance on tap; if that field is null when tapped, the click throws.
     */
    private class ShareListener implements View.OnClickListener {

        private List<FindBean.PicListBean> bean;
        /**
         * Starts as an empty string but is always overwritten by the constructor argument.
         */
        private String ms = "";
        private FindBean productsBean;

        public ShareListener(List<FindBean.PicListBean> bean, String ms, FindBean productsBean) {
            this.bean = bean;
            this.ms = ms;
            this.productsBean = productsBean;
        }

        @Override
        public void onClick(View arg0) {
            FragmentSupply.instance.shareCircle(bean, ms, productsBean);
        }

    }

    @Override
    public int getItemCount() {
        // Reads the size of the backing list on each call, so a null list passed to the
        // constructor or setData fails here.
        return list.size();
    }


    /**
     * Returns null for positions at or past the end; a negative position is not checked and
     * reaches list.get, which throws.
     */
    public FindBean getItem(int pos) {
        return pos < list.size() ? list.get(pos) : null;
    }

    /**
     * Passing null turns off row-tap callbacks, since onClick checks for null before calling.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Looks up each child view once per holder; with isItem false no lookup happens and every view
     * field stays null, while onCreateViewHolder always passes true.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView address, title, phone,tv_money,tv_get,tv_price;
        public ImageView image, image2, image3, image4, image5, image6, image7, image8, image9;
        LinearLayout ll_share, ll_title_more;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                image = (ImageView) view.findViewById(R.id.iv_pic);
                image2 = (ImageView) view.findViewById(R.id.iv_pic2);
                image3 = (ImageView) view.findViewById(R.id.iv_pic3);
                image4 = (ImageView) view.findViewById(R.id.iv_pic4);
                image5 = (ImageView) view.findViewById(R.id.iv_pic5);
                image6 = (ImageView) view.findViewById(R.id.iv_pic6);
                image7 = (ImageView) view.findViewById(R.id.iv_pic7);
                image8 = (ImageView) view.findViewById(R.id.iv_pic8);
                image9 = (ImageView) view.findViewById(R.id.iv_pic9);
                title = (TextView) view.findViewById(R.id.tv_title);
                tv_money = (TextView) view.findViewById(R.id.tv_money);
                tv_price = (TextView) view.findViewById(R.id.tv_price);
                ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
                ll_title_more = (LinearLayout) view.findViewById(R.id.ll_title_more);
                iv_finish = (ImageView) view.findViewById(R.id.iv_finish);
                tv_get = (TextView) view.findViewById(R.id.tv_get);
            }

        }

        /**
         * Declared after the constructor but still assigned inside it, since field placement does
         * not affect assignment order.
         */
        public ImageView iv_finish;

    }
    /**
     * Created with no Looper argument, so it delivers messages on the looper of the thread that
     * constructs the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Only the code sent by Task.onPostExecute is handled; any other message is ignored.
            if (message.what == 0x123) {
                // On API 24 and above the folder is resolved through FileUtils after init,
                // otherwise under the external storage root; both paths end in a "Test" folder.
                if (Build.VERSION.SDK_INT >= 24) {
                    FileUtils.init();
                    SavaImage(bitmap, FileUtils.getFileDir() + File.separator + "Test");
                } else {
                    SavaImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/Test");
                }

                // The save above runs even when the package check fails; only the sharing step
                // depends on it.
                if (isWeixinAvilible(context)) {
                    // Publishes the item being shared through the static
                    // FragmentSupply.productBean before the share activity is started.
                    FragmentSupply.productBean = list.get(currentposition);
                    Intent intent = new Intent();
                    // Targets an explicit activity by package and class name; if that activity
                    // does not exist in the installed package, startActivity throws
                    // ActivityNotFoundException.
                    ComponentName comp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    intent.setComponent(comp);

                    ArrayList<Uri> imageUris = new ArrayList<>();
                    picPaths.clear();
                    picList = list.get(currentposition).getPicList();
                    // Builds one expected path per picture of the item, numbered from 1: an item
                    // with three pictures gives "Test/1.png", "Test/2.png" and "Test/3.png".
                    for (int i = 0; i < picList.size(); i++) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            FileUtils.init();
                            picPaths.add(FileUtils.getFileDir() + File.separator + "Test/" + String.valueOf(i + 1) + ".png");
                        } else {
                            picPaths.add(Environment.getExternalStorageDirectory().getPath() + "/Test/" + String.valueOf(i + 1) + ".png");
                        }
                    }
                    // Only files that exist on disk become URIs, through
                    // FileUtils.getUriForFileUri, so missing numbers are skipped instead of
                    // failing.
                    for (String path : picPaths) {
                        File file = new File(path);
                        if (file.exists()) {
                            Uri u = FileUtils.getUriForFileUri(context, file);
                            imageUris.add(u);
                        }
                    }
                    // When none of the expected files exists, nothing is launched and no message
                    // is shown.
                    if (imageUris.size() != 0) {
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, imageUris);//分享多张
                        // Passes the item's content as text alongside the images under the
                        // "Kdescription" key.
                        intent.putExtra("Kdescription", list.get(currentposition).getContent());
                        context.startActivity(intent);

                    }

                } else {
                    // Shown only when the package check fails.
                    showText("您还未安装微信客户端");
                }

            }
        }
    };

    /**
     * Blocking download of one image: a 6000 ms connect timeout and no HTTP cache. Any exception,
     * including a bad URL or a network error, is printed and null is returned. It must run off the
     * main thread, which is why Task calls it from doInBackground.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            inputStream = connection.getInputStream();
            // decodeStream also returns null when the response body is not a decodable image, so a
            // null result covers both failure kinds.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the bitmap to path + "/" + imageNum + ".png", so with imageNum 0 and path ".../Test"
     * the file is ".../Test/0.png". mkdir creates only the last folder level, so a missing parent
     * makes the open fail inside the try, where the exception is printed.
     */
    public void SavaImage(Bitmap bitmap, String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path + "/" + String.valueOf(imageNum) + ".png");
            // A null bitmap throws here and is caught by the handler below, leaving an empty file
            // behind; quality 100 is the highest the encoder accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle even when compress throws.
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
     * Takes the image URL as params[0] and ignores any further parameters; the download runs on a
     * worker thread, and onPostExecute runs on the main thread, which then hands control to
     * handler.
     */
    class Task extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            // Overwrites the shared bitmap field, so two overlapping tasks leave whichever
            // finished last.
            bitmap = GetImageInputStream(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Carries only the what code; the bitmap travels through the field instead of the
            // message.
            Message msg = new Message();
            msg.what = 0x123;
            handler.sendMessage(msg);
        }
    }

    /**
     * Scans every installed package for an exact name match and stops at the first hit; a null
     * package list counts as not installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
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
     * Shows ToastDialog at the bottom of the window and dismisses it after 2000 ms through a
     * Handler on the calling thread's looper; an exception from dismiss, for example when the
     * window is already gone, is caught and printed.
     */
    public void showText(String strMessage) {
        final ToastDialog toastDialog = new ToastDialog(context,
                strMessage);
        toastDialog.getWindow().setGravity(Gravity.BOTTOM);
        toastDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    toastDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
    }

}
