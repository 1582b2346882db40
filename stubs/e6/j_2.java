package e6;

import android.util.Log;

/** Stand-in for Google Mobile Ads' logger (obfuscated e6.j_2). */
public final class j_2 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
