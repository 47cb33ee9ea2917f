/*
 * Binds a product's pictures into RecyclerView cells sized as squares, three to a row, and reports
 * cell taps to an optional listener. onCreateViewHolder makes the adapter itself the click
 * listener of each cell's root view. onBindViewHolder stores the bound position in that view's
 * tag, and onClick reads the tag back to call the listener.
 */
package com.elratro.module.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.DipToPx;
import com.elratro.common.utils.ImageLoaderUtils;
import com.elratro.module.find.bean.FindBean;

import java.util.List;

/**
 * 发现商品的多张图片（网格）
 */
public class FindRWImageAdapter extends RecyclerView.Adapter<FindRWImageAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    private List<FindBean.PicListBean> list;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; taps are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public FindRWImageAdapter(List<FindBean.PicListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The position comes from the tag set in onBindViewHolder, so it is the position at
            // the last bind.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_rw_image_item, parent, false);
        // One listener, the adapter, serves every cell; the tag tells the cells apart.
        view.setOnClickListener(this);
        return new SimpleAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
        // 正方形，边长为（屏宽-60dp）的三分之一
        ViewGroup.LayoutParams lp = holder.iv_img.getLayoutParams();
        // Example: a 1080 px screen, with 60 dp being 180 px at density 3, gives (1080 - 180) / 3
        // = 300 px per side.
        lp.width = (App.getInstance().getDisplayWidth() - DipToPx.dip2px(context, 60)) / 3;
        lp.height = lp.width;
        holder.iv_img.setLayoutParams(lp);
        String pic = list.get(position).getPic();
        // Same rule as the detail list: http paths are kept, other paths get IMG_SERVE in front,
        // and null is passed on.
        if (pic != null && !pic.startsWith("http")) {
            pic = NetworkConstants.IMG_SERVE + pic;
        }
        ImageLoader.getInstance().displayImage(pic, holder.iv_img, ImageLoaderUtils.createOptions(R.drawable.default_img));
        // Set on every bind, so a recycled view reports its new position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;

        public SimpleAdapterViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
