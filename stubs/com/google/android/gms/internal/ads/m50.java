package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' signal-generator creator stub (obfuscated m50): read to load the class. */
public final class m50 {
    public static int q;
}
