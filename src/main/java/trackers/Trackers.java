/*
 * Builds on first use one instance holding a tracker for each of four device conditions; all four
 * get the context of that first call, and later calls return the same instance whatever context
 * they pass.
 */
package trackers;

import android.content.Context;

import config.Configuration;

/**
 * The one set of device-condition trackers of the app, shared by all constraint controllers.
 */
public final class Trackers {
    private static Trackers instance;

    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final StorageNotLowTracker storageNotLowTracker;
    public final NetworkStateTracker networkStateTracker;

    private Trackers(Context context) {
        batteryChargingTracker = new BatteryChargingTracker(context);
        batteryNotLowTracker = new BatteryNotLowTracker(context);
        storageNotLowTracker = new StorageNotLowTracker(context);
        networkStateTracker = new NetworkStateTracker(context);
    }

    /**
     * synchronized keeps two threads from both seeing null and building two sets of trackers.
     */
    public static synchronized Trackers getInstance(Context context, Configuration config) {
        if (instance == null) {
            instance = new Trackers(context);
        }
        return instance;
    }
}
