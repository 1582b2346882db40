package keyframe;

import java.util.Collections;

import value.ValueCallback;

/**
 * An animation whose value comes from a value callback alone, with a value for when it has none.
 */
public final class CallbackKeyframeAnimation<A> extends KeyframeAnimation<A, A> {
    public final A valueIfNoCallback;

    public CallbackKeyframeAnimation(ValueCallback<A> callback, A valueIfNoCallback) {
        super(Collections.<Keyframe<A>>emptyList());
        this.valueCallback = callback;
        this.valueIfNoCallback = valueIfNoCallback;
    }

    @Override
    public A getValue() {
        return valueCallback != null ? valueCallback.getValue(progress) : valueIfNoCallback;
    }

    @Override
    public A getValue(Keyframe<A> keyframe, float keyframeProgress) {
        return getValue();
    }
}
