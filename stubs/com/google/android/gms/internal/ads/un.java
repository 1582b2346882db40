package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' flag definitions (obfuscated un): ha is the init-on-background flag, I4 the native display experiment. */
public final class un {
    public static final Object ha = "gads:init:init_on_bg_thread";
    public static final in I4 = new in("gads:omid:native_display_exp");

    public static void a(Context context) {
    }
}
