/*
 * A TextView that, after its normal drawing, paints a filled circle holding a white count in its
 * top-right corner whenever the badge number is positive. showNumber and removeShow only store the
 * number and invalidate; onDraw sizes and places the circle from the text on every frame.
 */
package com.elratro.common.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * AlphaTabsIndicator 里的一个标签：文字用 android:text，图标用 android:drawableTop 等，
 * 选中时 setSelected(true)（文字颜色、图标可用 state_selected 选择器）。
 * 右上角可显示红色数字角标。
 */
public class AlphaTabView extends TextView {

    // 角标数字，0 表示不显示
    private int badgeNumber;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        badgePaint.setColor(0xFFFF3B30);
        badgeTextPaint.setColor(Color.WHITE);
        // 10dp text, e.g. 30px at density 3.
        badgeTextPaint.setTextSize(10 * density);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    // 显示数字角标，超过 99 显示 99+
    public void showNumber(int number) {
        badgeNumber = number;
        invalidate();
    }

    // 去掉角标
    public void removeShow() {
        badgeNumber = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero and negative numbers draw no badge.
        if (badgeNumber <= 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float density = getResources().getDisplayMetrics().density;
        // Radius is at least 8dp and otherwise half the text width plus 3dp, so "99+" gets a wider
        // circle than a single digit.
        float radius = Math.max(8 * density, badgeTextPaint.measureText(text) / 2 + 3 * density);
        // The circle's edge sits 2dp in from the right and top edges of the view.
        float cx = getWidth() - radius - 2 * density;
        float cy = radius + 2 * density;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        Paint.FontMetrics fm = badgeTextPaint.getFontMetrics();
        // Moving the baseline down by half of ascent plus descent, with ascent negative, centres
        // the glyphs vertically on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, badgeTextPaint);
    }
}
