package constraints;

/**
 * Told each new state of a tracked device condition.
 */
public interface ConstraintListener<T> {

    void setState(T state);
}
