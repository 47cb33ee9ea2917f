/*
 * Shows a list of picture paths as square, center-cropped thumbnails in a RecyclerView, and
 * reports clicks by position to an optional listener. Each bind sizes the image from the display
 * width read once in the constructor, loads the path through Glide with a loading placeholder, and
 * stores the position in the item view's tag. onClick reads that tag back and forwards it.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elratro.R;
import com.elratro.common.base.App;
import com.elratro.common.data.mode.NetworkConstants;
import com.elratro.common.utils.DipToPx;

import java.util.List;

/**
 * 共享display option
 * 请在适配器的构造内容进行初始化
 */
public class EvaluatePicsAdapter extends RecyclerView.Adapter<EvaluatePicsAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {

    private List<String> list;
    private Context context;
    /**
     * The display width is read once when the adapter is built; later width changes are not picked
     * up by rows bound afterwards.
     */
    private int totalWidth;

    public EvaluatePicsAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        this.totalWidth = App.getInstance().getDisplayWidth();
    }

    /**
     * Replaces the list reference and redraws every thumbnail.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        // 因为是ViewHolder的itemView所以可以这么做
        if (mOnItemClickListener != null) {
            // The tag is the Integer position set during binding.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public static interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_pics, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        // The adapter is the single listener for all thumbnails, and each thumbnail is told apart
        // by its tag.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
        // Entries must be non-null, because startsWith is called on the entry below.
        final String picItem = getItem(position);
        ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
        // Four equal columns across the width minus 50 dp. For example, with a width of 1080 px
        // and 50 dp worth 150 px, each side is (1080 - 150) / 4 = 232 px, and the integer division
        // drops the remainder.
        lp.width = (totalWidth - DipToPx.dip2px(App.getInstance().getApplicationContext(), 50)) / 4;
        // Height copies width to keep each cell square.
        lp.height = lp.width;
        holder.imageView.setLayoutParams(lp);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        // Paths without "http" get the IMG_SERVE prefix. DiskCacheStrategy.ALL keeps both the
        // source and the resized result on disk.
        if (!picItem.startsWith("http")) {
            Glide.with(context).load(NetworkConstants.IMG_SERVE + picItem)
                    .placeholder(R.drawable.default_loading_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        } else {
            Glide.with(context).load(picItem)
                    .placeholder(R.drawable.default_loading_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        }
        // 我们把会用到的数据封装到了Tag里，主要是在点击事件中使用
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public String getItem(int position) {
        // Returns null at or past the end rather than throwing.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        /**
         * With isItem false imageView stays null; this adapter always passes true.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {

                imageView = (ImageView) view.findViewById(R.id.iv_img);
            }
        }
    }

}
