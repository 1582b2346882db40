package a6;

import com.google.android.gms.ads.AdListener;

/** Stand-in for Google Mobile Ads' AdListener wrapper (obfuscated a6.x3_2). */
public final class x3_2 {
    public final AdListener a;

    public x3_2(AdListener listener) {
        this.a = listener;
    }
}
