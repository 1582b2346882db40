package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' media extractor (obfuscated v0_2). */
public interface v0_2 {
}
