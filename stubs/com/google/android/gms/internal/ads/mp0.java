package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' native ad tracker (obfuscated mp0): the pending result n. */
public class mp0 {
    public l60 n;

    public void p(r90 result) {
    }
}
