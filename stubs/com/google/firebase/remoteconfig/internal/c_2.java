package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's ConfigMetadataClient (obfuscated c_2): a the settings
 * preferences, e stores the real-time backoff, f means no backoff.
 */
public final class c_2 {
    public static final Date f = new Date(-1L);
    public final SharedPreferences a;

    public c_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    public final void e(int numFailedStreams, Date backoffEndTime) {
        a.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
    }
}
