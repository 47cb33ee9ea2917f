/*
 * A fixed-height ScrollView listing AddressListBean addresses one per row, padded above and below
 * by offset blank rows so the first and last real rows can sit in the middle slot. Scroll position
 * drives the selection: scroll Y divided by the row height, rounded, is the selected index, and
 * refreshColors recolours the rows. After a finger lifts, the snap runnable polls every 50ms until
 * scrolling stops, then scrolls to the selected row's exact position; setSeletion and row clicks
 * scroll there directly.
 */
package com.elratro.common.widgets.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elratro.module.common.address.bean.AddressListBean;

import java.util.ArrayList;
import java.util.List;

//地址滚轮：竖向滚动的地址列表（显示getAddress），停下时对齐到一项，中间一项为选中项；点一项也会选中它
public class AddressWheelView extends ScrollView {
    private final LinearLayout views;
    private final List<AddressListBean> items = new ArrayList<>();
    private int offset = 1;//选中项上下各显示几项
    private int selectedIndex;//选中项在items中的下标
    private final int itemHeight;//每项的高度（px）

    public AddressWheelView(Context context) {
        this(context, null);
    }

    public AddressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40dp per row, e.g. 120px at density 3; scroll targets and the view height are multiples
        // of it.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
        // Rebuilds the rows so the number of blank rows matches; fill's requestLayout lets
        // onMeasure apply the new height.
        fill();
    }

    public void setItems(List<AddressListBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Resets selection and scroll together so they agree with the new list.
        selectedIndex = 0;
        scrollTo(0, 0);
        fill();
    }

    //选中第index项，并滚到中间
    public void setSeletion(final int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        refreshColors();
        // Posted so the scroll runs after pending layout, when the rows have their heights.
        // Because offset blank rows come first, scrolling to index * itemHeight puts that row in
        // the middle: with offset 1 and index 2, the visible rows are item 1, item 2, item 3.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, index * itemHeight);
            }
        });
    }

    //选中项，没有内容时为null
    public AddressListBean getSeletedItem() {
        // selectedIndex is reset by setItems, bounds-checked in setSeletion and clamped in
        // onScrollChanged, which keeps it inside items.
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    //上下各offset个空行，中间是各个地址
    private void fill() {
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        for (int i = 0; i < items.size(); i++) {
            TextView row = createRow(items.get(i).getAddress());
            // Copied into a final local so each click listener keeps its own row number.
            final int index = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSeletion(index);
                }
            });
            views.addView(row);
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        // Recolours right after rebuilding, since the new rows were created without the selected
        // colour.
        refreshColors();
        requestLayout();
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    //选中项深色，其他浅色
    private void refreshColors() {
        for (int i = 0; i < items.size(); i++) {
            // Item i comes after the offset leading blank rows, hence the shifted child index.
            TextView tv = (TextView) views.getChildAt(i + offset);
            tv.setTextColor(i == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    /**
     * The height spec is EXACTLY, so the parent's offer is ignored: offset 1 with 120px rows
     * always gives 360px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度固定为 2*offset+1 项
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (items.isEmpty()) {
            return;
        }
        // Rounds to the nearest row: with 120px rows, scroll 170 gives 1.42, so 1, and scroll 190
        // gives 1.58, so 2. Clamping keeps the index inside items.
        int index = Math.round((float) t / itemHeight);
        index = Math.max(0, Math.min(index, items.size() - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Drops any pending snap so repeated lifts leave only one poll running.
            removeCallbacks(snap);
            postDelayed(snap, 50);
        }
        return super.onTouchEvent(ev);
    }

    //松手后等滚动停下，再对齐到最近的一项
    private final Runnable snap = new Runnable() {
        // Scroll Y seen on the previous poll; it starts at -1, so the first run normally
        // reschedules once before comparing.
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // Still moving, for example during a fling, so check again in 50ms.
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            // Reset so the next release starts polling afresh.
            lastY = -1;
            // Settled between rows: scroll to the row chosen by onScrollChanged's rounding.
            if (y != selectedIndex * itemHeight) {
                smoothScrollTo(0, selectedIndex * itemHeight);
            }
        }
    };
}
