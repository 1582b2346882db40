package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' pending result (obfuscated l60): set once, or cancelled. */
public class l60 {
    public p11 result;
    public boolean cancelled;

    public void a(p11 result) {
        this.result = result;
    }

    public void cancel(boolean mayInterrupt) {
        cancelled = true;
    }
}
