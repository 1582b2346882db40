package a6;

/** Stand-in for Google Mobile Ads' AdListener wrapper (obfuscated a6.x3_2). */
public final class x3_2 {
    public final t5.d_2 a;

    public x3_2(t5.d_2 listener) {
        this.a = listener;
    }
}
