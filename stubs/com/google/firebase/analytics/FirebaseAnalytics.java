package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase Analytics: a(bundle, name) is logEvent(name, bundle); events go to the log only. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public final void a(Bundle params, String name) {
        Log.d("FirebaseAnalytics", "Logging event: " + name + ", " + params);
    }
}
