package l2;

import java.util.HashMap;

/** Stand-in for WorkManager's PreferenceDao_Impl (obfuscated l2.f_2): long values by key. */
public final class f_2 implements e {
    private final HashMap<String, Long> values = new HashMap<>();

    /** getLongValue */
    public synchronized Long a(String key) {
        return values.get(key);
    }

    /** insertPreference */
    public synchronized void b(d_2 preference) {
        values.put(preference.a, preference.b);
    }
}
