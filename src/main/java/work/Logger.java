/*
 * Sends debug lines to Logcat through one shared instance, and createTag puts a fixed prefix on
 * tags; only the first throwable passed is logged.
 */
package work;

import android.util.Log;

/**
 * The work scheduler's debug log, to Logcat.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String createTag(String tag) {
        return "WM-" + tag;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
