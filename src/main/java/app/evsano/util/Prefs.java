/*
 * Boolean flags over a static SharedPreferences that must be assigned before any call; unknown
 * keys read false and setFlag only writes true.
 */
package app.evsano.util;

import android.content.SharedPreferences;

public final class Prefs {

    public static SharedPreferences preferences;

    public static Boolean getFlag(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void setFlag(String key) {
        preferences.edit().putBoolean(key, true).apply();
    }

}
