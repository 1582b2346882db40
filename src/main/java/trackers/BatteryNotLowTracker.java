/*
 * Reports whether the battery is not low: the first value comes from the sticky battery status,
 * and later values from the okay and low broadcasts, which carry no level of their own.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Tracks whether the battery is not low: above 15 percent, or of unknown status.
 */
public final class BatteryNotLowTracker extends BroadcastReceiverConstraintTracker<Boolean> {
    static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public BatteryNotLowTracker(Context context) {
        super(context);
    }

    @Override
    public Boolean getInitialState() {
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            // null stands for an unknown state; setState treats it as its own value, so a later
            // true or false is still passed on.
            return null;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level over scale gives the fraction: 15 of 100 is 0.15, not above the threshold, so it
        // reads as low, while 16 reads as not low.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level / (float) scale > BATTERY_LOW_THRESHOLD;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
            setState(true);
        } else if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
            setState(false);
        }
    }
}
