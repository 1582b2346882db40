/*
 * Keeps SavedStateRegistry.restoreEnabled in step with its owner's lifecycle: true after ON_START,
 * false after ON_STOP, and unchanged for every other event. performRestore attaches one of these
 * to the owner's Lifecycle.
 */
package savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStateLifecycleObserver implements LifecycleEventObserver {

    public final SavedStateRegistry registry;

    public SavedStateLifecycleObserver(SavedStateRegistry savedStateRegistry) {
        this.registry = savedStateRegistry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        SavedStateRegistry savedStateRegistry = this.registry;
        // Throws if the observer was built with a null registry.
        Intrinsics.checkNotNullParameter(savedStateRegistry, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            savedStateRegistry.restoreEnabled = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            savedStateRegistry.restoreEnabled = false;
        }
    }
}
