/*
 * Starts a stored intent from an activity once an interstitial ad is dismissed.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import app.ads.InterstitialAdManager;

import base.BaseActivity;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ShareImageActivity;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

public final class IntentLauncher implements InterstitialAdManager.DismissListener {
    public final int mode;
    public final BaseActivity activity;
    public final Intent intent;

    public IntentLauncher(BaseActivity activity, Intent intent, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onFinish() {
        // Mode 0 requires the share screen as the activity and any other mode the crop screen; a
        // mismatch throws ClassCastException at the cast.
        switch (mode) {
            case 0:
                Context shareContext = (ExclusiveBlender_ShareImageActivity) activity;
                shareContext.startActivity(intent);
                break;
            default:
                Context cropContext = (CropActivity) activity;
                cropContext.startActivity(intent);
                break;
        }
    }
}
