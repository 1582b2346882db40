package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' MobileAds. */
public final class MobileAds {
    public static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
