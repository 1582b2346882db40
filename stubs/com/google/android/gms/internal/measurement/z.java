package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's function handler (obfuscated z): a handler. */
public final class z extends u_2 {

    public z() {
        super(5, 6);
    }
}
