/*
 * Keeps a colour's keyframe list and turns it into a ColorKeyframeAnimation; each createAnimation
 * call builds a new animation over the same list object.
 */
package model;

import java.util.List;

import keyframe.ColorKeyframeAnimation;
import keyframe.Keyframe;

/**
 * A colour's keyframes, as a composition holds them.
 */
public final class AnimatableColorValue {
    public final List<Keyframe<Integer>> keyframes;

    public AnimatableColorValue(List<Keyframe<Integer>> keyframes) {
        this.keyframes = keyframes;
    }

    public ColorKeyframeAnimation createAnimation() {
        return new ColorKeyframeAnimation(keyframes);
    }
}
