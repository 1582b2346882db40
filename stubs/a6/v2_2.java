package a6;

/** Stand-in for Google Mobile Ads' initialization listener (obfuscated a6.v2_2). */
public final class v2_2 {
    public final w2_2 a;

    public v2_2(w2_2 manager) {
        this.a = manager;
    }
}
