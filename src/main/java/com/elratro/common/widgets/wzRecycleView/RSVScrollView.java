/*
 * Overrides only child measurement. The height spec from the parent and the height already used
 * are discarded, so the child's height comes entirely from its own content.
 */
package com.elratro.common.widgets.wzRecycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 承载嵌套 RecyclerView 的 ScrollView：整页由它滚动，里面的列表（高度 wrap_content）
 * 全部展开，例如用 HomeLinearLayoutManager 的首页列表。内容以不带尺寸的 UNSPECIFIED 测量，
 * 列表才会排出所有条目，而不只是填满一屏。
 */
public class RSVScrollView extends ScrollView {

    public RSVScrollView(Context context) {
        super(context);
    }

    public RSVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RSVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // The width spec passes through unchanged. heightUsed is 0 because an UNSPECIFIED spec has
        // no limit to subtract from.
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
    }
}
