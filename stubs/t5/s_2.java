package t5;

/** Stand-in for Google Mobile Ads' VideoOptions (obfuscated t5.s_2) and its Builder. */
public final class s_2 {
    public s_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
