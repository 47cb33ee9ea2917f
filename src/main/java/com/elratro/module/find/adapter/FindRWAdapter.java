/*
 * Binds FindBean posts to RecyclerView cards inflated from find_item_rw. Each card has an author
 * header (avatar, name and creation time), the content text and a price with two decimals. Its
 * pictures appear either as one large image or as a three-column grid run by a nested
 * FindRWImageAdapter. Tapping the single image or a grid tile opens FindListPicView with the bean,
 * its picture list and a one-based start position; tapping the avatar opens EssentialInformation
 * with the bean. Row clicks reach the listener set through setOnItemClickListener via the position
 * stored in the row view's tag.
 */
package com.elratro.module.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.elratro.R;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.widgets.view.CircleImageView;
import com.elratro.module.find.activity.EssentialInformation;
import com.elratro.module.find.activity.FindListPicView;
import com.elratro.module.find.bean.FindBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class FindRWAdapter extends RecyclerView.Adapter<FindRWAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    /**
     * This is the caller's own list object, not a copy, so addData appends into it.
     */
    private List<FindBean> list;
    private Context context;
    private DisplayImageOptions options;
    /**
     * Reassigned on each bind of a multi-picture item and read again later in that same bind to
     * attach the tile listener, so it only refers to the most recently bound grid.
     */
    private FindRWImageAdapter imageAdapter;
    public FindRWAdapter(List<FindBean> list, Context context)
    {
        this.list= list;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                //斜缓冲在SD卡
                .cacheOnDisk(true)
                //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    public void setData(List<FindBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void addData(List<FindBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(final View v) {
        // The position is the tag written at the end of onBindViewHolder.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_item_rw, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
        // Reads the list directly, so position must be below getItemCount.
        final FindBean infoBean = list.get(position);
        // The layout depends on the picture count. A null or empty list hides both picture views,
        // one picture shows iv_img alone, and two or more show the grid. Each branch sets both
        // visibilities because a recycled holder may still carry the other layout.
        if (infoBean.getPicList() != null && infoBean.getPicList().size() > 0) {
            if (infoBean.getPicList().size()==1) {
                holder.rv_grid.setVisibility(View.GONE);
                holder.iv_img.setVisibility(View.VISIBLE);
                // Relative paths get NetworkConstants.IMG_SERVE in front; values starting with
                // "http" are used as they are.
                if (!infoBean.getPicList().get(0).getPic().startsWith("http")) {
                    ImageLoader.getInstance()
                            .displayImage(NetworkConstants.IMG_SERVE + infoBean.getPicList().get(0).getPic(), holder.iv_img,
                                    options);
                } else {
                    ImageLoader.getInstance().displayImage(infoBean.getPicList().get(0).getPic(), holder.iv_img,
                            options);
                }
            }else {
                // A fresh grid adapter and a GridLayoutManager with span count 3 are created on
                // every bind, so five pictures fill one row of 3 and one row of 2.
                imageAdapter = new FindRWImageAdapter(infoBean.getPicList(), context);
                holder.rv_grid.setLayoutManager(new GridLayoutManager(context, 3));
                holder.rv_grid.setAdapter(imageAdapter);
                holder.rv_grid.setVisibility(View.VISIBLE);
                holder.iv_img.setVisibility(View.GONE);
            }
        }else {
            holder.rv_grid.setVisibility(View.GONE);
            holder.iv_img.setVisibility(View.GONE);
        }
        // Set on every bind, even when iv_img is hidden, so the click captures this row's bean and
        // not one from the holder's earlier use. Position 1 stands for the first picture, matching
        // tile 0 of the grid.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, FindListPicView.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",infoBean);
                intent.putExtras(bundle);
                intent.putExtra("list",(Serializable)infoBean.getPicList());
                intent.putExtra("position", 1);
                context.startActivity(intent);
            }
        });
        // only items with several pictures get their own grid adapter
        if (infoBean.getPicList() != null && infoBean.getPicList().size() > 1) {
            // This is the adapter created in the grid branch earlier in this call, because the
            // same more-than-one-picture condition led there.
            imageAdapter.setOnItemClickListener(new FindRWImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition) {
                    Intent intent = new Intent(context, FindListPicView.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", infoBean);
                    intent.putExtras(bundle);
                    intent.putExtra("list", (Serializable)infoBean.getPicList());
                    // Grid tiles count from zero but the viewer receives a one-based index: the
                    // third tile, itemPosition 2, opens at 3.
                    intent.putExtra("position", itemPosition + 1);
                    context.startActivity(intent);
                }
            });
        }
        // Without a supplier, the header is blanked and any pending avatar load is cancelled
        // before the drawable is cleared. This way a reused holder neither keeps nor later
        // receives the previous row's avatar.
        if (infoBean.getSupplier() != null) {
            holder.tv_shop_name.setText(infoBean.getSupplier().getUname());
            holder.tv_shop_time.setText(infoBean.getCreateTime());
            if (!infoBean.getSupplier().getPic().startsWith("http")) {
                ImageLoader.getInstance()
                        .displayImage(NetworkConstants.IMG_SERVE + infoBean.getSupplier().getPic(), holder.civ_shop_pic,
                                options);
            } else {
                ImageLoader.getInstance().displayImage(infoBean.getSupplier().getPic(), holder.civ_shop_pic,
                        options);
            }
        } else {
            holder.tv_shop_name.setText("");
            holder.tv_shop_time.setText("");
            ImageLoader.getInstance().cancelDisplayTask(holder.civ_shop_pic);
            holder.civ_shop_pic.setImageDrawable(null);
        }
        // Opens the information screen with the whole bean. It is re-set on each bind for the same
        // capture reason as the picture click.
        holder.civ_shop_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EssentialInformation.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", infoBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.title.setText(infoBean.getContent());
        // The price text is parsed as a double and printed with exactly two decimals, so "12.5"
        // becomes ¥12.50 and "3" becomes ¥3.00. Non-numeric text throws NumberFormatException.
        holder.tv_price.setText("¥" + new DecimalFormat("0.00").format(Double.parseDouble(infoBean.getPrice())));

        // Read back by onClick to report the row's position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_grid;
        TextView title;
        TextView tv_money;
        TextView tv_price;
        LinearLayout ll_title_more;
        ImageView iv_finish;
        ImageView iv_img;
        CircleImageView civ_shop_pic;
        TextView tv_shop_name;
        TextView tv_shop_time;
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                rv_grid = (RecyclerView) view.findViewById(R.id.rv_grid);
                title = (TextView) view.findViewById(R.id.tv_title);
                tv_money = (TextView) view.findViewById(R.id.tv_money);
                tv_price = (TextView) view.findViewById(R.id.tv_price);
                ll_title_more = (LinearLayout) view.findViewById(R.id.ll_title_more);
                iv_finish = (ImageView) view.findViewById(R.id.iv_finish);
                iv_img = (ImageView) view.findViewById(R.id.iv_img);
                civ_shop_pic = (CircleImageView) view.findViewById(R.id.civ_shop_pic);
                tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
                tv_shop_time = (TextView) view.findViewById(R.id.tv_shop_time);
                // The avatar view is configured with setIsCircle(false) and setRoundRect(5) once
                // per holder, since that same view is reused for every row bound to it.
                civ_shop_pic.setIsCircle(false);
                civ_shop_pic.setRoundRect(5);
            }
        }
    }

    public FindBean getItem(int position){
        // A position past the end yields null.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
