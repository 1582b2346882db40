package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' native ad owner (obfuscated hp0): its tracker k; y creates no view here. */
public class hp0 {
    public final mp0 k = new mp0();

    public p11 y(String name, boolean open) {
        return null;
    }
}
