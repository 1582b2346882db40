package app.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Something with a lifecycle that listeners can follow: it tells each added listener of its start,
 * stop and destroy.
 */
public interface LifecycleSource {

    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);

    void onDestroy();
}
