/*
 * Clips the ImageView's normal drawing to a shape rebuilt on every onDraw: a circle by default, or
 * a rounded rectangle whose radius is stored in dp. The setters only store the choice and
 * invalidate, so the shape always follows the current size.
 */
package com.elratro.common.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

//图片控件：裁成圆形（默认），或裁成圆角矩形
public class CircleImageView extends ImageView {
    private boolean isCircle = true;
    private float roundRect;//圆角半径（dp）
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //4.3以下的硬件加速不支持clipPath
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    //true：圆形；false：圆角矩形（半径见setRoundRect）
    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
        invalidate();
    }

    //圆角矩形的圆角半径，单位dp
    public void setRoundRect(float roundRect) {
        this.roundRect = roundRect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        path.reset();
        if (isCircle) {
            // Diameter is the shorter side, centred: a 200x100 view gets radius 50 at (100, 50),
            // and the parts beyond the circle on both sides are cut off.
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            // Converted from dp at draw time, e.g. 8dp is 24px at density 3; a radius of 0 gives a
            // plain rectangle.
            float r = roundRect * getResources().getDisplayMetrics().density;
            rect.set(0, 0, w, h);
            path.addRoundRect(rect, r, r, Path.Direction.CW);
        }
        // save and restoreToCount confine the clip to the image drawing, so later drawing on this
        // canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
