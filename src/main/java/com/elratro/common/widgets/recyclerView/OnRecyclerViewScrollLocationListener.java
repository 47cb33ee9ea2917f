/*
 * Callback contract for the grid manager's idle-scroll check: one method for resting at the start
 * edge, one for resting at the end edge.
 */
package com.elratro.common.widgets.recyclerView;

import android.support.v7.widget.RecyclerView;

/**
 * 列表停止滚动时所在位置的回调：到顶或到底。
 */
public interface OnRecyclerViewScrollLocationListener {

    void onTopWhenScrollIdle(RecyclerView mRecyclerView);

    void onBottomWhenScrollIdle(RecyclerView mRecyclerView);
}
