package model;

import android.graphics.Path;

import java.util.List;

import keyframe.Keyframe;

/**
 * A shape's path keyframes, as a composition holds them.
 */
public final class AnimatableShapeValue {
    public final List<Keyframe<Path>> keyframes;

    public AnimatableShapeValue(List<Keyframe<Path>> keyframes) {
        this.keyframes = keyframes;
    }
}
