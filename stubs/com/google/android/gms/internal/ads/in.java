package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' flag (obfuscated in): a named switch read through a6.t_2. */
public final class in {
    public final String name;

    public in(String name) {
        this.name = name;
    }
}
