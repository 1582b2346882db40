package app.components;

import java.util.ArrayList;
import java.util.List;

import app.deferred.AvailabilityCallback;
import app.deferred.DeferredValue;

/** Stand-in for Firebase components' OptionalProvider: delegate, and the callbacks waiting for it. */
public final class OptionalValue {
    public DeferredValue delegate;
    public final List<AvailabilityCallback> callbacks = new ArrayList<>();
}
