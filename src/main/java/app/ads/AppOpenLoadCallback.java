/*
 * Load callback that stores the loaded ad in the holder, or null after a failure, and then runs
 * onLoaded in both cases, so the caller goes on whether or not an ad is available.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.util.Log;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenAdHolder owner;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onLoaded;

    public AppOpenLoadCallback(AppOpenAdHolder owner, kotlin.jvm.functions.Function0<kotlin.Unit> onLoaded) {
        super();
        this.owner = owner;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(AppOpenAdHolder.TAG, loadAdError.toString());
        owner.appOpenAd = null;
        this.onLoaded.invoke();
    }

    @Override
    public final void onAdLoaded(Object o) {
        // The loaded object is cast to InterstitialAd to match the holder's field type.
        InterstitialAd ad = (InterstitialAd) o;
        Log.d(AppOpenAdHolder.TAG, "Ad launcher was loaded.");
        owner.appOpenAd = ad;
        this.onLoaded.invoke();
    }
}
