/*
 * Implements the ad manager's dismiss listener so that, once onFinish is called, the stored
 * activity is finished; the id only selects which cast is applied before the same finish() call.
 */
package app.callbacks;

import android.app.Activity;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;
import com.zenlavo.evsano.photomixer.activities.setting.SettingActivity;

import app.ads.InterstitialAdManager;

public final class ActivityFinishAction implements InterstitialAdManager.DismissListener {
    public final int id;
    public final Activity activity;

    public ActivityFinishAction(Activity exclusiveBlender_EditingActivity, int id) {
        this.id=id;
        this.activity = exclusiveBlender_EditingActivity;
    }

    @Override
    public void onFinish() {
        switch(this.id){
            case 0:
                ((ExclusiveBlender_EditingActivity) this.activity).finish();
                break;
            case 1:
                this.activity.finish();
                break;
            // Any id other than 0 or 1 casts to SettingActivity, so the activity passed in must be
            // of that type or a ClassCastException is thrown.
            default:
               ((SettingActivity) this.activity).finish();
        }
    }
}
