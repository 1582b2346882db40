package savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import checks.NullChecks;
import maps.LinkedMap;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry {
    public Bundle restoredState;
    /**
     * Each key maps to at most one provider.
     */
    public final LinkedMap<String, SavedStateProvider> providers = new LinkedMap<>();
    public boolean isRestored;
    public boolean restoreEnabled;

    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        NullChecks.checkParameter(provider, "provider");
        // putIfAbsent returns the existing provider, so registering a taken key throws and the
        // first provider stays.
        if (!(providers.putIfAbsent(key, provider) == null)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered".toString());
        }
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        // Reading before restore has finished throws instead of returning null.
        if (!isRestored) {
            throw new IllegalStateException(
                    "You can consumeRestoredStateForKey only after super.onCreate of corresponding component"
                            .toString());
        }
        Bundle bundle = restoredState;
        if (bundle != null) {
            Bundle bundle1 = bundle.getBundle(key);
            Bundle bundle2 = restoredState;
            if (bundle2 != null) {
                // Each key is removed once read, so asking for the same key again returns null.
                bundle2.remove(key);
            }
            // drop the restored state once every key has been consumed
            if (restoredState == null || restoredState.isEmpty()) {
                restoredState = null;
            }
            return bundle1;
        }
        // With no restored state, every key yields null.
        return null;
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }

    public interface OnRecreateListener {
        void onRecreate(SavedStateOwner owner);
    }
}
