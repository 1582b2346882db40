package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.k20;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd: a load answers with an ad on the main looper; show
 * reports shown, then dismissed on the main looper, as if the user closed the ad. No network.
 */
public final class AppOpenAd {
    public k20 callback;

    public static void load(Context context, String adUnitId, t5.f_2 request, f6.b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.g(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(k20 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final k20 cb = callback;
        if (cb != null) {
            cb.h();
            cb.f();
            new Handler(Looper.getMainLooper()).post(cb::c);
        }
    }
}
