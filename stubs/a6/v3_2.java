package a6;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for Google Mobile Ads' VideoOptions parcel (obfuscated a6.v3_2). */
public final class v3_2 {
    public final VideoOptions a;

    public v3_2(VideoOptions videoOptions) {
        this.a = videoOptions;
    }
}
