package t5;

/** Stand-in for Google Mobile Ads' AdListener (obfuscated t5.d_2): C0 clicked, b failed to load, d loaded. */
public abstract class d_2 {
    public void C0() {
    }

    public void b(k_2 error) {
    }

    public void d() {
    }
}
