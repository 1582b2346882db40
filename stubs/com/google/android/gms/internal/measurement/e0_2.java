package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's function handler (obfuscated e0_2): the fallback handler. */
public final class e0_2 extends u_2 {

    public e0_2() {
        super();
    }
}
