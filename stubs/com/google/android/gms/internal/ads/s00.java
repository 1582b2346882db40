package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' ad-overlay creator stub (obfuscated s00): read to load the class. */
public final class s00 {
    public static int q;
}
