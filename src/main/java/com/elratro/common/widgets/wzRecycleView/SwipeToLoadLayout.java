/*
 * Shifts the target list vertically by an offset to reveal a header above it or a footer below it.
 * The shift is driven either by touch or by setRefreshing/setLoadingMore. startDrag picks a drag
 * direction once per gesture, onTouchEvent turns finger travel into an offset through onDrag, and
 * release compares that offset with the trigger distance to either enter a state or snap back.
 * moveTo is the only writer of offset and requests layout, and onLayout positions all three
 * children from it. refreshing and loadingMore exclude each other, and no drag starts while either
 * is set.
 */
package com.elratro.common.widgets.wzRecycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.elratro.R;

/**
 * 下拉刷新 + 上拉加载布局。
 * 子 View 按 id 约定：swipe_target（列表，必需），swipe_refresh_header（可选，放在列表上方），
 * swipe_load_more_footer（可选，放在列表下方）。头尾 View 若实现 SwipeTrigger /
 * SwipeRefreshTrigger / SwipeLoadMoreTrigger，会收到各阶段回调。
 * 列表不能再向上滚时下拉，松手超过阈值调用 onRefresh；列表不能再向下滚时上拉，松手超过阈值调用 onLoadMore。
 * setRefreshing(true) / setLoadingMore(true) 同样会调用监听，false 结束该状态。
 */
public class SwipeToLoadLayout extends ViewGroup {

    /**
     * headerView and footerView may be null. targetView is dereferenced without a check in
     * onMeasure, onLayout and startDrag, so the swipe_target child must exist.
     */
    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private boolean refreshing;
    private boolean loadingMore;

    // 列表的纵向偏移：大于 0 为下拉，小于 0 为上拉
    private int offset;
    private final int touchSlop;
    /**
     * 64 dp in pixels, for example 192 px at density 3. It serves as the trigger distance when
     * there is no header or footer, or when it measured 0 high.
     */
    private final int defaultDistance;

    /**
     * Moved by touchSlop once a drag starts, so the offset starts from 0 instead of jumping by the
     * slop.
     */
    private float downY;
    // 拖动方向：1 下拉，-1 上拉，0 未拖动
    private int dragDirection;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        targetView = findViewById(R.id.swipe_target);
        // 头尾的 id 只有布局声明了才会生成，所以按名字查
        headerView = findChildByName("swipe_refresh_header");
        footerView = findChildByName("swipe_load_more_footer");
    }

    private View findChildByName(String name) {
        // getIdentifier returns 0 when the package has no such id, and that maps to null.
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * true：进入刷新状态并调用 onRefresh（正在刷新或加载时忽略）；false：结束刷新。
     */
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            if (refreshing || loadingMore) {
                return;
            }
            refreshing = true;
            // The header is shown fully before the callbacks run. With no header the offset stays
            // 0, yet the listener still fires.
            moveTo(headerView != null ? headerView.getMeasuredHeight() : 0);
            if (headerView instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) headerView).onRefresh();
            }
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else if (refreshing) {
            refreshing = false;
            // onComplete comes while the header is still visible; onReset comes only after the
            // offset is back at 0.
            if (headerView instanceof SwipeTrigger) {
                ((SwipeTrigger) headerView).onComplete();
            }
            moveTo(0);
            if (headerView instanceof SwipeTrigger) {
                ((SwipeTrigger) headerView).onReset();
            }
        }
    }

    /**
     * true：进入加载状态并调用 onLoadMore（正在刷新或加载时忽略）；false：结束加载。
     */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore) {
            if (refreshing || loadingMore) {
                return;
            }
            loadingMore = true;
            // A negative offset pulls the list up by the footer height, exposing the footer below
            // it.
            moveTo(footerView != null ? -footerView.getMeasuredHeight() : 0);
            if (footerView instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) footerView).onLoadMore();
            }
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        } else if (loadingMore) {
            loadingMore = false;
            if (footerView instanceof SwipeTrigger) {
                ((SwipeTrigger) footerView).onComplete();
            }
            moveTo(0);
            if (footerView instanceof SwipeTrigger) {
                ((SwipeTrigger) footerView).onReset();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The list is forced to fill exactly the area inside the padding. The header and footer
        // are measured from their own layout params.
        targetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
        if (footerView != null) {
            measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // With paddingTop 0, offset 150 and a 120 px header, the list starts at 150 and the header
        // occupies 30 to 150.
        int top = getPaddingTop() + offset;
        int bottom = top + targetView.getMeasuredHeight();
        targetView.layout(left, top, left + targetView.getMeasuredWidth(), bottom);
        // 头在列表上方，尾在列表下方，随偏移露出
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(),
                    left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(),
                    bottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // downY is recorded on every gesture. Interception turns true only after startDrag
                // sets a direction, and from then on the events go to this layout instead of the
                // list.
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDrag(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down arriving here means no child took it, so returning true keeps the rest of
                // the gesture coming to this method.
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    startDrag(dy);
                }
                if (dragDirection == 1) {
                    // The offset is half the travel from the slop-shifted start. For example, down
                    // at 100 with slop 24 moves downY to 124, and a finger at 424 gives 150. The
                    // clamp stops a pull-down from turning into a pull-up.
                    onDrag(headerView, Math.max(0, (int) (dy / 2)));
                } else if (dragDirection == -1) {
                    onDrag(footerView, Math.min(0, (int) (dy / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that actually started a drag is released; plain taps just reset
                // the direction.
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // 判断能否开始拖动：下拉要求列表已到顶，上拉要求列表已到底
    private void startDrag(float dy) {
        // No new drag starts while a refresh or load is in progress.
        if (refreshing || loadingMore) {
            return;
        }
        // A pull-down needs a refresh listener and a list that cannot scroll further up, that is,
        // a list at its top. The pull-up branch mirrors this at the bottom.
        if (dy > touchSlop && onRefreshListener != null && !targetView.canScrollVertically(-1)) {
            dragDirection = 1;
            downY += touchSlop;
            if (headerView instanceof SwipeTrigger) {
                ((SwipeTrigger) headerView).onPrepare();
            }
        } else if (dy < -touchSlop && onLoadMoreListener != null && !targetView.canScrollVertically(1)) {
            dragDirection = -1;
            downY -= touchSlop;
            if (footerView instanceof SwipeTrigger) {
                ((SwipeTrigger) footerView).onPrepare();
            }
        }
    }

    private void onDrag(View trigger, int newOffset) {
        moveTo(newOffset);
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onMove(newOffset, Math.abs(newOffset) >= distanceOf(trigger), false);
        }
    }

    // 松手：超过阈值进入刷新/加载，否则回到原位
    private void release() {
        View trigger = dragDirection == 1 ? headerView : footerView;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onRelease();
        }
        // A null trigger falls back to defaultDistance. With a 120 px header, offset 130 starts a
        // refresh, while 100 snaps back.
        if (Math.abs(offset) >= distanceOf(trigger)) {
            if (dragDirection == 1) {
                // setRefreshing moves the offset to the header height, so an over-pull of 130
                // settles at 120.
                setRefreshing(true);
            } else {
                setLoadingMore(true);
            }
        } else {
            moveTo(0);
            if (trigger instanceof SwipeTrigger) {
                ((SwipeTrigger) trigger).onReset();
            }
        }
    }

    // 触发距离：有头/尾时为其高度，否则为默认值
    private int distanceOf(View trigger) {
        if (trigger != null && trigger.getMeasuredHeight() > 0) {
            return trigger.getMeasuredHeight();
        }
        return defaultDistance;
    }

    private void moveTo(int newOffset) {
        // Equal values are skipped, so moves that leave the offset unchanged cause no layout pass.
        if (offset != newOffset) {
            offset = newOffset;
            requestLayout();
        }
    }
}
