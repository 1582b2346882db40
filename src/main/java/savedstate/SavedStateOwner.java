/*
 * A lifecycle owner that also exposes the registry holding its saved component state.
 */
package savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {

    SavedStateRegistry getSavedStateRegistry();
}
