/*
 * Gathers one Bundle per key from registered providers when the owner saves, and hands restored
 * Bundles back by key when the owner is recreated. performRestore must run once before
 * consumeRestoredStateForKey; it reads the component bundle that performSave wrote under
 * SAVED_COMPONENTS_KEY. Each restored key can be taken only once because consuming removes it.
 * Keys that were never consumed are carried into the next save.
 */
package savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry {
    public Bundle restoredState;
    /**
     * Keyed by provider key; putIfAbsent rejects a second provider for a key that is already
     * taken.
     */
    public final SafeIterableMap<String, SavedStateProvider> providers = new SafeIterableMap<>();
    public boolean isRestored;
    /**
     * Set true between ON_START and ON_STOP by SavedStateLifecycleObserver.
     */
    public boolean restoreEnabled;

    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // A duplicate key throws, and the provider registered first stays in place.
        if (!(providers.putIfAbsent(key, provider) == null)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered".toString());
        }
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        // This fails until performRestore has run, even when there was no saved state.
        if (!isRestored) {
            throw new IllegalStateException(
                    "You can consumeRestoredStateForKey only after super.onCreate of corresponding component"
                            .toString());
        }
        Bundle bundle = restoredState;
        if (bundle != null) {
            // The result is null for a key with no saved bundle. The key is removed either way, so
            // a second call for the same key also returns null.
            Bundle bundle1 = bundle.getBundle(key);
            Bundle bundle2 = restoredState;
            if (bundle2 != null) {
                bundle2.remove(key);
            }
            // drop the restored state once every key has been consumed
            if (restoredState == null || restoredState.isEmpty()) {
                restoredState = null;
            }
            return bundle1;
        }
        return null;
    }

    public static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    /**
     * Called when the owner is created: takes the saved components out of the owner's saved
     * state, once, and watches the owner's lifecycle from then on.
     */
    public final void performRestore(Lifecycle lifecycle, Bundle savedState) {
        if (isRestored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            restoredState = savedState.getBundle(SAVED_COMPONENTS_KEY);
        }
        lifecycle.addObserver(new SavedStateLifecycleObserver(this));
        isRestored = true;
    }

    /**
     * Saves every provider's state, together with restored state not yet consumed, under one key
     * of the owner's out bundle.
     */
    public final void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        // A provider's bundle overwrites any restored bundle left under the same key, because
        // putAll ran first.
        for (Map.Entry<String, SavedStateProvider> entry : providers) {
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        // When nothing was saved, the key is left out of outBundle, so the next performRestore
        // leaves restoredState null.
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
        }
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }

    public interface OnRecreateListener {
        void onRecreate(SavedStateOwner owner);
    }
}
