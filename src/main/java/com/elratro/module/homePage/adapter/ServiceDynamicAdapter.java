/*
 * Binds posted updates to a RecyclerView. Each row has collapsible text, a time, a picture area
 * chosen by picture count, and a delete button shown when ifShow is set. Row taps go through the
 * adapter itself, which is every row's click listener and reads the position stored in the row's
 * tag while binding. Picture taps open the preview screen with the whole bean and a 1-based
 * picture index. Delete taps go to WisdomCommunityDetail's static instance.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.widgets.dialog.ToastDialog;
import com.elratro.common.widgets.view.CollapsibleTextView;
import com.elratro.module.common.previewPictures.EvaluateListPicView;
import com.elratro.module.homePage.activity.WisdomCommunityDetail;
import com.elratro.module.homePage.bean.AdLifeDetailBean;

import java.util.List;

/********************
 * 类说明：同城发的动态适配器
 *
 *******************/
public class ServiceDynamicAdapter extends RecyclerView.Adapter<ServiceDynamicAdapter.SimpleAdapterViewHolder> implements
        View.OnClickListener {

    /**
     * Kept as passed to the constructor or setData. It must not be null, because getItemCount and
     * addData use it without a check.
     */
    private List<AdLifeDetailBean> list;
    private Context context;
    private DisplayImageOptions options;
    /**
     * Reassigned on every bind, so it points at the picture adapter of the most recently bound
     * row. The grid click listener is attached through it right after.
     */
    private DynamicPicsAdapter imageAdapter;
    private OnItemClickListener mOnItemClickListener = null;
    private boolean ifShow;

    public ServiceDynamicAdapter(List<AdLifeDetailBean> list, Context context, boolean ifShow) {
        this.list = list;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
        this.ifShow = ifShow;
    }

    public void setData(List<AdLifeDetailBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<AdLifeDetailBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Passes on the row position that onBindViewHolder stored as the item view's tag. Taps do
     * nothing while no listener is registered.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_dynamic_list_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        v.setOnClickListener(this);
        return vh;

    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {
        final AdLifeDetailBean bean = getItem(position);
        holder.tv.setFlag(false);
        holder.tv.setDesc(bean.getContent(), TextView.BufferType.NORMAL);
        holder.tv_time.setText(bean.getTime());
        // A missing or empty picture list hides all three picture views and clears imageAdapter,
        // so this row gets no grid click listener.
        if (bean.getPicList() == null || bean.getPicList().size() <= 0) {
            imageAdapter = null;
            holder.rv_grid.setVisibility(View.GONE);
            holder.iv_img.setVisibility(View.GONE);
            holder.iv_img_station.setVisibility(View.GONE);
        } else {
            // A single picture goes into the large image view. Its path is used as it is when it
            // starts with "http" and is prefixed with the image server base otherwise.
            if (bean.getPicList().size() == 1) {
                imageAdapter = new DynamicPicsAdapter(bean.getPicList(), context);
                holder.rv_grid.setVisibility(View.GONE);
                holder.iv_img.setVisibility(View.VISIBLE);
                holder.iv_img_station.setVisibility(View.GONE);
                if (bean.getPicList().get(0).getPic().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(bean.getPicList().get(0).getPic(), holder.iv_img, options);
                } else {
                    ImageLoader.getInstance().displayImage(NetworkConstants.IMG_SERVE + bean.getPicList().get(0).getPic(), holder.iv_img, options);
                }
            } else if (bean.getPicList().size() == 4) {
                // Exactly four pictures use a 2-column grid (two rows of two) and also show
                // iv_img_station. Any other count of two or more uses a 3-column grid, so five
                // pictures fill a row of three and a row of two.
                imageAdapter = new DynamicPicsAdapter(bean.getPicList(), context);
                holder.rv_grid.setLayoutManager(new GridLayoutManager(context, 2));
                holder.rv_grid.setAdapter(imageAdapter);
                holder.rv_grid.setVisibility(View.VISIBLE);
                holder.iv_img.setVisibility(View.GONE);
                holder.iv_img_station.setVisibility(View.VISIBLE);
            } else {
                imageAdapter = new DynamicPicsAdapter(bean.getPicList(), context);
                holder.rv_grid.setLayoutManager(new GridLayoutManager(context, 3));
                holder.rv_grid.setAdapter(imageAdapter);
                holder.rv_grid.setVisibility(View.VISIBLE);
                holder.iv_img.setVisibility(View.GONE);
                holder.iv_img_station.setVisibility(View.GONE);
            }
        }
        // The single image opens the preview at picture 1 with type 3, passing the bean as a
        // Serializable extra.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EvaluateListPicView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                intent.putExtra("position", 1);
                intent.putExtra("type", 3);
                context.startActivity(intent);
            }
        });

        if (imageAdapter != null) {
            imageAdapter.setOnItemClickListener(new DynamicPicsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition) {
                    Intent intent = new Intent(context, EvaluateListPicView.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    // Grid cells count from 0, but the preview position counts from 1, so the
                    // first cell opens picture 1.
                    intent.putExtra("position", itemPosition + 1);
                    intent.putExtra("type", 3);
                    context.startActivity(intent);
                }
            });
        }
        if (ifShow) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
        // The listener keeps the position from this bind. freshList rebinds every row, so kept
        // positions are renewed after a removal.
        holder.tv_delete.setOnClickListener(new DeleteListener(bean, position));
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns null instead of throwing when the position is past the end.
     */
    public AdLifeDetailBean getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public CollapsibleTextView tv;
        public ImageView iv_img;
        RecyclerView rv_grid;
        public TextView tv_time;
        public TextView  tv_delete;
        public ImageView iv_img_station;
        /**
         * Views are looked up and iv_img_station sized only when isItem is true, which
         * onCreateViewHolder always passes. The class is not static because it reads the adapter's
         * context.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                rv_grid = (RecyclerView) view.findViewById(R.id.rv_grid);
                tv = (CollapsibleTextView) view.findViewById(R.id.desc_collapse_tv);
                iv_img = (ImageView) view.findViewById(R.id.iv_img);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
                tv_delete = (TextView) view.findViewById(R.id.tv_delete);
                iv_img_station = (ImageView) view.findViewById(R.id.iv_img_station);
                ViewGroup.LayoutParams para;
                para = iv_img_station.getLayoutParams();
                // A square one third of the screen width less 35 dp. If 35 dp is 105 px on a 1080
                // px screen, each side is 325 px.
                para.width = (App.getInstance().getDisplayWidth() - DipToPx.dip2px(context, 35)) / 3;
                para.height = para.width;
                iv_img_station.setLayoutParams(para);
            }
        }
    }

    private class DeleteListener implements View.OnClickListener {
        private AdLifeDetailBean bean;
        private int delposition;

        public DeleteListener(AdLifeDetailBean bean, int position) {
            this.bean = bean;
            delposition = position;

        }

        @Override
        public void onClick(View v) {
            // Passes the item's id and the position kept at bind time to the detail screen's
            // static instance, which must be set whenever this button can be tapped.
            WisdomCommunityDetail.instance.delete(bean.getId(), delposition);
        }
    }

    //短暂弹出提示语
    public void showText(String msg) {
        // The dialog sits at the bottom and is dismissed after 2000 ms by a Handler on the calling
        // thread's Looper. Errors while showing or dismissing are only printed.
        final ToastDialog toastDialog = new ToastDialog(context, msg);
        toastDialog.getWindow().setGravity(Gravity.BOTTOM);
        try {
            toastDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    /**
     * Removes the entry and rebinds every row, which renews the positions held in row tags and
     * delete listeners.
     */
    public void freshList(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }
}
