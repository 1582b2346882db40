/*
 * Turns touches into erase strokes on ExclusiveBlender_ExposureActivity.currentOverlay. Each
 * segment's ends, plus one point a brush width to the right, are mapped from this view up to the
 * window root and then down into the layer. They then go through the inverse image matrix and into
 * bitmap pixels. The stroke is cleared both in the layer and in the first child of the layer's
 * parent, and that second bitmap is also published as originalBitmap. onDraw draws the brush
 * circle, either centred while the size slider moves or under the finger while touching.
 */
package com.zenlavo.evsano.photomixer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;

/**
 * The eraser, laid over the blend. While drawing is on, a finger erases the selected layer along
 * its way, with a brush eraserSize pixels wide on the screen; the way is mapped through the
 * layer's move, scale, rotation and mirror into its bitmap. While drawing is off, touches pass
 * through to the layers.
 */
public class ExclusiveBlender_DrawingView extends View {

    public interface DrawingCallback {
    }

    /** Brush width in pixels; the start matches the eraser slider's start (25.5 dp). */
    public float eraserSize;
    private boolean enableDraw;
    private boolean presentationMode;
    /**
     * True from ACTION_DOWN until UP or CANCEL; onDraw shows the circle under the finger only
     * while it is set.
     */
    private boolean touching;
    /**
     * The last touch point in this view's coordinates: where the next move segment starts and
     * where the finger circle is centred.
     */
    private float lastX, lastY;
    private DrawingCallback drawingListener;
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExclusiveBlender_DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled by screen density; at density 2.0 this is 51 px.
        eraserSize = toPixels(25.5f);
        brushPaint.setColor(context.getResources().getColor(R.color.blend_brush, null));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // CLEAR makes the stroke's pixels transparent instead of painting a colour; round caps let
        // a zero-length segment clear a dot.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public float toPixels(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** While true, the brush size is shown in the middle (as the slider is dragged). */
    public void setPresentationMode(boolean presentationMode) {
        this.presentationMode = presentationMode;
        invalidate();
    }

    public void setEnableDraw(boolean enableDraw) {
        this.enableDraw = enableDraw;
        invalidate();
    }

    public void setDrawingListener(DrawingCallback drawingListener) {
        this.drawingListener = drawingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ImageView layer = ExclusiveBlender_ExposureActivity.currentOverlay;
        // Returning false on ACTION_DOWN means no more events of that gesture reach this view, so
        // they go to the layers below.
        if (!enableDraw || layer == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A zero-length segment, which the round cap turns into one dot the size of the
                // brush.
                erase(layer, x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                erase(layer, lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        // Saved after every action so the next move continues from here.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Clears the stroke from (x0,y0) to (x1,y1) in the layer and in its unblurred copy. */
    private void erase(ImageView layer, float x0, float y0, float x1, float y1) {
        BitmapDrawable drawable = (BitmapDrawable) layer.getDrawable();
        // The third point lies eraserSize to the right of the end point. After mapping, its
        // distance from the mapped end is the brush width in bitmap pixels, so the layer's scale
        // and rotation are taken into account. For example, a layer shown at 2× with scale 1 turns
        // 50 screen px into 25.
        float[] points = {x0, y0, x1, y1, x1 + eraserSize, y1};
        toWindow(this, points);
        fromWindow(layer, points);
        Matrix inverse = new Matrix();
        layer.getImageMatrix().invert(inverse);
        for (int i = 0; i < points.length; i += 2) {
            // The image matrix places the drawable inside the padding, so padding is removed
            // before the inverse is applied.
            points[i] -= layer.getPaddingLeft();
            points[i + 1] -= layer.getPaddingTop();
        }
        inverse.mapPoints(points);
        // The drawable's intrinsic width can differ from its bitmap's width because of density
        // scaling; with a 1000 px bitmap and an intrinsic width of 500, every coordinate is
        // doubled.
        float scale = drawable.getBitmap().getWidth() / (float) drawable.getIntrinsicWidth();
        for (int i = 0; i < points.length; i++) {
            points[i] *= scale;
        }
        erasePaint.setStrokeWidth((float) Math.hypot(points[4] - points[2], points[5] - points[3]));
        // The same mapped points are used for this sibling, so it is taken to have the layer's
        // geometry.
        ImageView copy = (ImageView) ((RelativeLayout) layer.getParent()).getChildAt(0);
        for (ImageView view : new ImageView[]{layer, copy}) {
            Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
            // A Canvas needs a mutable bitmap. The mutable copy is set back on the view so later
            // strokes land on the same bitmap.
            if (!bitmap.isMutable()) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                view.setImageBitmap(bitmap);
            }
            if (view == copy) {
                // Keeps the activity's originalBitmap pointing at the erased bitmap, which may be
                // a new copy.
                ExclusiveBlender_ExposureActivity.originalBitmap = bitmap;
            }
            new Canvas(bitmap).drawLine(points[0], points[1], points[2], points[3], erasePaint);
            view.invalidate();
        }
    }

    /**
     * Working upward, applies each view's transform and then its position in its parent, and
     * subtracts the parent's scroll. It stops at the first parent that is not a View, which leaves
     * the points in root coordinates.
     */
    private static void toWindow(View view, float[] points) {
        while (true) {
            view.getMatrix().mapPoints(points);
            offset(points, view.getLeft(), view.getTop());
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                return;
            }
            view = (View) parent;
            offset(points, -view.getScrollX(), -view.getScrollY());
        }
    }

    /**
     * The reverse of toWindow: recursing to the root first makes the steps undo from the top down.
     * At each level it adds the parent's scroll, subtracts the view's position and applies the
     * inverse of its transform, the opposite of toWindow's order.
     */
    private static void fromWindow(View view, float[] points) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            fromWindow((View) parent, points);
            offset(points, ((View) parent).getScrollX(), ((View) parent).getScrollY());
        }
        offset(points, -view.getLeft(), -view.getTop());
        Matrix inverse = new Matrix();
        view.getMatrix().invert(inverse);
        inverse.mapPoints(points);
    }

    private static void offset(float[] points, float dx, float dy) {
        for (int i = 0; i < points.length; i += 2) {
            points[i] += dx;
            points[i + 1] += dy;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (presentationMode) {
            // Presentation mode wins over the finger circle while both would apply.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, eraserSize / 2f, brushPaint);
        } else if (enableDraw && touching) {
            canvas.drawCircle(lastX, lastY, eraserSize / 2f, brushPaint);
        }
    }
}
