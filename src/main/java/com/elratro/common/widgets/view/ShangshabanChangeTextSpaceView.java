/*
 * Converts a spacing given in dp into the platform's em-based letter spacing. It recomputes that
 * value whenever the spacing or the text size changes, so the gap between characters stays the
 * same dp width at any font size.
 */
package com.elratro.common.widgets.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

//可调字间距的TextView（5.0及以上生效）
public class ShangshabanChangeTextSpaceView extends TextView {
    private float spacing;//字与字之间的距离（dp）

    public ShangshabanChangeTextSpaceView(Context context) {
        super(context);
    }

    public ShangshabanChangeTextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShangshabanChangeTextSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //字间距，单位dp
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        applySpacing();
    }

    //letterSpacing以字号为单位（em），按当前字号换算
    private void applySpacing() {
        // On versions below Lollipop nothing happens. The text-size check avoids dividing by zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getTextSize() > 0) {
            // For example, spacing 2 dp at density 3 is 6 px, and with 24 px text this gives 6 /
            // 24 = 0.25 em.
            setLetterSpacing(spacing * getResources().getDisplayMetrics().density / getTextSize());
        }
    }
}
