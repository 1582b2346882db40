/*
 * Strokes a layer path in an animated colour, with an optional colour filter, and leaves cap,
 * join, miter limit, opacity, width and dashes to BaseStrokeContent. The constructor converts the
 * model's numeric cap and join codes to Paint values, creates the colour animation, listens to it
 * and registers it with the layer. addValueCallback sends COLOR callbacks to the colour animation
 * and turns a COLOR_FILTER callback into a new callback animation that replaces any earlier one on
 * the layer. drawStroke sets the paint's colour, and its filter when one exists, on every draw
 * before the base class strokes.
 */
package drawing.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import animation.AnimationProperty;
import animation.CompositionDrawable;
import keyframe.CallbackKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import model.StrokeModel;
import value.ValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer layer;
    public final String contentName;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;

    /**
     * Null until a COLOR_FILTER callback is set, and set back to null when that callback is
     * cleared; when non-null it is registered with the layer and listened to.
     */
    public CallbackKeyframeAnimation colorFilterCallback;

    public StrokeContent(CompositionDrawable lottieDrawable, BaseLayer layer, StrokeModel stroke) {
        super(lottieDrawable, layer, getCap(stroke), getJoin(stroke), stroke.miterLimit, stroke.opacity, stroke.width,
                stroke.dashPattern, stroke.dashOffset);
        this.layer = layer;
        contentName = stroke.name;
        hidden = stroke.hidden;
        colorAnimation = (ColorKeyframeAnimation) stroke.color.createAnimation();
        ((KeyframeAnimation<?, Integer>) colorAnimation).addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object o) {
        // The base class gets every callback first; only the two properties below need extra
        // handling here.
        super.addValueCallback(callback, o);

        if (o == AnimationProperty.COLOR) {
            ((KeyframeAnimation<?, Integer>) colorAnimation).setValueCallback(callback);
        } else if (o == AnimationProperty.COLOR_FILTER) {
            // Takes the earlier filter animation off the layer so the layer stops advancing it
            // once it is replaced.
            if (colorFilterCallback != null) {
                layer.removeAnimation(colorFilterCallback);
            }

            if (callback == null) {
                colorFilterCallback = null;
            } else {
                colorFilterCallback = new CallbackKeyframeAnimation(callback, null);
                ((KeyframeAnimation<?, ColorFilter>) colorFilterCallback).addUpdateListener(this);
                layer.addAnimation(((KeyframeAnimation<?, ?>) colorFilterCallback));
            }
        }
    }


    @Override
    public final void drawStroke(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        // Reads the colour from the current keyframe and its progress on every draw rather than
        // caching it.
        final int color = colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(),
                colorAnimation.getKeyframeProgress());
        paint.setColor(color);

        if (colorFilterCallback != null) {
            paint.setColorFilter((ColorFilter) colorFilterCallback.getValue());
        }

        super.drawStroke(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return contentName;
    }

    /**
     * Maps cap codes 1, 2 and 3 to BUTT, ROUND and SQUARE, and every other code except 0 to
     * SQUARE; code 0 raises a NullPointerException because throw null does so.
     */
    private static Paint.Cap getCap(StrokeModel input) {
        switch (input.capType) {
            case 0:
                throw null;
            case 1:
                return Paint.Cap.BUTT;
            case 2:
                return Paint.Cap.ROUND;
            case 3:
                return Paint.Cap.SQUARE;
            default:
                return Paint.Cap.SQUARE;
        }
    }

    /**
     * Maps join codes 1, 2 and 3 to MITER, ROUND and BEVEL; code 0 raises a NullPointerException,
     * and any other code yields null, which goes to the base constructor unchanged.
     */
    private static Paint.Join getJoin(StrokeModel input) {
        switch (input.joinType) {
            case 0:
                throw null;
            case 1:
                return Paint.Join.MITER;
            case 2:
                return Paint.Join.ROUND;
            case 3:
                return Paint.Join.BEVEL;
            default:
                return null;
        }
    }
}
