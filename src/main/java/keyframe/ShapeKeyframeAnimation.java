package keyframe;

import android.graphics.Path;

import java.util.List;

import drawing.shape.ModifierContent;

/**
 * A shape's path through its keyframes. Paths are not morphed: a keyframe shows its start path
 * until it ends. The modifiers are the contents that change the shape before it.
 */
public final class ShapeKeyframeAnimation extends KeyframeAnimation<Path, Path> {
    public List<ModifierContent> modifiers;

    public ShapeKeyframeAnimation(List<Keyframe<Path>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<Path> keyframe, float keyframeProgress) {
        return keyframeProgress < 1f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }
}
