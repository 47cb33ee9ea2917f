/*
 * Binds a list of WuLiuContent entries to timeline rows in a RecyclerView. Each row shows the
 * entry text, a date part and a time part cut from its time string, and a dot with top and bottom
 * connector lines. The first row gets the highlighted dot and dark text, later rows get the older
 * dot and grey text, and connectors are hidden at the ends of the list. Every row shares one click
 * listener, the adapter itself. It reads the row position stored as the view's tag during binding
 * and hands it to the OnItemClickListener, if one is set.
 */
package com.elratro.module.common.logistics.adapter;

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
import com.elratro.R;
import com.elratro.module.common.logistics.bean.LogisticsBean.WuLiuContent;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.SimpleAdapterViewHolder> implements View.OnClickListener{

    /**
     * The list is held by reference. setData replaces it, while addData appends into this same
     * list object, so addData needs a non-null list.
     */
    private List<WuLiuContent> list;
    private Context context;
    private DisplayImageOptions options;

    public void setData(List<WuLiuContent> list) {
        this.list = list;
        // This triggers a full rebind, which also recomputes which rows count as first and last.
        this.notifyDataSetChanged();
    }

    public void addData(List<WuLiuContent> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        View bottom;
        View top;
        TextView content;
        TextView time;
        TextView timeDetail;
        ImageView dian;

        /**
         * When isItem is false, no child views are looked up and every field stays null.
         * onCreateViewHolder always passes true.
         */
        public SimpleAdapterViewHolder(View holderView, boolean isItem) {
            super(holderView);
            if (isItem) {
                bottom = holderView.findViewById(R.id.v_bottom);
                top = holderView.findViewById(R.id.v_top);
                content = (TextView) holderView.findViewById(R.id.tv_content);
                time = (TextView) holderView.findViewById(R.id.tv_time);
                timeDetail = (TextView) holderView.findViewById(R.id.tv_time_detail);
                dian = (ImageView) holderView.findViewById(R.id.img_dian);
            }
        }
    }

    public LogisticsAdapter(List<WuLiuContent> list, Context context) {
        this.list = list;
        this.context = context;
        // Image options are built here with memory and disk caching, EXIF orientation applied and
        // plain bitmap display.
        options = new DisplayImageOptions.Builder()
        .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer()).build();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_flash_logistics_item, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
        // The adapter is the click listener for every row. The clicked position comes from the tag
        // set in onBindViewHolder, because the same view is reused for different positions.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
        // With a single item only this branch runs, and it hides the bottom connector too.
        if (position == 0) {
            holder.top.setVisibility(View.INVISIBLE);
            holder.dian.setImageResource(R.drawable.send_flash_logistics_link);
            // Hiding the bottom connector when only one entry exists means the single dot has no
            // line hanging from it.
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

        // The time string is expected to hold at least 11 characters. The first ten go to time and
        // everything from index 11 goes to timeDetail. For a 19-character value, characters 0–9
        // and 11–18 are shown and character 10 is dropped.
        WuLiuContent item = getItem(position);
        holder.content.setText(item.getContext());
        holder.time.setText(item.getTime().substring(0, 10));
		holder.timeDetail.setText(item.getTime().substring(11, item.getTime().length()));
		
        // The tag is refreshed on every bind so that a recycled view reports its current position
        // when clicked.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return list == null ? 0 : list.size();
    }

    public WuLiuContent getItem(int position) {
        // Positions past the end return null instead of throwing.
        if (position < list.size())
            return list.get(position);
        else {
            return null;
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener, clicks are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
