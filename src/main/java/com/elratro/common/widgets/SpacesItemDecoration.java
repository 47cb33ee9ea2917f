/*
 * Gives each RecyclerView item a gap of space pixels on the left, right and bottom, and a top gap
 * only to items in the first row, so gaps between rows are not doubled.
 */
package com.elratro.common.widgets;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距（像素）：每项左右下留 space，第一行再留上边距。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout managers other than GridLayoutManager count as one column, so only position 0
        // gets a top gap; with 3 spans, positions 0 to 2 do.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // A view without an adapter position reports -1, which is below spanCount and so also gets
        // the top gap.
        outRect.top = parent.getChildAdapterPosition(view) < spanCount ? space : 0;
    }
}
