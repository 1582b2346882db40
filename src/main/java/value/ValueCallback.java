package value;

/**
 * Gives a property's value at an animation's progress, in place of its keyframes.
 */
public interface ValueCallback<T> {

    T getValue(float progress);
}
