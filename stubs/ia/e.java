package ia;

import app.callbacks.TaskCallbackHandler;

/**
 * Stand-in for Firebase Remote Config's activate step (obfuscated ia.e): when fetched values newer
 * than the activated ones exist, they become the activated values and the fetched cache is
 * cleared. The task's result says whether anything was activated.
 */
public final class e implements p7.a_2 {
    public final f_2 remoteConfig;
    public final p7.i_2<ja.f_2> fetched;
    public final p7.i_2<ja.f_2> activated;

    public e(f_2 remoteConfig, p7.i_2<ja.f_2> fetched, p7.i_2<ja.f_2> activated) {
        this.remoteConfig = remoteConfig;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public final Object b(p7.i_2 allComplete) {
        if (!fetched.n() || fetched.k() == null) {
            return p7.l_2.e(false);
        }
        ja.f_2 fetchedConfigs = fetched.k();
        ja.f_2 activatedConfigs = activated.n() ? activated.k() : null;
        if (activatedConfigs != null && fetchedConfigs.c.equals(activatedConfigs.c)) {
            return p7.l_2.e(false);
        }
        // The put's continuation is the activate step merged into TaskCallbackHandler.
        return remoteConfig.e_3.d(fetchedConfigs).continueWith(remoteConfig.c, new TaskCallbackHandler(0, remoteConfig));
    }
}
