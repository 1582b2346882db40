package e6;

/** Stand-in for Google Mobile Ads' url handler (obfuscated e6.e). */
public interface e {

    boolean d(String url);
}
