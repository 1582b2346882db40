/*
 * Lets one target serve as an ad-dismiss hook that closes the blend screen, as a success
 * continuation that yields a ready task holding the target, or as a continuation that copies a
 * task's outcome into a TaskCompletionSource.
 */
package app.callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.ads.InterstitialAdManager;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Target type depends on the method invoked: ExclusiveBlender_ExposureActivity, a remote-config
 * fetch response, or a TaskCompletionSource.
 */
public final class TaskCompletionListener implements
        InterstitialAdManager.DismissListener, Continuation,
        SuccessContinuation
{
    public final Object target;

    public TaskCompletionListener(Object target2) {
        this.target = target2;
    }

    @Override
    public final void onFinish() {
        ExclusiveBlender_ExposureActivity exclusiveBlender_ExposureActivity = (ExclusiveBlender_ExposureActivity) this.target;
        // Finishing returns the user to whichever screen started the blend screen.
        exclusiveBlender_ExposureActivity.finish();
    }

    @Override
    public final Task then(Object obj)
    {
        // The incoming value is not read. The result is an already-completed task wrapping target,
        // so the chain moves on at once.
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResponse  = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        ja.f_2 config       = (ja.f_2) obj;

        int[] durations   = com.google.firebase.remoteconfig.internal.b_2.j;
        return Tasks.forResult(fetchResponse);
    }

    /**
     * Java picks between the two then overloads by the interface the instance is called through.
     * Both cast the same target, so one instance can serve only one of them.
     */
    @Override
    public final Object then(Task task)
    {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = k9.k0_2.a;

        // Works as NavigationHandler.then does: a source takes one outcome, and a second set call
        // throws IllegalStateException.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskCompletionSource.setException(exception);
        }
        return null;
    }
}
