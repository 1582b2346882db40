package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' MobileAds: a is setRequestConfiguration. */
public final class MobileAds {
    public static t5.o_2 requestConfiguration;

    public static void a(t5.o_2 configuration) {
        requestConfiguration = configuration;
    }
}
