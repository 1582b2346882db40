package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdLoadCallback. */
public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
