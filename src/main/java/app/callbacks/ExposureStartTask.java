/*
 * Bundles three callbacks that share one target field: starting the background screen once an
 * interstitial closes, forwarding a Bundle, and chaining a remote-config step after a Void
 * success.
 */
package app.callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.ads.InterstitialAdManager;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;

/**
 * Target type depends on the method invoked: ExclusiveBlender_ExposureActivity for onFinish,
 * g9.a_2 for b, FirebaseRemoteConfig for then.
 */
public final class ExposureStartTask
implements InterstitialAdManager.DismissListener,
        i9.a_2,
        SuccessContinuation
{

    public final Object target;

    public ExposureStartTask(Object target) {
        this.target = target;
    }

    @Override
    public final void onFinish() {
        ExclusiveBlender_ExposureActivity activity = (ExclusiveBlender_ExposureActivity) this.target;
        LinearLayout linearLayout = ExclusiveBlender_ExposureActivity.llSeekEraser;
        activity.getClass();
        // The blend screen is not finished, so back from the background screen returns to it.
        activity.startActivity(new Intent(activity, ExclusiveBlender_BackgroundActivity.class));
    }

    @Override
    public final void b(Bundle bundle2) {
        ((g9.a_2)this.target).a.b(bundle2);
    }

    @Override
    public final Task then(Object o) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.target;
        Void v       = (Void) o;
        // d.b() and e_3.b() are started together. whenAllComplete waits for both to finish, failed
        // or not, so ia.e always runs and is handed both tasks.
        Task<ja.f_2> activatedTask = remoteConfig.d.b();
        Task<ja.f_2> task          = remoteConfig.e_3.b();
        Task task2    = Tasks.whenAllComplete(activatedTask, task);
        ia.e task3  = new ia.e(remoteConfig, activatedTask, task);
        // The continuation runs on the executor held in remoteConfig.c, and the task it returns
        // becomes this method's result; the Void input is ignored.
        Task task4    = task2.continueWithTask(remoteConfig.c, task3);

        return task4;
    }
}
