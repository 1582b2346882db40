package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's function handler (obfuscated w_2): a handler. */
public final class w_2 extends u_2 {

    public w_2() {
        super(3, 4);
    }
}
