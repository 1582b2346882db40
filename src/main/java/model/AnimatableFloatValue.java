/*
 * Keeps a number's keyframe list and turns it into a FloatKeyframeAnimation; each createAnimation
 * call builds a new animation over the same list object.
 */
package model;

import java.util.List;

import keyframe.FloatKeyframeAnimation;
import keyframe.Keyframe;

/**
 * A number's keyframes, as a composition holds them.
 */
public final class AnimatableFloatValue {
    public final List<Keyframe<Float>> keyframes;

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    public FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
