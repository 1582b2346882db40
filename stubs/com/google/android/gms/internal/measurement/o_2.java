package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/** Stand-in for Firebase measurement's call node (obfuscated o_2): a function name and its arguments. */
public class o_2 extends n {
    public final String q;
    public final ArrayList r;

    public o_2(String q, ArrayList r) {
        this.q = q;
        this.r = r;
    }
}
