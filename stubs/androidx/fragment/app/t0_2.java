package androidx.fragment.app;

/** Stand-in for Firebase Remote Config's setDefaultsAsync success step (obfuscated t0_2): an empty result. */
public final class t0_2 implements p7.h_2 {
    @Override
    public final p7.i_2 e(Object result) {
        return p7.l_2.e(null);
    }
}
