package ia;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callbacks.TaskCallbackHandler;

/**
 * Stand-in for Firebase Remote Config's activate step (obfuscated ia.e): when fetched values newer
 * than the activated ones exist, they become the activated values and the fetched cache is
 * cleared. The task's result says whether anything was activated.
 */
public final class e implements Continuation {
    public final FirebaseRemoteConfig remoteConfig;
    public final Task<ja.f_2> fetched;
    public final Task<ja.f_2> activated;

    public e(FirebaseRemoteConfig remoteConfig, Task<ja.f_2> fetched, Task<ja.f_2> activated) {
        this.remoteConfig = remoteConfig;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public final Object then(Task allComplete) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        ja.f_2 fetchedConfigs = fetched.getResult();
        ja.f_2 activatedConfigs = activated.isSuccessful() ? activated.getResult() : null;
        if (activatedConfigs != null && fetchedConfigs.c.equals(activatedConfigs.c)) {
            return Tasks.forResult(false);
        }
        // The put's continuation is the activate step merged into TaskCallbackHandler.
        return remoteConfig.e_3.d(fetchedConfigs).continueWith(remoteConfig.c, new TaskCallbackHandler(0, remoteConfig));
    }
}
