package f6;

/** Stand-in for Google Mobile Ads' AdLoadCallback (obfuscated f6.b_2): d failed to load, g loaded. */
public abstract class b_2 {
    public void d(t5.k_2 error) {
    }

    public void g(Object ad) {
    }
}
