/*
 * A GridView that ignores the height its parent offers and measures against a huge AT_MOST limit,
 * so it takes the combined height of all its rows.
 */
package com.elratro.common.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//展开的GridView：高度为所有行的高度之和，放在ScrollView或列表项里也能全部显示
public class GridViewExtend extends GridView {

    public GridViewExtend(Context context) {
        super(context);
    }

    public GridViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewExtend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
