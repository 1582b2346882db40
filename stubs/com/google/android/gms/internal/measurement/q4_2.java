package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's scope check (obfuscated q4_2). */
public final class q4_2 {

    public static void c(t.c_2 scope) {
    }
}
