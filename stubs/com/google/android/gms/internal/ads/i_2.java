package com.google.android.gms.internal.ads;

import android.view.WindowInsetsController;

/** Stand-in for Google Mobile Ads' outlined API-30 call (obfuscated i_2.f): light status bars. */
public final class i_2 {

    public static void f(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
