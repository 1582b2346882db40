package ja;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer (obfuscated ja.f_2): b the config values, c
 * the fetch time, d the A/B experiments; g is the fetch time given to defaults.
 */
public final class f_2 {
    public static final Date g = new Date(0L);
    public final JSONObject b;
    public final Date c;
    public final JSONArray d;

    public f_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization, long templateVersion)
            throws JSONException {
        this.b = configs;
        this.c = fetchTime;
        this.d = abtExperiments;
    }
}
