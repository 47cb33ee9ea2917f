/*
 * A GridLayoutManager with a helper that attaches a scroll listener to a RecyclerView and, each
 * time scrolling settles, reports whether the list rests at its start, its end, or both.
 */
package com.elratro.common.widgets.recyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * GridLayoutManager，可监听列表停止滚动时是否到顶/到底。
 */
public class ABaseGridLayoutManager extends GridLayoutManager {

    public ABaseGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * 给 recyclerView 加滚动监听：滚动停止时，到顶调用 onTopWhenScrollIdle，到底调用 onBottomWhenScrollIdle。
     */
    public void setOnRecyclerViewScrollListener(RecyclerView recyclerView, final OnRecyclerViewScrollLocationListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Dragging and settling states are ignored, as is a null listener, so checks run
                // only once motion has stopped.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
                    return;
                }
                // Reads this manager's orientation at every stop, so later setOrientation calls
                // are followed; direction -1 tests the start edge and 1 the end edge.
                boolean vertical = getOrientation() == VERTICAL;
                if (!(vertical ? rv.canScrollVertically(-1) : rv.canScrollHorizontally(-1))) {
                    listener.onTopWhenScrollIdle(rv);
                }
                // Both callbacks fire on the same stop when the content fits without scrolling.
                if (!(vertical ? rv.canScrollVertically(1) : rv.canScrollHorizontally(1))) {
                    listener.onBottomWhenScrollIdle(rv);
                }
            }
        });
    }
}
