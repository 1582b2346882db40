package c2;

import android.util.Log;

/** Stand-in for WorkManager's Logger (obfuscated c2.k_2): debug lines to Logcat. */
public class k_2 {
    private static final k_2 INSTANCE = new k_2();

    /** tagWithPrefix */
    public static String e(String tag) {
        return "WM-" + tag;
    }

    /** get */
    public static k_2 c() {
        return INSTANCE;
    }

    /** debug */
    public void a(String tag, String message, Throwable... throwables) {
        Log.d(tag, message);
    }
}
