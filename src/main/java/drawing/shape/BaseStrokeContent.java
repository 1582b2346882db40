/*
 * Strokes the path contents of a shape group with one shared paint. setContents wires it up: the
 * type 2 trim paths before it are collected and report back through onPathChanged, which redraws
 * the drawable. Every PathContent after it is gathered into paths. drawStroke then copies each
 * path, trims it and draws it under the parent matrix. setContents must run first, or paths stays
 * empty and nothing is drawn.
 */
package drawing.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import animation.CompositionDrawable;
import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import value.ValueCallback;

/**
 * Strokes the paths that follow it in its group with its paint, each path trimmed by the
 * individual (type 2) trim paths that precede it.
 */
public abstract class BaseStrokeContent implements Content, KeyframeAnimation.AnimationListener {
    public final CompositionDrawable drawable;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int opacity;
    public final List<PathContent> paths = new ArrayList<>();
    public final TrimPathList trimPaths = new TrimPathList(0);
    public final Path path = new Path();

    public BaseStrokeContent(CompositionDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
                             float miterLimit, int opacity, float width, float[] dashPattern, float dashOffset) {
        this.drawable = drawable;
        this.opacity = opacity;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        paint.setStrokeWidth(width);
        if (dashPattern != null) {
            paint.setPathEffect(new DashPathEffect(dashPattern, dashOffset));
        }
    }

    @Override
    public void onPathChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsBefore) {
            // Trims of any other type are skipped. Registering as a listener is what makes a
            // trim's change reach onPathChanged and trigger a redraw.
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == 2) {
                trimPaths.contents.add((TrimPathContent) content);
                ((TrimPathContent) content).addListener(this);
            }
        }
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    /**
     * The base stroke has no animated property of its own; subclasses take theirs.
     */
    public void addValueCallback(ValueCallback callback, Object property) {
    }

    /**
     * Opacity is a percentage of the parent's alpha.
     */
    public void drawStroke(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // For example, parentAlpha 200 with opacity 50 gives 200*50/100 = 100. The clamp keeps any
        // result outside 0..255 within the paint's range.
        paint.setAlpha(Math.max(0, Math.min(255, parentAlpha * opacity / 100)));
        canvas.save();
        canvas.concat(parentMatrix);
        for (PathContent content : paths) {
            // Copying into the shared path means trimming works on the copy, leaving each
            // content's own path unchanged.
            path.set(content.getPath());
            trimPaths.apply(path);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    public abstract String getName();
}
