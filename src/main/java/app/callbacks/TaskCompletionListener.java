package app.callbacks;

import app.ads.InterstitialAdManager;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Target type depends on the method invoked: ExclusiveBlender_ExposureActivity, a remote-config
 * fetch response, or a p7.j_2.
 */
public final class TaskCompletionListener implements
        InterstitialAdManager.DismissListener, p7.a_2,
        p7.h_2
{
    public final Object target;

    public TaskCompletionListener(Object target2) {
        this.target = target2;
    }

    @Override
    public final void onFinish() {
        ExclusiveBlender_ExposureActivity exclusiveBlender_ExposureActivity = (ExclusiveBlender_ExposureActivity) this.target;
        exclusiveBlender_ExposureActivity.finish();
    }

    @Override
    public final p7.i_2 e(Object obj)
    {
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResponse  = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        ja.f_2 config       = (ja.f_2) obj;

        int[] durations   = com.google.firebase.remoteconfig.internal.b_2.j;
        // The returned task is built from the fetch response held in target, not from the incoming
        // config.
        return p7.l_2.e(fetchResponse);
    }

    @Override
    public final Object b(p7.i_2 task)
    {
        p7.j_2 taskCompletionSource = (p7.j_2) this.target;
        ExecutorService executorService = k9.k0_2.a;

        // Copies the outcome to the completion source: a result through c, an exception through b.
        // requireNonNull throws NullPointerException if a failed task reports no exception.
        if (task.n()) {
            taskCompletionSource.c(task.k());
        } else {
            Exception exception = task.j();
            Objects.requireNonNull(exception);
            taskCompletionSource.b(exception);
        }
        return null;
    }
}
