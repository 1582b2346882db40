package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' AdRequest and its Builder. */
public final class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        this.extras = builder.extras;
    }

    public static final class Builder {
        public final Bundle extras = new Bundle();

        /** addNetworkExtrasBundle for the AdMob adapter. */
        public final Builder a(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }
}
