package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for Google Mobile Ads' OnNativeAdLoadedListener wrapper (obfuscated g00). */
public final class g00 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public g00(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
