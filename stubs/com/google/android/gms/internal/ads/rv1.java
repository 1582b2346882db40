package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' future callback (obfuscated rv1): e on success, j on failure. */
public interface rv1 {

    void e(Object result);

    void j(Throwable error);
}
