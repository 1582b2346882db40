package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' OnNativeAdLoadedListener wrapper (obfuscated g00). */
public final class g00 {
    public final j6.b_2.c_2 a;

    public g00(j6.b_2.c_2 listener) {
        this.a = listener;
    }
}
