/*
 * Exercises shape path content and stroke content built from small animation models: a 10x10
 * square, trim paths and a red-to-blue stroke at half opacity. All of them share one layer and one
 * drawable, so a progress change on the layer reaches every content. A Canvas subclass records a
 * copy of each path drawn and the last paint, so the tests can read what a stroke paints. The
 * first test covers how the trim paths are split between the contents, the caching of the shape
 * path and trimming to nothing at progress 1. The second covers value callbacks for color and
 * color filter, and shows that a hidden stroke draws nothing.
 */
package drawing.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import animation.AnimationProperty;
import animation.CompositionDrawable;
import keyframe.Keyframe;
import layer.BaseLayer;
import model.AnimatableColorValue;
import model.AnimatableFloatValue;
import model.AnimatableShapeValue;
import model.ShapeModel;
import model.StrokeModel;
import model.TrimPathModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShapeContentsTest {
    private final BaseLayer layer = new BaseLayer();
    private final CompositionDrawable drawable = new CompositionDrawable();
    private final List<Path> drawn = new ArrayList<>();
    private Paint paint;
    /**
     * Paths are copied on capture, so later changes to the object the content passed in cannot
     * alter what was recorded.
     */
    private final Canvas canvas = new Canvas() {
        @Override
        public void drawPath(Path path, Paint paint) {
            drawn.add(new Path(path));
            ShapeContentsTest.this.paint = paint;
        }
    };

    @Test
    public void shapeIsTrimmedAndStrokedAndRebuiltOnlyAfterChange() {
        CompoundPathContent shape = shape();
        // the end runs from 100 % to 0 %: at progress 1 start equals end and nothing is left
        TrimPathContent together = trim(1, 0f);
        // Its end stays at 100 %, so on its own it never empties the path.
        TrimPathContent individually = trim(2, 100f);
        // The shape keeps only the type 1 trim, while the stroke below keeps only type 2, so the
        // same list is split between the two contents by type.
        shape.setContents(Arrays.<Content>asList(together, individually), Collections.<Content>emptyList());
        assertEquals(Collections.singletonList(together), shape.trimPaths.contents);

        // At progress 0 the trim runs from 0 % to 100 % with no offset, so the whole square
        // remains.
        Path path = shape.getPath();
        assertEquals(new RectF(0, 0, 10, 10), bounds(path));
        // While the path is valid the same object is returned rather than rebuilt.
        assertSame(path, shape.getPath());
        assertTrue(shape.pathValid);

        StrokeContent stroke = stroke();
        stroke.setContents(Arrays.<Content>asList(together, individually), Arrays.<Content>asList(shape));
        assertEquals(Collections.singletonList(individually), stroke.trimPaths.contents);
        // The paint alpha is 255 scaled by the opacity of 50: 255 * 50 / 100 = 127.5, kept as 127;
        // the color is red, the first keyframe's value at progress 0, and cap type 2 gives a round
        // cap.
        stroke.drawStroke(canvas, new Matrix(), 255);
        assertEquals(new RectF(0, 0, 10, 10), bounds(drawn.get(0)));
        assertEquals(127, paint.getAlpha());
        assertEquals(0xFF0000, paint.getColor() & 0xFFFFFF);
        assertEquals(Paint.Cap.ROUND, paint.getStrokeCap());

        // Moving the shared layer to progress 1 marks the shape path invalid; the rebuilt path is
        // trimmed from 0 % to 0 % and is empty, so the stroke draws an empty path even though its
        // own trim keeps 100 %.
        layer.setProgress(1f);
        assertFalse(shape.pathValid);
        assertTrue(shape.getPath().isEmpty());
        stroke.drawStroke(canvas, new Matrix(), 255);
        assertTrue(drawn.get(1).isEmpty());
    }

    @Test
    public void strokeTakesColorAndFilterCallbacksAndHiddenContentsDrawNothing() {
        CompoundPathContent shape = shape();
        StrokeContent stroke = stroke();
        stroke.setContents(Collections.<Content>emptyList(), Arrays.<Content>asList(shape));
        // The callback replaces the red-to-blue keyframes, so green is painted; the filter
        // callback is also registered as an animation on the layer.
        stroke.addValueCallback(progress -> Color.GREEN, AnimationProperty.COLOR);
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        stroke.addValueCallback(progress -> filter, AnimationProperty.COLOR_FILTER);
        assertTrue(layer.animations.contains(stroke.colorFilterCallback));
        stroke.drawStroke(canvas, new Matrix(), 255);
        assertEquals(0x00FF00, paint.getColor() & 0xFFFFFF);
        assertNotNull(paint.getColorFilter());

        Object filterAnimation = stroke.colorFilterCallback;
        // Passing null removes the filter animation from the layer again.
        stroke.addValueCallback(null, AnimationProperty.COLOR_FILTER);
        assertFalse(layer.animations.contains(filterAnimation));

        StrokeContent hidden = new StrokeContent(drawable, layer, strokeModel(true));
        hidden.setContents(Collections.<Content>emptyList(), Arrays.<Content>asList(shape));
        hidden.drawStroke(canvas, new Matrix(), 255);
        // The hidden stroke adds nothing, so only the earlier draw is recorded.
        assertEquals(1, drawn.size());
    }

    private CompoundPathContent shape() {
        Path square = new Path();
        square.addRect(0, 0, 10, 10, Path.Direction.CW);
        ShapeModel model = new ShapeModel();
        // Both ends of the keyframe are the same square, so the shape is identical at every
        // progress and only trimming changes it.
        model.shapeValue = new AnimatableShapeValue(Collections.singletonList(new Keyframe<>(square, square, 0f, 1f)));
        return new CompoundPathContent(drawable, layer, model);
    }

    /**
     * Start and offset stay at 0 and the end moves from 100 to endAtOne as progress goes from 0 to
     * 1.
     */
    private TrimPathContent trim(int type, float endAtOne) {
        TrimPathModel model = new TrimPathModel();
        model.type = type;
        model.start = floats(0f, 0f);
        model.end = floats(100f, endAtOne);
        model.offset = floats(0f, 0f);
        return new TrimPathContent(layer, model);
    }

    private static AnimatableFloatValue floats(float from, float to) {
        return new AnimatableFloatValue(Collections.singletonList(new Keyframe<>(from, to, 0f, 1f)));
    }

    private StrokeModel strokeModel(boolean hidden) {
        StrokeModel model = new StrokeModel();
        model.hidden = hidden;
        model.color = new AnimatableColorValue(Collections.singletonList(new Keyframe<>(Color.RED, Color.BLUE, 0f, 1f)));
        model.opacity = 50;
        model.capType = 2;
        model.joinType = 2;
        return model;
    }

    private StrokeContent stroke() {
        return new StrokeContent(drawable, layer, strokeModel(false));
    }

    private static RectF bounds(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }
}
