/*
 * Turns pages on a timer. startAutoScroll posts a delayed message to a main-looper handler, and
 * each message turns one page through scrollOnce and then posts the next one. stopAutoScroll
 * removes the pending message. The pager's private scroller is swapped by reflection for one whose
 * animation time can be multiplied, and the multiplier applies only while an automatic turn
 * starts. A touch pauses the timer and lifting the finger restarts it, so the next automatic turn
 * comes one full interval after the gesture ends.
 */
package com.elratro.common.widgets.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 自动轮播的 ViewPager：startAutoScroll 后每隔 interval 毫秒翻一页。
 * 翻页在主线程进行，所以 startAutoScroll / stopAutoScroll 可以在任何线程调用。
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * Only one message kind is posted, so removing it cancels the single pending turn.
     */
    private static final int SCROLL_WHAT = 0;

    private long interval = 1500;
    private int direction = RIGHT;
    // 到头后是否回到另一端
    private boolean isCycle = true;
    // 手指按下时暂停，抬起后继续
    private boolean stopScrollWhenTouch = true;
    // 从最后一页跳回第一页时是否带动画
    private boolean isBorderAnimation = true;
    // 自动翻页时动画时长的倍数
    private double autoScrollFactor = 1.0;

    /**
     * Written by start/stop, which may run on any thread, and read in handleMessage on the main
     * thread, so its writes must be visible across threads.
     */
    private volatile boolean isAutoScroll;
    /**
     * Set only when a touch paused a running auto scroll. Lifting the finger therefore restarts
     * scrolling only in that case and never turns it on when it was off.
     */
    private boolean isStopByTouch;
    private FactorScroller scroller;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The flag check drops a message that was already being delivered when stopAutoScroll
            // cleared the flag.
            if (msg.what == SCROLL_WHAT && isAutoScroll) {
                if (scroller != null) {
                    // The factor is raised only around scrollOnce, so swipes and other
                    // setCurrentItem calls keep the normal duration. For example, factor 3 turns a
                    // 200 ms page change into 600 ms.
                    scroller.factor = autoScrollFactor;
                }
                scrollOnce();
                if (scroller != null) {
                    scroller.factor = 1;
                }
                sendScrollMessage();
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        initScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    // 换上可调时长的 Scroller（ViewPager 没有公开的设置方法）
    private void initScroller() {
        try {
            // If the field lookup or assignment throws, scroller stays null and the handler skips
            // the factor, so pages still turn, only with the default duration.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new FactorScroller(getContext());
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        sendScrollMessage();
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeMessages(SCROLL_WHAT);
    }

    private void sendScrollMessage() {
        // Removing first keeps at most one pending turn, so calling startAutoScroll twice does not
        // double the rate.
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, interval);
    }

    // 按方向翻一页，到头时按 isCycle 回到另一端
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or a single page nothing turns, but the handler still reschedules, so
        // the timer keeps ticking.
        if (count <= 1) {
            return;
        }
        int next = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        // With 5 pages moving RIGHT from item 4, next is 5 == count, so the pager goes to item 0
        // when isCycle is set. Otherwise it stays and tries again each interval.
        if (next < 0) {
            if (isCycle) {
                setCurrentItem(count - 1, isBorderAnimation);
            }
        } else if (next == count) {
            if (isCycle) {
                setCurrentItem(0, isBorderAnimation);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // The pause happens before the event reaches the pager, so no automatic turn fires in
            // the middle of a swipe.
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStopByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
                isStopByTouch = false;
                startAutoScroll();
            }
        }
        // Events are always passed on; pausing never consumes them.
        return super.dispatchTouchEvent(ev);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setAutoScrollDurationFactor(double factor) {
        this.autoScrollFactor = factor;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setBorderAnimation(boolean isBorderAnimation) {
        this.isBorderAnimation = isBorderAnimation;
    }

    // 动画时长乘以 factor 的 Scroller
    private static class FactorScroller extends Scroller {
        double factor = 1;

        FactorScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
