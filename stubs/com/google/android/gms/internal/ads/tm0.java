package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' event sink (obfuscated tm0): takes a name and a value. */
public interface tm0 {

    void b(String name, String value);
}
