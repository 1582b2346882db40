/*
 * Draws one bitmap through a matrix that maps picture coordinates onto the view, and turns touches
 * into changes of that matrix or into listener calls. The gesture kind is chosen once on
 * ACTION_DOWN and kept in mode. ACTION_MOVE changes the matrix by the step since lastX/lastY, and
 * ACTION_UP fires the delete or copy hook. place centres a new bitmap only once the view has a
 * width, so setBitmap, onSizeChanged and onDraw all try it. Subclasses override the three tap
 * hooks to send the callbacks elsewhere.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture layer over the edited image. A drag on the picture moves it; in edit mode its corners
 * hold three handles: top left removes it, top right copies it, and a drag on bottom right scales
 * and rotates it around its centre. A touch outside the picture falls through to the views below.
 */
public class StickerView extends View {
    private static final int NONE = 0, MOVE = 1, TRANSFORM = 2, DELETE = 3, COPY = 4;

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    /**
     * Whether the matrix already positions the picture; false makes place reset it to a centred
     * translation, dropping any earlier move, scale or rotation.
     */
    public boolean placed;
    public OperationListener operationListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius in pixels is 14 density-independent units, so 42 px on a density-3 screen; the
     * outline stroke is a sixth of it and the label text 0.6 of it.
     */
    private final float handleRadius;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(handleRadius / 6);
        paint.setTextSize(handleRadius * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Centres a new picture once the view has its size. */
    private void place() {
        if (!placed && bitmap != null && getWidth() > 0) {
            // For a 1080×1920 view and a 400×300 bitmap the translation is (340, 810), which puts
            // the picture's centre on the view's centre.
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    /** The picture's corners on the view: top left, top right, bottom right, bottom left. */
    public float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        // mapPoints rewrites the array in place, so the returned points are view coordinates after
        // every move, scale and rotation.
        matrix.mapPoints(points);
        return points;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch is tested in picture coordinates by mapping it through the inverse matrix,
        // which also works when the picture is rotated, where a box test in view coordinates would
        // not.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    private boolean near(float[] corners, int index, float x, float y) {
        // A touch counts within 1.5 handle radii of the corner, so the target is larger than the
        // drawn circle.
        return Math.hypot(corners[index * 2] - x, corners[index * 2 + 1] - y) <= handleRadius * 1.5f;
    }

    protected void onDeleteTap() {
        if (operationListener != null) operationListener.onDelete(this);
    }

    protected void onCopyTap() {
        if (operationListener != null) operationListener.onCopy(this);
    }

    protected void onSelectTap() {
        if (operationListener != null) operationListener.onSelected(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        place();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(c[i * 2], c[i * 2 + 1], c[j * 2], c[j * 2 + 1], paint);
            }
            int[] colors = {Color.RED, Color.rgb(67, 160, 71), Color.rgb(0, 91, 234)};
            String[] words = {"Del", "Copy", "Size"};
            // Only the first three corners get handles; bottom left has none. The label is lowered
            // by a third of its text size so it sits roughly centred in the circle.
            for (int i = 0; i < 3; i++) {
                paint.setColor(colors[i]);
                canvas.drawCircle(c[i * 2], c[i * 2 + 1], handleRadius, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText(words[i], c[i * 2], c[i * 2 + 1] + paint.getTextSize() / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Handles are checked before the picture body and only in edit mode, so a handle
                // that overlaps the picture wins over a move.
                if (inEdit && near(c, 0, x, y)) {
                    mode = DELETE;
                } else if (inEdit && near(c, 1, x, y)) {
                    mode = COPY;
                } else if (inEdit && near(c, 2, x, y)) {
                    mode = TRANSFORM;
                } else if (contains(x, y)) {
                    mode = MOVE;
                    onSelectTap();
                } else {
                    // Returning false on a miss lets the touch reach the views below; the view
                    // then gets no further events of that gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TRANSFORM) {
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    float cx = centre[0], cy = centre[1];
                    // Scale is the finger's distance from the picture centre now over before, so
                    // 100 px to 120 px gives 1.2; the angle is the turn of the finger around that
                    // centre. Both act about the centre, which therefore stays fixed.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate(angle, cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE) {
                    onDeleteTap();
                } else if (mode == COPY) {
                    onCopyTap();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OperationListener {
        void onDelete(StickerView stickerView);

        void onCopy(StickerView stickerView);

        void onSelected(StickerView stickerView);
    }
}
