/*
 * Handles the reward dialog's unlock view. When a rewarded ad is loaded, it registers a
 * RewardAdCallback on the shared loader. It then either grants the reward at once, if the stored
 * click count has reached the remote limit, or shows the ad. When no ad is loaded, it applies the
 * background directly and closes the dialog.
 */
package app.background;

import com.google.android.gms.ads.rewarded.RewardedAd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdLoader;
import app.ads.RewardedEventListener;
import config.RemoteConfig;
import permission.PermissionRequest;
import background.ui.BackgroundFragment;
import background.ui.CategorySelectListener;

public final class RewardClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int itemId;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        RewardedAdLoader loader = RewardedAdLoader.RewardedLoaderHolder.INSTANCE;
        Activity activity = adapter.activity;
        // A null rewardedAd sends control to the else branch, which applies the background with no
        // ad.
        if (loader.rewardedAd != null) {
            // Stored before either path so the immediate grant reads it from the loader; a later
            // click replaces it.
            loader.callback = new RewardAdCallback(adapter, itemId, dialog);
            // Once the stored click count reaches the remote limit, the reward is granted without an ad
            if (activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0)
                    >= RemoteConfig.getInstance().getLong("number_click_ads_to_limit")) {
                // Example: with a stored count of 3 and a remote limit of 3, the reward is granted
                // at once. A missing key counts as 0, so a limit of 0 always grants.
                RewardedAdLoader.RewardedCallback callback = loader.callback;
                if (callback != null) {
                    ((RewardAdCallback) callback).grantReward();
                }
            } else {
                // The field is re-read here; if it is null, this branch only logs and starts a new
                // load.
                RewardedAd rewardedAd = loader.rewardedAd;
                if (rewardedAd != null) {
                    // The same loader is passed both to the full-screen content callback and to
                    // the listener given to show.
                    rewardedAd.setFullScreenContentCallback(new RewardedEventListener(activity, loader));
                    RewardedAd ad = loader.rewardedAd;
                    if (ad != null) {
                        ad.show(activity, new RewardedEventListener(activity, loader));
                    }
                } else {
                    Log.d(RewardedAdLoader.TAG, "The rewarded ad wasn't ready yet.");
                    // Starts a new load; this click shows nothing and leaves the dialog open.
                    loader.loadRewardedAd(activity);
                }
            }
        } else {
            ExclusiveBlender_BackgroundActivity.defaultBackgroundRes = itemId;
            ExclusiveBlender_BackgroundActivity.hasSelectedImage = false;
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(ExclusiveBlender_BackgroundActivity.defaultBackgroundRes));
            bundle.putString("content_type", "background");
            adapter.analytics.logEvent("select_content", bundle);
            CategorySelectListener categorySelectListener = adapter.listener;
            if (categorySelectListener != null) {
                ((BackgroundFragment) categorySelectListener).requestAds();
            } else {
                // PermissionRequest with code 1 and the activity is the callback for the
                // interstitial.
                InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(activity, new PermissionRequest(1, activity));
            }
            // The dialog is closed here only on the no-ad path; on the other paths grantReward
            // dismisses it.
            dialog.dismiss();
        }
    }

    public RewardClickListener(BackgroundAdapter backgroundAdapter, int i,AlertDialog dialog) {
        this.adapter = backgroundAdapter;
        this.itemId = i;
        this.dialog=dialog;
    }





}
