package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Remote Config's fetch success step (obfuscated y_2): an empty result. */
public final class y_2 implements SuccessContinuation {
    @Override
    public final Task then(Object result) {
        return Tasks.forResult(null);
    }
}
