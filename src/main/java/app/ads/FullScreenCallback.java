package app.ads;

import com.google.android.gms.ads.AdError;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/* ===========================================================
 *                  CÁC CALLBACK LOGIC
 * =========================================================== */

public final class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    // Ad showed fullscreen content
    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d(InterstitialAdManager.TAG, "Ad showed fullscreen content.");
        manager.isShowing = true;
    }

    // Ad dismissed: notify the pending callback and preload the next ad
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d(InterstitialAdManager.TAG, "Ad dismissed fullscreen content.");
        // The slot is cleared before the listener runs and a new load starts, so each loaded ad is
        // shown at most once.
        manager.interstitialAd = null;
        if (manager.pendingCallback != null) {
            manager.pendingCallback.onFinish();
        }
        manager.loadInterstitialAd(context);
        // isShowing is true only between the show and the dismissal. A failed show never sets it.
        manager.isShowing = false;
    }

    // Ad failed to show fullscreen content
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(InterstitialAdManager.TAG, "Ad failed to show fullscreen content.");
        // The slot is cleared, so the next show request starts a new load, and the waiting action
        // goes on without the ad.
        manager.interstitialAd = null;
        if (manager.pendingCallback != null) {
            manager.pendingCallback.onFinish();
        }
    }

    public FullScreenCallback(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

}
