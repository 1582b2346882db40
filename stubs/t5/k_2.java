package t5;

/** Stand-in for Google Mobile Ads' LoadAdError (obfuscated t5.k_2). */
public final class k_2 extends b_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
