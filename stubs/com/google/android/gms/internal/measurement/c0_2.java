package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's function handler (obfuscated c0_2): a handler. */
public final class c0_2 extends u_2 {

    public c0_2() {
        super(7, 8);
    }
}
