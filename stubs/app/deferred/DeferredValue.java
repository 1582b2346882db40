package app.deferred;

/** Stand-in for Firebase components' Deferred. */
public interface DeferredValue {
    void whenAvailable(AvailabilityCallback callback);
}
