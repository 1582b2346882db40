package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' request configuration built from an ad config (obfuscated z80). */
public final class z80 extends ho1 {
    public final Object s;
    public final ho1 delegate;
    public final Object F;
    public final Object G;
    public final d90 config;
    public final x51 extras;

    public z80(Object s, ho1 delegate, Object F, Object G, d90 config, x51 extras) {
        this.s = s;
        this.delegate = delegate;
        this.F = F;
        this.G = G;
        this.config = config;
        this.extras = extras;
    }
}
