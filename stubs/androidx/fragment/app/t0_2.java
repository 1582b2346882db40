package androidx.fragment.app;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Remote Config's setDefaultsAsync success step (obfuscated t0_2): an empty result. */
public final class t0_2 implements SuccessContinuation {
    @Override
    public final Task then(Object result) {
        return Tasks.forResult(null);
    }
}
