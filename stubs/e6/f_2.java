package e6;

import com.google.android.gms.internal.ads.do1;

/** Stand-in for Google Mobile Ads' client registry holder (obfuscated e6.f_2). */
public final class f_2 {
    public static final do1 b = new do1();
}
