package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' result consumer (obfuscated em0). */
public interface em0 {

    void g_6(Object result);
}
