/*
 * Adds an on/off switch to vertical scrolling. canScrollVertically is true only when the flag is
 * set and the base manager is vertical, so a horizontal instance stays unscrollable even after
 * setScrollEnabled(true).
 */
package com.elratro.module.homePage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 首页列表用的纵向 LinearLayoutManager。列表在 RSVScrollView 里全部展开，
 * 所以默认关闭自身的纵向滚动，由外层滚动；setScrollEnabled(true) 可打开。
 */
public class HomeLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = false;

    public HomeLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        isScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
