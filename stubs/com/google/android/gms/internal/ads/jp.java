package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' init executor switches (obfuscated jp): both off. */
public final class jp {
    public static final jp a = new jp();
    public static final jp b = new jp();

    public final Object d() {
        return Boolean.FALSE;
    }
}
