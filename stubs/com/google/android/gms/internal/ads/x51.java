package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' config extras (obfuscated x51). */
public final class x51 {
    public final int kind;
    public final d90 config;

    public x51(int kind, d90 config) {
        this.kind = kind;
        this.config = config;
    }
}
