package keyframe;

/**
 * A value changing from startValue to endValue while the progress goes from startProgress to
 * endProgress (fractions of the whole animation).
 */
public final class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final float startProgress;
    public final float endProgress;

    public Keyframe(T startValue, T endValue, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }
}
