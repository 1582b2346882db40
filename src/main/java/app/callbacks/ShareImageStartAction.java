/*
 * Ad dismiss listener that starts a prebuilt Intent from the share screen when onFinish is called,
 * holding both the activity and the Intent until then.
 */
package app.callbacks;

import android.content.Intent;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ShareImageActivity;

import app.ads.InterstitialAdManager;

public final class ShareImageStartAction implements InterstitialAdManager.DismissListener {
    public final ExclusiveBlender_ShareImageActivity activity;
    public final Intent intent;

    public ShareImageStartAction(ExclusiveBlender_ShareImageActivity exclusiveBlender_ShareImageActivity, Intent intent) {
        this.activity = exclusiveBlender_ShareImageActivity;
        this.intent = intent;
    }

    @Override
    public void onFinish() {
        this.activity.startActivity(this.intent);
    }
}
