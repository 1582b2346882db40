package d6;

/** Stand-in for Google Mobile Ads' logger holder (obfuscated d6.f1_2). */
public final class f1_2 {
}
