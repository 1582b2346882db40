package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.f00;

/** Stand-in for Google Mobile Ads' AdLoader and its Builder: a load delivers one native ad on the main looper. No network. */
public final class AdLoader {
    public final Context context;
    public final a6.i0_2 c;

    public AdLoader(Context context, a6.i0_2 delegate) {
        this.context = context;
        this.c = delegate;
    }

    /**
     * Ignores the request and never reports failure, unlike the real loader.
     */
    public final void loadAd(AdRequest request) {
        c.loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            c.loading = false;
            if (c.nativeAdListener != null) {
                c.nativeAdListener.a.onNativeAdLoaded(new f00());
            }
            if (c.adListener != null) {
                c.adListener.a.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        public final Context context;
        public final String adUnitId;
        public final a6.i0_2 b = new a6.i0_2();

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public final AdLoader build() {
            return new AdLoader(context, b);
        }
    }
}
