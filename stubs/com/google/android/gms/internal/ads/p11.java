package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' display view (obfuscated p11). */
public class p11 {
}
