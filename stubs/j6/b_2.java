package j6;

/** Stand-in for Google Mobile Ads' NativeAd (obfuscated j6.b_2); c_2 is OnNativeAdLoadedListener. */
public abstract class b_2 {
    public interface c_2 {
        void a(com.google.android.gms.internal.ads.f00 nativeAd);
    }
}
