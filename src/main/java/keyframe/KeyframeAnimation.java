package keyframe;

import java.util.ArrayList;
import java.util.List;

import value.ValueCallback;

/**
 * A value animated through keyframes: its current value at its progress, or the value callback's
 * when one is set. Listeners hear of each change.
 */
public abstract class KeyframeAnimation<K, A> {
    public final List<AnimationListener> listeners = new ArrayList<>();
    public final List<? extends Keyframe<K>> keyframes;
    public ValueCallback<A> valueCallback;
    public float progress;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        if (progress != this.progress) {
            this.progress = progress;
            notifyListeners();
        }
    }

    public void setValueCallback(ValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPathChanged();
        }
    }

    /**
     * The last keyframe started at the current progress; the first before any has started.
     */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> current = keyframes.isEmpty() ? null : keyframes.get(0);
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.startProgress <= progress) {
                current = keyframe;
            }
        }
        return current;
    }

    /**
     * How far the current keyframe has got, from 0 to 1.
     */
    public float getKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.endProgress <= keyframe.startProgress) {
            return 0f;
        }
        float fraction = (progress - keyframe.startProgress) / (keyframe.endProgress - keyframe.startProgress);
        return Math.max(0f, Math.min(1f, fraction));
    }

    public A getValue() {
        if (valueCallback != null) {
            return valueCallback.getValue(progress);
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        return keyframe == null ? null : getValue(keyframe, getKeyframeProgress());
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    public interface AnimationListener {
        void onPathChanged();
    }
}
