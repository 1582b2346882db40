package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' flag definitions (obfuscated un): ha is the init-on-background flag. */
public final class un {
    public static final Object ha = "gads:init:init_on_bg_thread";

    public static void a(Context context) {
    }
}
