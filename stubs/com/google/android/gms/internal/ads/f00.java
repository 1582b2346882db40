package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for Google Mobile Ads' native ad (obfuscated f00): b headline, a body, g call to action,
 * c icon, h price, j store, i star rating, f advertiser, e destroy. A fixed test ad.
 */
public final class f00 extends j6.b_2 {
    public final e00 c = new e00(new ColorDrawable(Color.rgb(0x00, 0x5B, 0xEA)));

    public final String a() {
        return "Test ad body";
    }

    public final String b() {
        return "Test ad";
    }

    public final String g() {
        return "Open";
    }

    public final String h() {
        return null;
    }

    public final String j() {
        return null;
    }

    public final Double i() {
        return null;
    }

    public final String f() {
        return null;
    }

    public final void e() {
    }
}
