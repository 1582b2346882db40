package constraints.controllers;

import constraints.ConstraintCallback;
import constraints.ConstraintListener;
import constraints.WorkConstraintsTracker;
import model.WorkSpec;
import trackers.ConstraintTracker;
import work.Logger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Abstractions for a piece of work (java class) which has constraints. It essentially wraps
 * the logic for each constraint and provides methods to aid in isolating the scope of what must
 * happen if this constraint is satisfied (or not).
 *
 * @param <T> The expected type of the constraint.
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {

    // Member Variables

    // The `tracker` will send callback to this class and its `setState` method.
    public final ConstraintTracker<T> tracker;
    // Listener notified about the constraint being met or not met.
    public OnConstraintUpdatedCallback listener;
    // State
    public final ArrayList<String> matchingWorkSpecIds = new ArrayList<>();
    public T state;

    // Constructors

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    // ConstraintListener Abstracts

    @Override
    public final void setState(T t) {
        this.state = t;
        notifyListener(listener, t);
    }

    // Public APIs

    /**
     * Collects the ids of the given {@link WorkSpec}s that carry this constraint and starts or
     * stops listening to the `tracker` accordingly.
     *
     * @param workSpecs The collection of {@link WorkSpec}s.
     */
    public final void replace(Collection<WorkSpec> workSpecs) {
        this.matchingWorkSpecIds.clear();
        for (WorkSpec w: workSpecs) {
            if (hasMatchingConstraint(w)) {
                matchingWorkSpecIds.add(w.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            // Listener registration and the first-listener start must happen under the tracker's
            // lock. Otherwise two controllers could both see size 1, or neither start tracking.
            synchronized (tracker.lock) {
                // A false result means this controller was already registered. Initial state is
                // then neither read again nor pushed again.
                if (tracker.listeners.add(this)) {
                    // the first listener reads the initial state and starts the tracking
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    // A newly added controller takes the tracker's current state at once. It does
                    // not wait for the next change.
                    setState(tracker.currentState);
                }
            }
        }
        // Reports the last known state even when registration did not change, so a new set of
        // matching ids is reported. With no matching ids this returns at once.
        notifyListener(listener, state);
    }

    // Utilities

    public final void notifyListener(OnConstraintUpdatedCallback listener, T state) {
        // Nothing is reported for an empty id set or without a listener.
        if (matchingWorkSpecIds.isEmpty() || listener == null) return;
        // A null state (not yet known) counts as constrained, so work is never released before the
        // tracker reports.
        if (state == null || isConstrained(state)) {
            //constrained
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) listener;
            // The callback is read under the tracker's lock, so a callback cleared at the same
            // moment is not called.
            synchronized (constraintsTracker.lock) {
                ConstraintCallback callback = constraintsTracker.callback;
                if (callback != null) {
                    callback.onConstraintsNotMet(matchingWorkSpecIds);
                }
            }
        } else {
            //not constrained
            ((WorkConstraintsTracker) listener).onConstraintMet(matchingWorkSpecIds);
        }
    }

    public abstract boolean hasMatchingConstraint(WorkSpec w);

    public abstract boolean isConstrained(T t);

    public interface OnConstraintUpdatedCallback {
    }
}
