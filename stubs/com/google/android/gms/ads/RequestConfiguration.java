package com.google.android.gms.ads;

import java.util.List;

/** Stand-in for Google Mobile Ads' RequestConfiguration. */
public final class RequestConfiguration {
    public final List<String> testDeviceIds;

    /**
     * tagForUnderAgeOfConsent is dropped, unlike the library.
     */
    public RequestConfiguration(List<String> testDeviceIds, int tagForUnderAgeOfConsent) {
        this.testDeviceIds = testDeviceIds;
    }
}
