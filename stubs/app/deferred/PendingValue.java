package app.deferred;

/** Stand-in for Firebase components' not-yet-available Deferred. */
public final class PendingValue implements DeferredValue {
    @Override
    public void whenAvailable(AvailabilityCallback callback) {
    }
}
