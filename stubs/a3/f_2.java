package a3;

import android.util.Log;

/** Stand-in for Firebase Crashlytics' Logger (obfuscated a3.f_2): e0 the logger, H debug, P warning. */
public final class f_2 {
    public static final f_2 e0 = new f_2();

    public final void H(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public final void P(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
