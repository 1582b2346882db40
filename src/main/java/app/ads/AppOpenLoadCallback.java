package app.ads;

import android.util.Log;

/**
 * Stores the load result in the holder and runs onLoaded on success and failure alike, so callers
 * continue without an ad.
 */
public final class AppOpenLoadCallback extends f6.b_2 {
    public final AppOpenAdHolder owner;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onLoaded;

    public AppOpenLoadCallback(AppOpenAdHolder owner, kotlin.jvm.functions.Function0<kotlin.Unit> onLoaded) {
        super();
        this.owner = owner;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void d(t5.k_2 loadAdError) {
        Log.d(AppOpenAdHolder.TAG, loadAdError.toString());
        owner.appOpenAd = null;
        this.onLoaded.invoke();
    }

    @Override
    public final void g(Object o) {
        f6.a_2 ad = (f6.a_2) o;
        Log.d(AppOpenAdHolder.TAG, "Ad launcher was loaded.");
        owner.appOpenAd = ad;
        this.onLoaded.invoke();
    }
}
