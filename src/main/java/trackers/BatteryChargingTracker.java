/*
 * Reports charging as a Boolean: getInitialState reads the sticky battery status once, and after
 * startTracking the charging broadcasts change the state through setState. The initial read and
 * the filter both branch on the same API level check, while onBroadcastReceive accepts either set
 * of actions.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

/**
 * Tracks whether the device is charging: from API 23 through the charging broadcasts, before
 * that through power connected and disconnected.
 */
public final class BatteryChargingTracker extends BroadcastReceiverConstraintTracker<Boolean> {

    public BatteryChargingTracker(Context context) {
        super(context);
    }

    @Override
    public Boolean getInitialState() {
        // Registering a null receiver only returns the last sticky battery broadcast, without
        // subscribing; with no broadcast yet the state reads as not charging.
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery that is still on power counts as charging.
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        // Before API 23, any nonzero plug type means charging.
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        if (Build.VERSION.SDK_INT >= 23) {
            filter.addAction(BatteryManager.ACTION_CHARGING);
            filter.addAction(BatteryManager.ACTION_DISCHARGING);
        } else {
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        }
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        if (BatteryManager.ACTION_CHARGING.equals(action) || Intent.ACTION_POWER_CONNECTED.equals(action)) {
            setState(true);
        } else if (BatteryManager.ACTION_DISCHARGING.equals(action)
                || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            setState(false);
        }
    }
}
