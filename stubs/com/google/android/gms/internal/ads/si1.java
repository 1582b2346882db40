package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' request (obfuscated si1). */
public class si1 {
}
