package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' native ad options parcel (obfuscated kq). */
public final class kq {
    public kq(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, a6.v3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int extra) {
    }
}
