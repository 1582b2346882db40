/*
 * Gives trackers one receiver that forwards each non-null broadcast to onBroadcastReceive;
 * subclasses supply only the filter and how a broadcast maps to a state.
 */
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * A tracker that follows its condition through the system's broadcasts.
 */
public abstract class BroadcastReceiverConstraintTracker<T> extends ConstraintTracker<T> {
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                onBroadcastReceive(intent);
            }
        }
    };

    public BroadcastReceiverConstraintTracker(Context context) {
        super(context);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceive(Intent intent);

    @Override
    public void startTracking() {
        // The filter is built anew on each start, and stopTracking unregisters this same receiver
        // object, so each start must be paired with one stop.
        appContext.registerReceiver(receiver, getIntentFilter());
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}
