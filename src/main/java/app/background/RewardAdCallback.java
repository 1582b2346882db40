/*
 * Applies a background once the reward step completes. It records itemId in the activity's static
 * fields, logs select_content, asks the fragment for ads or shows an interstitial, and then closes
 * the reward dialog.
 */
package app.background;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdLoader;
import app.callbacks.ActivityFinishAction;
import background.ui.BackgroundFragment;
import background.ui.CategorySelectListener;

public final class RewardAdCallback implements RewardedAdLoader.RewardedCallback {
    public final BackgroundAdapter adapter;
    public final int itemId;
    public final AlertDialog dialog;

    public final void grantReward() {
        BackgroundAdapter bA = adapter;
        // getClass() throws NullPointerException if adapter is null, before any static field is
        // written.
        bA.getClass();
        ExclusiveBlender_BackgroundActivity.defaultBackgroundRes = itemId;
        ExclusiveBlender_BackgroundActivity.hasSelectedImage = false;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", String.valueOf(ExclusiveBlender_BackgroundActivity.defaultBackgroundRes));
        bundle.putString("content_type", "background");
        bA.analytics.logEvent("select_content", bundle);
        CategorySelectListener categorySelectListener = bA.listener;
        // The listener is cast to BackgroundFragment; any other type throws ClassCastException.
        if (categorySelectListener != null) {
            ((BackgroundFragment) categorySelectListener).requestAds();
        } else {
            // ActivityFinishAction with code 1 is the callback given to the interstitial.
            InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(bA.activity, new ActivityFinishAction(bA.activity, 1));
        }
        // Dismissed last, after the choice has been stored and logged.
        dialog.dismiss();
    }

    public RewardAdCallback(BackgroundAdapter backgroundAdapter, int i, AlertDialog dialog) {
        this.adapter = backgroundAdapter;
        this.itemId = i;
        this.dialog = dialog;
    }

}
