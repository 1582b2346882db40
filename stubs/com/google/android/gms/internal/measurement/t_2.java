package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's function handler (obfuscated t_2): two handlers, by kind. */
public final class t_2 extends u_2 {

    public t_2(int kind) {
        super(kind == 0 ? new int[] {11, 12} : new int[] {12, 13});
    }
}
