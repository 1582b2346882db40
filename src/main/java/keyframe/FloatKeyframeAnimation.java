package keyframe;

import java.util.List;

/**
 * A number moving evenly from a keyframe's start to its end.
 */
public final class FloatKeyframeAnimation extends KeyframeAnimation<Float, Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return keyframe.startValue + (keyframe.endValue - keyframe.startValue) * keyframeProgress;
    }
}
