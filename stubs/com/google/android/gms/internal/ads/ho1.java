package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' request configuration (obfuscated ho1). */
public class ho1 {
}
