/*
 * Abstract RecyclerView adapter that adds only a public listener slot. Subclasses still create,
 * bind and count items. The listener's boolean long-press result is the value
 * BaseHolder.onLongClick returns.
 */
package com.elratro.common.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

//所有RecyclerAdapter的基类
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    public OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.onRecyclerViewListener = listener;
    }

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public abstract int getItemCount();

    //RecycleView总的事件类，包括点击事件，长按事件
    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }
}
