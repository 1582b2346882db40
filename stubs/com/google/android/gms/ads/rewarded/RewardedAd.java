package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads' RewardedAd. A load answers with an ad
 * on the main looper; show reports shown, then dismissed on the main looper, as if the user watched
 * and closed the ad. No network.
 */
public final class RewardedAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The app grants its reward on dismissal; the earned-reward listener gets no separate call here. */
    public final void show(Activity activity, Object onUserEarnedReward) {
        final FullScreenContentCallback cb = callback;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            new Handler(Looper.getMainLooper()).post(cb::onAdDismissedFullScreenContent);
        }
    }
}
