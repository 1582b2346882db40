package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's function handler (obfuscated v_2): a handler. */
public final class v_2 extends u_2 {

    public v_2() {
        super(1, 2);
    }
}
