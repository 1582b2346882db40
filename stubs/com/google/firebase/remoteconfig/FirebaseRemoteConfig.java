package com.google.firebase.remoteconfig;

import android.content.Context;
import android.util.Log;

import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig: a the context, b A/B testing (none here), c the executor, d the fetched,
 * e_3 the activated and f the default values, g the fetch handler. Values are read from the
 * activated values, else from the defaults.
 */
public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    public final Context a;
    public final y8.c_2 b = null;
    public final Executor c = f9.r_2.INSTANCE;
    public final ja.e d = new ja.e();
    public final ja.e e_3 = new ja.e();
    public final ja.e f = new ja.e();
    public final b_2 g;

    private FirebaseRemoteConfig(Context context) {
        this.a = context;
        this.g = new b_2(c, d, new c_2(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = application();
        // A new application (a new process) starts with a new instance.
        if (instance == null || instance.a != context) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    /** The running application, as Firebase finds it when it starts with the process. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }

    private String value(String key) {
        for (ja.e cache : new ja.e[]{e_3, f}) {
            ja.f_2 container = cache.b.container;
            if (container != null && container.b.has(key)) {
                return container.b.optString(key);
            }
        }
        return null;
    }

    public final boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public final long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w("FirebaseRemoteConfig", "Value of " + key + " is not a long: " + value);
            return 0L;
        }
    }

    /** toExperimentInfoMaps */
    public static List<Map<String, String>> e(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, experiment.getString(k));
            }
            maps.add(map);
        }
        return maps;
    }
}
