package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's function handler (obfuscated d0_2): a handler. */
public final class d0_2 extends u_2 {

    public d0_2() {
        super(9, 10);
    }
}
