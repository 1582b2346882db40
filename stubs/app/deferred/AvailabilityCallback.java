package app.deferred;

/** Stand-in for Firebase components' Deferred.DeferredHandler. */
public interface AvailabilityCallback {
}
