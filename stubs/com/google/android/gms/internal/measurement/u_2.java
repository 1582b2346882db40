package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/** Stand-in for Firebase measurement's function handler (obfuscated u_2): the function ids it serves in a; a evaluates a call to a new node. */
public class u_2 {
    public final ArrayList<f0_2> a = new ArrayList<>();

    public u_2(int... ids) {
        for (int id : ids) {
            a.add(new f0_2(id));
        }
    }

    public n a(String name, t.c_2 scope, ArrayList args) {
        return new n();
    }
}
