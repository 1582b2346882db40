package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's function id (obfuscated f0_2). */
public final class f0_2 {
    public final int q;

    public f0_2(int q) {
        this.q = q;
    }
}
