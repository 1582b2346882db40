package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/** Stand-in for Google Mobile Ads' native ad image (obfuscated e00): b is the drawable. */
public final class e00 {
    public final Drawable b;

    public e00(Drawable drawable) {
        this.b = drawable;
    }
}
