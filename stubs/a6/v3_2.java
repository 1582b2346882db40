package a6;

/** Stand-in for Google Mobile Ads' VideoOptions parcel (obfuscated a6.v3_2). */
public final class v3_2 {
    public final t5.s_2 a;

    public v3_2(t5.s_2 videoOptions) {
        this.a = videoOptions;
    }
}
