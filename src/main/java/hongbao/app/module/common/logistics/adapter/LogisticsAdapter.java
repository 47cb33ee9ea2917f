/*
 * Feeds a RecyclerView that draws a logistics timeline, one row per WuLiuContent entry, each with
 * a dot, connectors above and below it, a description, a date and a time. Row 0 is drawn as the
 * current step, with black text and its own dot, and every later row is drawn in gray with a
 * different dot. setData swaps in a list and addData appends to it, and both redraw the whole
 * list. A tap on a row reaches the optional OnItemClickListener with the row position, which is
 * read from the row's tag.
 */
package hongbao.app.module.common.logistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import hongbao.app.R;
import hongbao.app.module.common.logistics.bean.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流时间轴
 */
public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.SimpleAdapterViewHolder>
        implements View.OnClickListener {

    private List<LogisticsBean.WuLiuContent> list;
    private Context context;
    /**
     * Universal Image Loader options that cache in memory and on disk and follow EXIF orientation.
     */
    private DisplayImageOptions options;

    public LogisticsAdapter(List<LogisticsBean.WuLiuContent> list, Context context) {
        this.list = list;
        this.context = context;
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * Keeps the caller's list object rather than a copy; null is allowed and counts as zero rows.
     */
    public void setData(List<LogisticsBean.WuLiuContent> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list object is current, which may be the one the caller passed to the
     * constructor or to setData; a new list is made only when none exists.
     */
    public void addData(List<LogisticsBean.WuLiuContent> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * One shared click listener serves every row; the position comes from the tag written in
     * onBindViewHolder, so it reflects the row's last binding.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.send_flash_logistics_item, viewGroup, false);

        // The view holder is always created with isItem true, so every view lookup runs.
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position) {
        // Row 0 hides the connector above its dot and the last row hides the one below, so the
        // line runs only between entries. A single-item list takes the first branch and also hides
        // its bottom connector.
        if (position == 0) {
            holder.top.setVisibility(View.INVISIBLE);
            holder.dian.setImageResource(R.drawable.send_flash_logistics_link);
            holder.bottom.setVisibility(getItemCount() == 1 ? View.GONE : View.VISIBLE);
            holder.content.setTextColor(Color.parseColor("#000000"));
            holder.time.setTextColor(Color.parseColor("#000000"));
            holder.timeDetail.setTextColor(Color.parseColor("#353535"));
        } else if (position != 0 && position == getItemCount() - 1) {
            holder.top.setVisibility(View.VISIBLE);
            holder.dian.setImageResource(R.drawable.send_flash_logistics_link_old);
            holder.bottom.setVisibility(View.GONE);
            holder.content.setTextColor(Color.parseColor("#888888"));
            holder.time.setTextColor(Color.parseColor("#888888"));
            holder.timeDetail.setTextColor(Color.parseColor("#888888"));
        } else {
            holder.top.setVisibility(View.VISIBLE);
            holder.dian.setImageResource(R.drawable.send_flash_logistics_link_old);
            holder.bottom.setVisibility(View.VISIBLE);
            holder.content.setTextColor(Color.parseColor("#888888"));
            holder.time.setTextColor(Color.parseColor("#888888"));
            holder.timeDetail.setTextColor(Color.parseColor("#888888"));
        }

        LogisticsBean.WuLiuContent item = getItem(position);
        holder.content.setText(item.getContext());
        // The time string is split by fixed index: characters 0 to 9 become the date and
        // everything from index 11 on becomes the time, skipping the separator at index 10. A
        // string shorter than 11 characters throws StringIndexOutOfBoundsException.
        holder.time.setText(item.getTime().substring(0, 10));
        holder.timeDetail.setText(item.getTime().substring(11, item.getTime().length()));
        // Stores the bound position for onClick to read back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so the RecyclerView never calls getItem in that case.
        return list == null ? 0 : list.size();
    }


    /**
     * Returns null for a position at or past the end of the list instead of throwing.
     */
    public LogisticsBean.WuLiuContent getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        View bottom, top;
        TextView content, time,timeDetail;
        ImageView dian;

        /**
         * If isItem is false, the view fields stay null.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                bottom = view.findViewById(R.id.v_bottom);
                top = view.findViewById(R.id.v_top);
                content = (TextView) view.findViewById(R.id.tv_content);
                time = (TextView) view.findViewById(R.id.tv_time);
                timeDetail = (TextView) view.findViewById(R.id.tv_time_detail);
                dian = (ImageView) view.findViewById(R.id.img_dian);
            }
        }

    }
}
