package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.k20;

import app.callbacks.MultiCallback2;

public final class AppOpenContentCallback extends k20 {
    public final AppOpenAdHolder owner;

    public AppOpenContentCallback(AppOpenAdHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void c() {
        owner.appOpenAd = null;
        // The listener must be a MultiCallback2; any other FullScreenListener throws
        // ClassCastException here.
        AppOpenAdHolder.FullScreenListener it = owner.listener;
        if (it != null) {
            MultiCallback2 callback = (MultiCallback2) it;
            callback.onFinish();
        }
    }

    @Override
    public final void e(t5.b_2 adError) {
        Log.e(AppOpenAdHolder.TAG, "Ad failed to show fullscreen content.");
        // A failed show drops the ad, and the listener goes on as after a dismissal.
        c();
    }

    @Override
    public final void h() {
        Log.d(AppOpenAdHolder.TAG, "Ad showed fullscreen content.");
    }
}
