package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd. A load answers with an ad on the main looper; show reports
 * shown, then dismissed on the main looper, as if the user closed the ad. No network.
 */
public final class InterstitialAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public final void show(Activity activity) {
        final FullScreenContentCallback cb = callback;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            new Handler(Looper.getMainLooper()).post(cb::onAdDismissedFullScreenContent);
        }
    }
}
