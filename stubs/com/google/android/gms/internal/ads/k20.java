package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated k20): b clicked, c dismissed,
 * e failed to show, f impression, h showed.
 */
public abstract class k20 {
    public void b() {
    }

    public void c() {
    }

    public void e(t5.b_2 adError) {
    }

    public void f() {
    }

    public void h() {
    }
}
