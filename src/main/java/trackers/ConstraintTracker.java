package trackers;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import constraints.ConstraintListener;
import work.Logger;

/**
 * Tracks one device condition while it has listeners and tells them each change of its state.
 */
public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.createTag("ConstraintTracker");

    public final Context appContext;
    public final Object lock = new Object();
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public T currentState;

    public ConstraintTracker(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * The last listener to go stops the tracking.
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * Tells every listener of a changed state; the same state is not told again. The listeners
     * are called outside the lock.
     */
    public void setState(T newState) {
        ArrayList<ConstraintListener<T>> toTell;
        synchronized (lock) {
            if (currentState == newState || (currentState != null && currentState.equals(newState))) {
                return;
            }
            currentState = newState;
            toTell = new ArrayList<>(listeners);
        }
        for (ConstraintListener<T> listener : toTell) {
            listener.setState(newState);
        }
    }

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();
}
