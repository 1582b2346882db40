/*
 * Fullscreen callback for the ad kept in AppOpenAdHolder. A dismissal or a failed show drops the
 * held ad and, when a listener is set, calls its onFinish; a successful show is only logged.
 */
package app.ads;

import com.google.android.gms.ads.AdError;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.callbacks.MultiCallback2;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAdHolder owner;

    public AppOpenContentCallback(AppOpenAdHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.appOpenAd = null;
        AppOpenAdHolder.FullScreenListener it = owner.listener;
        if (it != null) {
            // The listener must be a MultiCallback2, because any other FullScreenListener fails
            // this cast.
            MultiCallback2 callback = (MultiCallback2) it;
            callback.onFinish();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(AppOpenAdHolder.TAG, "Ad failed to show fullscreen content.");
        // A failed show drops the ad, and the listener goes on as after a dismissal.
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d(AppOpenAdHolder.TAG, "Ad showed fullscreen content.");
    }
}
