/*
 * Stores only the minimum fetch interval; Remote Config also stores the fetch timeout.
 */
package ia;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

/** Stand-in for Firebase Remote Config's setConfigSettingsAsync step (obfuscated ia.d_2): stores the settings. */
public final class d_2 implements Callable<Void> {
    public final FirebaseRemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;

    public d_2(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public final Void call() {
        remoteConfig.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
