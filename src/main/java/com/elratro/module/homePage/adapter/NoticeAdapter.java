/*
 * Shows notice entries in a RecyclerView, binding each NoticeBean's title, time and content to
 * three text views of the notice_item layout. The list given to the constructor is the one shown
 * and the one that grows: addData appends to it in place and redraws every row.
 */
package com.elratro.module.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elratro.R;
import com.elratro.module.homePage.bean.NoticeBean;

import java.util.List;

/**
 * 通知消息列表：标题、时间、内容
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.SimpleAdapterViewHolder> {
    /**
     * Held by reference, so the caller's list and this adapter see the same entries.
     */
    private List<NoticeBean> list;
    private Context context;

    public NoticeAdapter(List<NoticeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends in place to the list passed to the constructor.
     */
    public void addData(List<NoticeBean> list) {
        this.list.addAll(list);
        // Notifying the whole set rebinds every row, not only the appended ones.
        notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_notice_title;
        TextView tv_notice_time;
        TextView tv_notice_content;

        public SimpleAdapterViewHolder(View view) {
            super(view);
            tv_notice_title = (TextView) view.findViewById(R.id.tv_notice_title);
            tv_notice_time = (TextView) view.findViewById(R.id.tv_notice_time);
            tv_notice_content = (TextView) view.findViewById(R.id.tv_notice_content);
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.notice_item, parent, false);
        return new SimpleAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
        // All three texts are set on every bind, because RecyclerView reuses the holders.
        NoticeBean bean = list.get(position);
        holder.tv_notice_title.setText(bean.getTitle());
        holder.tv_notice_time.setText(bean.getTime());
        holder.tv_notice_content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }
}
