package keyframe;

import androidx.core.graphics.ColorUtils;

import java.util.List;

/**
 * A colour blending from a keyframe's start colour to its end colour.
 */
public final class ColorKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {

    public ColorKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    /**
     * The value callback's colour wins when it gives one.
     */
    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        Integer callbackValue = valueCallback == null ? null : valueCallback.getValue(progress);
        if (callbackValue != null) {
            return callbackValue;
        }
        return ColorUtils.blendARGB(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }
}
