/*
 * Handles the full-screen events of a shown rewarded ad on behalf of a RewardedAdLoader. A
 * dismissal clears the loader's ad, starts loading the next one and grants the reward if a
 * callback is set. A failed show only clears the ad. A click raises the shared counter in the
 * "Ads_Open" preferences, which both loaders compare against the remote limit, and logs the new
 * count to Firebase Analytics.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.background.RewardAdCallback;

import com.google.android.gms.ads.AdError;

public final class RewardedEventListener extends FullScreenContentCallback {


    /**
     * Used as the Context for reloading, for the click preferences and for analytics.
     */
    public final Activity activity;
    public final RewardedAdLoader loader;

    public RewardedEventListener(Activity activity, RewardedAdLoader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d(RewardedAdLoader.TAG, "Ad dismissed fullscreen content.");
        // The old ad is cleared before reloading so it cannot be shown twice. If the click limit
        // has been reached, loadRewardedAd returns early and the field stays null.
        loader.rewardedAd = null;
        loader.loadRewardedAd(activity);
        // The reward is granted on every dismissal while a callback is set. callback must be a
        // RewardAdCallback, or the cast fails.
        if (loader.callback != null) {
            ((RewardAdCallback) loader.callback).grantReward();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(RewardedAdLoader.TAG, "Ad failed to show fullscreen content.");
        // There is no reload here, so rewardedAd stays null until loadRewardedAd is called again.
        loader.rewardedAd = null;

    }

    @Override
    public final void onAdImpression() {
        Log.d(RewardedAdLoader.TAG, "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d(RewardedAdLoader.TAG, "Ad showed fullscreen content.");
    }

    @Override
    public final void onAdClicked() {
        Log.d(RewardedAdLoader.TAG, "Ad was clicked.");
        // Count the click towards the limit and report it.
        Context context = activity;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE);
        // A missing value reads as 0, so the first click stores 1.
        int clicks = sharedPreferences.getInt("number_click_ads_to_limit", 0);
        sharedPreferences.edit().putInt("number_click_ads_to_limit", clicks + 1).apply();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // The count is read back from preferences; apply updates the in-memory values at once, so
        // this normally gives clicks + 1.
        bundle.putInt("number_click_ads_to_limit",
                context.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0));
        analytics.logEvent("admob_ad_click", bundle);
    }
}
