package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for Google Mobile Ads' native ad (obfuscated f00): b headline, a body, g call to action,
 * c icon, h price, j store, i star rating, f advertiser, e destroy. A fixed test ad.
 */
public final class f00 extends NativeAd {
    public final e00 c = new e00(new ColorDrawable(Color.rgb(0x00, 0x5B, 0xEA)));

    public final String getBody() {
        return "Test ad body";
    }

    public final String getHeadline() {
        return "Test ad";
    }

    public final String getCallToAction() {
        return "Open";
    }

    public final String getPrice() {
        return null;
    }

    public final String getStore() {
        return null;
    }

    public final Double getStarRating() {
        return null;
    }

    public final String getAdvertiser() {
        return null;
    }

    public final void destroy() {
    }
}
