/*
 * Links a row of AlphaTabView children to a ViewPager in both directions. onFinishInflate collects
 * the direct AlphaTabView children in order and gives each a click handler that moves the pager to
 * that tab's position. setViewPager registers a page listener so the tab for the selected page is
 * marked selected and every other tab unselected. Tabs are gathered only at inflation, so only
 * tabs present in the inflated layout take part.
 */
package com.elratro.common.widgets.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签栏：直接子 View 中的 AlphaTabView 依次对应 ViewPager 的各页。
 * 点标签切到该页，翻页时选中对应标签。
 */
public class AlphaTabsIndicator extends LinearLayout {

    private final List<AlphaTabView> tabViews = new ArrayList<>();
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                // The index counts only AlphaTabView children, so other views between tabs do not
                // shift the page numbers.
                final int index = tabViews.size();
                tabViews.add((AlphaTabView) child);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewPager != null) {
                            // false switches pages without the smooth scroll animation.
                            viewPager.setCurrentItem(index, false);
                        }
                    }
                });
            }
        }
    }

    /**
     * 绑定 ViewPager（不替换它用 setOnPageChangeListener 设的监听），并选中当前页的标签。
     */
    public void setViewPager(ViewPager pager) {
        // Detaches from a previous pager so the indicator does not react to two pagers.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        // Syncs the tabs immediately, since registering the listener fires no event for the
        // current page.
        selectTab(pager.getCurrentItem());
    }

    // 第 index 个标签，没有时返回 null
    public AlphaTabView getTabView(int index) {
        return index >= 0 && index < tabViews.size() ? tabViews.get(index) : null;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            // A position with no tab leaves every tab unselected.
            tabViews.get(i).setSelected(i == position);
        }
    }
}
