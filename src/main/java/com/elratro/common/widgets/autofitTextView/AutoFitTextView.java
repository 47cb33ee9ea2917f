/*
 * Shrinks the text size so the whole text fits on one line within the view's width minus its
 * padding. The size set by the layout or by setTextSize is kept as the upper bound. Each change of
 * text, size or width runs refit, which steps down from that bound 1 px at a time until the text
 * fits or the 8 sp floor is reached.
 */
package com.elratro.common.widgets.autofitTextView;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

//字号自适应的TextView：文字比控件宽时把字号缩小（最小8sp），直到一行放得下
public class AutoFitTextView extends TextView {
    private float maxTextSize;//布局或setTextSize给定的字号（px）
    private float minTextSize;//最小字号（px）
    private final TextPaint testPaint = new TextPaint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captures the size from the XML attributes as the starting maximum.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // refit calls super.setTextSize directly, so its reduced sizes never replace maxTextSize;
        // only a caller's size becomes the new bound.
        maxTextSize = getTextSize();
        refit(getText(), getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Refits with the current width; before layout the width is 0 and refit returns early.
        refit(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects the fit, so height-only changes skip the work.
        if (w != oldw) {
            refit(getText(), w);
        }
    }

    //从最大字号开始，每次减1px，直到文字宽度不超过可用宽度
    private void refit(CharSequence text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (text == null || available <= 0 || maxTextSize <= 0) {
            return;
        }
        String s = text.toString();
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // The floor is checked before each 1 px step, so the result can end up just under it, and
        // text that is still too wide at the floor is left overflowing. For example, at 40 px with
        // a 16 px floor, a text measuring 500 px in 300 px keeps shrinking until it fits or the
        // floor is reached.
        while (size > minTextSize && testPaint.measureText(s) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        // Applies the size only when it differs from the current one.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
