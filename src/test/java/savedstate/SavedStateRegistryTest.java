/*
 * Robolectric tests that pin down how SavedStateRegistry behaves across a save and a restore. One
 * registry's providers are written out by performSave, and a second registry reads them back
 * through performRestore, which is tied to a lifecycle. Each restored entry can be consumed only
 * once. The tests also check which call orders are illegal, and that entries nobody consumed are
 * written out again on the next save.
 */
package savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavedStateRegistryTest {
    /**
     * LifecycleRegistry keeps only a weak reference to its owner, so the owner lambdas made in
     * owner() are held here; if an owner were collected, later lifecycle events on its registry
     * would throw.
     */
    private final List<LifecycleOwner> owners = new ArrayList<>();

    @Test
    public void providersAreSavedAndRestoredStateIsHandedOutOnceAfterCreation() {
        SavedStateRegistry first = new SavedStateRegistry();
        // Restoring with null gives a registry with no earlier state; this first registry only
        // produces the bundle the second one reads.
        first.performRestore(owner(), null);
        first.registerSavedStateProvider("counter", () -> bundle("count", 3));
        Bundle saved = new Bundle();
        // performSave writes the provider's bundle under the key it was registered with, nested
        // inside SAVED_COMPONENTS_KEY, as the second test's hand-built bundle mirrors.
        first.performSave(saved);

        LifecycleRegistry lifecycle = owner();
        SavedStateRegistry second = new SavedStateRegistry();
        second.performRestore(lifecycle, saved);
        // restoreEnabled follows the lifecycle given to performRestore: true after ON_START, false
        // again after ON_STOP.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(second.restoreEnabled);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(second.restoreEnabled);
        // Reading still works after ON_STOP, so restoreEnabled being false does not block
        // consumeRestoredStateForKey here; the count 3 from the first registry comes back.
        assertEquals(3, second.consumeRestoredStateForKey("counter").getInt("count"));
        // The entry is removed on its first read, and once the last key is taken the whole
        // restoredState is dropped to null.
        assertNull(second.consumeRestoredStateForKey("counter"));
        assertNull(second.restoredState);
    }

    @Test
    public void restoreIsOnceAndUnreadStateIsSavedAgain() {
        SavedStateRegistry registry = new SavedStateRegistry();
        // Consuming before any performRestore is an illegal order.
        assertThrows(IllegalStateException.class, () -> registry.consumeRestoredStateForKey("a"));
        Bundle saved = new Bundle();
        Bundle components = new Bundle();
        components.putBundle("unread", bundle("x", 1));
        // The saved bundle is built by hand in performSave's layout: one bundle per key inside
        // SAVED_COMPONENTS_KEY.
        saved.putBundle(SavedStateRegistry.SAVED_COMPONENTS_KEY, components);
        registry.performRestore(owner(), saved);
        // A registry may be restored only once.
        assertThrows(IllegalStateException.class, () -> registry.performRestore(owner(), saved));
        registry.registerSavedStateProvider("own", () -> bundle("y", 2));
        // A second provider under a key already in use is rejected.
        assertThrows(IllegalArgumentException.class, () -> registry.registerSavedStateProvider("own", Bundle::new));
        Bundle out = new Bundle();
        // The save merges the restored entry nobody read ("unread", x=1) with the live provider's
        // output ("own", y=2), so state survives a round in which no component asked for it.
        registry.performSave(out);
        Bundle outComponents = out.getBundle(SavedStateRegistry.SAVED_COMPONENTS_KEY);
        assertEquals(1, outComponents.getBundle("unread").getInt("x"));
        assertEquals(2, outComponents.getBundle("own").getInt("y"));
    }

    /**
     * Returns a lifecycle already in CREATED state. The one-slot array lets the owner lambda
     * return a registry that is built after the lambda, since createUnsafe needs the owner first;
     * createUnsafe also skips the main-thread check.
     */
    private LifecycleRegistry owner() {
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        owners.add(owner);
        lifecycle[0] = LifecycleRegistry.createUnsafe(owner);
        lifecycle[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        return lifecycle[0];
    }

    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
