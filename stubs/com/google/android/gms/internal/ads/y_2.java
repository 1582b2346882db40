package com.google.android.gms.internal.ads;

/** Stand-in for Firebase Remote Config's fetch success step (obfuscated y_2): an empty result. */
public final class y_2 implements p7.h_2 {
    @Override
    public final p7.i_2 e(Object result) {
        return p7.l_2.e(null);
    }
}
