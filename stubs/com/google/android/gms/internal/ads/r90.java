package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' loaded native ad (obfuscated r90). */
public class r90 {
}
