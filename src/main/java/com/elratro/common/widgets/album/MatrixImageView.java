/*
 * Displays one drawable through an image matrix so it can be zoomed and panned. Whenever the
 * drawable or the view size changes, the matrix is reset to fit the whole image centred, and that
 * scale becomes baseScale. Pinching and double-tapping zoom between baseScale and four times it,
 * and dragging pans only while zoomed. After each change, fixBounds shifts the image so that a
 * side smaller than the view stays centred and a larger side leaves no gap at the edges.
 * canScrollHorizontally lets a parent ViewPager turn the page only once the zoomed image is
 * already at that edge.
 */
package com.elratro.common.widgets.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

//可缩放的大图：开始时整图居中显示；双指缩放、双击放大/还原，放大后可拖动；单击回调OnSingleTapListener
public class MatrixImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;//最大放大倍数（相对整图显示时）
    private final Matrix matrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues, reused so no array is allocated on each gesture event.
     */
    private final float[] values = new float[9];
    /**
     * Reused by getImageRect and overwritten on each call, so callers must not keep the returned
     * rect.
     */
    private final RectF rect = new RectF();
    private float baseScale = 1f;//整图居中显示时的缩放
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnSingleTapListener onSingleTapListener;

    public interface OnSingleTapListener {
        void onSingleTap();
    }

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is relative to the previous event, so multiplying it by the
                // current scale gives the target; zoomTo then clamps it.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is required for GestureDetector to report the later
                // scroll and tap events.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only once a double tap is ruled out, so a double tap
                // never also triggers this callback.
                if (onSingleTapListener != null) {
                    onSingleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: a zoomed image goes back to fit, otherwise it zooms to twice
                // the fit scale around the tapped point, so a fit of 0.5 goes to 1.0.
                if (isZoomed()) {
                    resetMatrix();
                } else {
                    zoomTo(baseScale * 2, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At the fit scale there is nothing to pan, so drags do nothing.
                if (!isZoomed()) {
                    return false;
                }
                // distanceX and distanceY run from the current point back to the previous one, so
                // the image moves by their negation to follow the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new image is re-fitted. Before layout the width is 0 and resetMatrix returns early,
        // leaving onSizeChanged to fit the image.
        resetMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    //整图缩放到控件内并居中
    private void resetMatrix() {
        Drawable d = getDrawable();
        // matrix is checked because ImageView's constructor can call the overridden
        // setImageDrawable, for example from a src attribute, before this class's fields are
        // initialised.
        if (d == null || matrix == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // The smaller ratio makes both sides fit. A 1000x500 image in a 400x800 view gives
        // min(0.4, 1.6) = 0.4, so it shows at 400x200 and the offsets (0, 300) centre it.
        baseScale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.setScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - dw * baseScale) / 2, (getHeight() - dh * baseScale) / 2);
        setImageMatrix(matrix);
    }

    private float getScale() {
        matrix.getValues(values);
        // The x scale stands for the zoom because only uniform scales and translations are ever
        // applied, with no rotation.
        return values[Matrix.MSCALE_X];
    }

    private boolean isZoomed() {
        // The 1% margin keeps float rounding near baseScale from counting as zoomed.
        return getScale() > baseScale * 1.01f;
    }

    //以(x,y)为中心缩放到scale，限制在整图显示到MAX_ZOOM倍之间
    private void zoomTo(float scale, float x, float y) {
        if (getDrawable() == null) {
            return;
        }
        // Clamped to the range from baseScale to 4 x baseScale; with baseScale 0.4, a target of
        // 2.0 becomes 1.6.
        scale = Math.max(baseScale, Math.min(scale, baseScale * MAX_ZOOM));
        // postScale multiplies the current scale, so the ratio of target to current is applied;
        // going from 0.8 to 1.6 uses a factor of 2.
        float factor = scale / getScale();
        matrix.postScale(factor, factor, x, y);
        fixBounds();
        setImageMatrix(matrix);
    }

    private RectF getImageRect() {
        Drawable d = getDrawable();
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    //图比控件小时居中，比控件大时不留空白边
    private void fixBounds() {
        if (getDrawable() == null) {
            return;
        }
        RectF r = getImageRect();
        float dx = 0;
        float dy = 0;
        if (r.width() <= getWidth()) {
            // Centres a side smaller than the view: a 300-wide image at left 20 in a 400-wide view
            // gets dx = 50 - 20 = 30.
            dx = (getWidth() - r.width()) / 2 - r.left;
        } else if (r.left > 0) {
            // For a side wider than the view, a gap on the left closes by moving left and a gap on
            // the right by moving right; with no gap there is no shift.
            dx = -r.left;
        } else if (r.right < getWidth()) {
            dx = getWidth() - r.right;
        }
        if (r.height() <= getHeight()) {
            dy = (getHeight() - r.height()) / 2 - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < getHeight()) {
            dy = getHeight() - r.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    //放大后还能往该方向拖动时返回true，ViewPager据此不翻页
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getDrawable() == null || !isZoomed()) {
            return false;
        }
        RectF r = getImageRect();
        // One pixel of slack absorbs float error, so an image that is flush with the edge lets the
        // pager take over.
        return direction > 0 ? r.right > getWidth() + 1 : r.left < -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and the touch is always consumed; page turning is left
        // to the parent ViewPager, which asks canScrollHorizontally.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
