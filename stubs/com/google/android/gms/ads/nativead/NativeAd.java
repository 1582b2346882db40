package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener. */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(com.google.android.gms.internal.ads.f00 nativeAd);
    }
}
