/*
 * Dismiss listener that starts the stored intent from the activity of a SaveImageTask and then
 * finishes that activity. The target must be an ExclusiveBlender_EditingActivity.SaveImageTask and
 * the stored object an Intent; otherwise the casts in onFinish throw.
 */
package app.launch;

import android.content.Intent;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

import app.ads.InterstitialAdManager;

/** A pending action that starts an activity with a stored [Intent] and finishes the current screen. */
public final class IntentLaunchAction implements InterstitialAdManager.DismissListener {
    public final Object target;
    public final Object intent;

    public IntentLaunchAction(Object target, Intent intent) {
        this.target = target;
        this.intent = intent;
    }

    @Override
    public final void onFinish() {
        ExclusiveBlender_EditingActivity.SaveImageTask task = (ExclusiveBlender_EditingActivity.SaveImageTask) this.target;
        ExclusiveBlender_EditingActivity activity = task.activity;
        activity.startActivity((Intent) this.intent);
        // Finishing after the start removes the editing screen once the next one has been
        // launched.
        activity.finish();
    }
}
