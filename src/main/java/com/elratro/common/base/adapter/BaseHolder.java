/*
 * Base ViewHolder that turns clicks on its root_layout into item-index callbacks. A subclass
 * assigns root_layout, then setPosition or setOnRecyclerViewListener stores the listener and
 * registers this holder as the layout's click listener. After that, onClick forwards the stored
 * position to the listener.
 */
package com.elratro.common.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

//所有ViewHolder的基类
public abstract class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public ViewGroup root_layout;

    public int position;

    private BaseRecyclerAdapter.OnRecyclerViewListener onRecyclerViewListener;

    public abstract BaseRecyclerAdapter.OnRecyclerViewListener getOnRecyclerViewListener();

    public BaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * This replaces any listener given earlier through setOnRecyclerViewListener with whatever
     * getOnRecyclerViewListener returns, so the order of calls decides which listener is used. If
     * root_layout is null, no click listener is registered.
     */
    public void setPosition(int position) {
        this.position = position;
        onRecyclerViewListener = getOnRecyclerViewListener();
        if (root_layout != null) {
            root_layout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (onRecyclerViewListener != null) {
            onRecyclerViewListener.onItemClick(position);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return onRecyclerViewListener != null && onRecyclerViewListener.onItemLongClick(position);
    }

    public void setOnRecyclerViewListener(BaseRecyclerAdapter.OnRecyclerViewListener listener) {
        this.onRecyclerViewListener = listener;
        if (root_layout != null) {
            root_layout.setOnClickListener(this);
        }
    }
}
