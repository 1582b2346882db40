package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
