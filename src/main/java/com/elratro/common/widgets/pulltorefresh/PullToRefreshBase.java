/*
 * Stacks a tip TextView, the refreshable view built by the subclass and a second tip TextView in a
 * vertical LinearLayout, and turns vertical drags at the content's edges into pull-to-refresh
 * gestures. Touches first pass through onInterceptTouchEvent, which takes over the gesture once
 * startDrag sees a drag beyond the touch slop toward an edge the content cannot scroll past.
 * onTouchEvent then grows the header or footer to half the finger travel. On release, a tip at
 * least triggerDistance tall switches into the refreshing state and calls the listener; refreshing
 * blocks new drags until onRefreshComplete collapses both tips.
 */
package com.elratro.common.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可下拉刷新 / 上拉加载的容器：上方提示、可刷新的 View、下方提示竖向排列。
 * 内容已到顶时下拉、已到底时上拉，松手超过阈值回调 OnRefreshListener2，
 * 提示保持“正在刷新/正在加载”直到 onRefreshComplete()。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    // 允许的拉动方向
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        // 下拉刷新
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        // 上拉加载
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    // 拖动方向：1 下拉，-1 上拉，0 未拖动
    private int dragDirection;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Release threshold of 60dp in pixels, e.g. 180px at density 3; tip heights are compared
        // against it, and a refreshing tip is held at exactly this height.
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = createTipView(context);
        footerView = createTipView(context);
        // Called from the base constructor, so a subclass's own field initialisers have not run
        // yet when createRefreshableView executes.
        refreshableView = createRefreshableView(context);
        // Tips start at height 0 and GONE; the refreshable view gets weight 1 so it fills whatever
        // height the tips leave.
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    // 子类创建被刷新的 View（如 ListView）
    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    // 刷新/加载结束，收起提示
    public void onRefreshComplete() {
        // Clearing refreshing is what lets startDrag accept a new drag again.
        refreshing = false;
        setTipHeight(headerView, 0);
        setTipHeight(footerView, 0);
    }

    private TextView createTipView(Context context) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(0xFF999999);
        tip.setVisibility(GONE);
        return tip;
    }

    private void setTipHeight(TextView tip, int height) {
        ViewGroup.LayoutParams lp = tip.getLayoutParams();
        // Height 0 also hides the tip, so any positive height makes it visible.
        lp.height = height;
        tip.setLayoutParams(lp);
        tip.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    private boolean canPullStart() {
        return mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
    }

    private boolean canPullEnd() {
        return mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true, and so takes the gesture away from the child, only once startDrag has set
        // a direction; until then touches reach the refreshable view normally.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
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
                downY = ev.getY();
                dragDirection = 0;
                // Claims the whole gesture when the down event reaches this view itself, for
                // example when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    startDrag(dy);
                }
                if (dragDirection == 1) {
                    // Tip height is half the distance past the adjusted downY: with a 180px
                    // threshold the tip turns to the release text only after 360px of travel
                    // beyond the slop.
                    int h = Math.max(0, (int) (dy / 2));
                    headerView.setText(h >= triggerDistance ? "松开刷新" : "下拉刷新");
                    setTipHeight(headerView, h);
                } else if (dragDirection == -1) {
                    int h = Math.max(0, (int) (-dy / 2));
                    footerView.setText(h >= triggerDistance ? "松开加载" : "上拉加载更多");
                    setTipHeight(footerView, h);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // release only runs for a drag that actually started, so a tap or a scroll inside
                // the content never triggers a refresh.
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // 下拉要求内容已到顶，上拉要求已到底
    private void startDrag(float dy) {
        // While refreshing no direction is set, so interception stays off and the finger scrolls
        // the content instead.
        if (refreshing) {
            return;
        }
        // canScrollVertically(-1) false means the content is at its top. Moving downY by the slop
        // makes the tip grow from zero: with slop 24 and dy 30 the tip is (30 - 24) / 2 = 3px, not
        // 15px.
        if (dy > touchSlop && canPullStart() && !refreshableView.canScrollVertically(-1)) {
            dragDirection = 1;
            downY += touchSlop;
        } else if (dy < -touchSlop && canPullEnd() && !refreshableView.canScrollVertically(1)) {
            dragDirection = -1;
            downY -= touchSlop;
        }
    }

    // 松手：超过阈值开始刷新/加载并回调，否则收起
    private void release() {
        TextView tip = dragDirection == 1 ? headerView : footerView;
        // The tip's current height decides; a pull released below the threshold only collapses.
        if (tip.getLayoutParams().height < triggerDistance) {
            setTipHeight(tip, 0);
            return;
        }
        refreshing = true;
        tip.setText(dragDirection == 1 ? "正在刷新..." : "正在加载...");
        // Holds the tip at exactly the threshold height while the refresh runs.
        setTipHeight(tip, triggerDistance);
        // Without a listener the view still enters the refreshing state and stays there until
        // onRefreshComplete.
        if (onRefreshListener != null) {
            if (dragDirection == 1) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
