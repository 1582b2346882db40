package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' adapter creator (obfuscated fx). */
public final class fx {
}
