/*
 * Shows a horizontally scrolling row of text tabs tied to a ViewPager. setViewPager registers an
 * internal page listener and builds one tab per adapter page. A tab click sets the pager's current
 * item, and the resulting page change comes back through that listener to mark the matching tab
 * selected and scroll it to the centre. A caller's own listener receives every pager event, after
 * the tab state is updated. Tabs are built only in setViewPager, so a later change to the adapter
 * needs another call.
 */
package com.elratro.common.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elratro.R;

/**
 * 绑定 ViewPager 的横向标签栏：每页一个 TextView，文字取适配器的 getPageTitle；
 * 点标签切到该页，翻页时选中对应标签并滚到可见处。
 */
public class TabPageIndicator extends HorizontalScrollView {

    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The caller's listener; it may be null, and it may be set before or after setViewPager.
     */
    private ViewPager.OnPageChangeListener listener;

    // 监听 ViewPager，更新选中标签后转给调用者设置的监听
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The tab is updated before the caller is told, so the caller's listener already sees
            // the new selection.
            setCurrentTab(position);
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        // The inner LinearLayout is the scroll view's only child, since HorizontalScrollView
        // accepts one; every tab is added to it.
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Detaching from the old pager first means one indicator is never driven by two
            // pagers.
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // pager must be non-null, and its adapter should already be set, because the tabs are
        // built from it right away.
        pager.addOnPageChangeListener(pageListener);
        buildTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void buildTabs() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter, no tabs are built, but the old ones are still cleared.
        int count = adapter == null ? 0 : adapter.getCount();
        // Paddings of 16dp and 10dp converted to pixels; at a density of 2.0 they become 32 px and
        // 20 px.
        int padH = (int) (16 * getResources().getDisplayMetrics().density);
        int padV = (int) (10 * getResources().getDisplayMetrics().density);
        // The selected state is listed first so it matches first; every other state falls through
        // to the empty set and gets the fixed fallback color.
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getResources().getColor(R.color.project_main_color), 0xFF333333});
        for (int i = 0; i < count; i++) {
            // A final copy of i is captured by the click listener, which reads it after the loop
            // has moved on.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setTextColor(colors);
            tab.setPadding(padH, padV, padH, padV);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click only moves the pager; the tab selection follows through
                    // onPageSelected.
                    viewPager.setCurrentItem(index);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page, so the indicator also matches a pager that does not
        // start on page 0.
        setCurrentTab(viewPager.getCurrentItem());
    }

    // 选中第 index 个标签，并把它滚到中间
    private void setCurrentTab(int index) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Every tab is reset so that exactly one is selected; an index out of range leaves
            // none selected.
            tabLayout.getChildAt(i).setSelected(i == index);
        }
        final View tab = tabLayout.getChildAt(index);
        if (tab != null) {
            // Posted so the scroll runs after layout, when tab and view widths are known; right
            // after the tabs are built, getLeft and getWidth are still 0.
            post(new Runnable() {
                @Override
                public void run() {
                    // Lines up the tab's centre with the view's centre. A tab at left 500 and
                    // width 100 in a 400-wide view scrolls to 500 - 150 = 350.
                    // HorizontalScrollView clamps values outside the content range.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
