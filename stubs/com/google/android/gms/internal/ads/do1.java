package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' ad client registry (obfuscated do1). */
public final class do1 {
}
