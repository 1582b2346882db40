package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tracks whether the device's storage is not low, through the storage low and OK broadcasts.
 */
public final class StorageNotLowTracker extends BroadcastReceiverConstraintTracker<Boolean> {

    public StorageNotLowTracker(Context context) {
        super(context);
    }

    /**
     * The last (sticky) storage broadcast tells; with none, storage is not low.
     */
    @Override
    public Boolean getInitialState() {
        Intent intent = appContext.registerReceiver(null, getIntentFilter());
        return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        if (Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction())) {
            setState(true);
        } else if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction())) {
            setState(false);
        }
    }
}
