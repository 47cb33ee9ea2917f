/*
 * Gates the vertical scrolling of a GridLayoutManager with one flag; layout and span handling are
 * unchanged.
 */
package com.elratro.common.widgets.wzRecycleView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 纵向滚动可关闭的网格布局管理器。默认可滚动（独立列表用）；放在 ScrollView 里时
 * 列表已全部展开，关掉后由外层滚动。
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        isScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a grid whose orientation rules out vertical scrolling
        // stays non-scrolling even with the flag on.
        return isScrollEnabled && super.canScrollVertically();
    }
}
