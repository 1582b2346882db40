package ja;

/**
 * Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated ja.e), kept in memory: b() get,
 * d put, c the cached task, b the storage (a clears it).
 */
public final class e {
    public p7.i_2<f_2> c;
    public final Storage b = new Storage();

    public final synchronized p7.i_2<f_2> b() {
        if (c == null) {
            c = p7.l_2.e(b.container);
        }
        return c;
    }

    public final synchronized p7.i_2<f_2> d(f_2 container) {
        b.container = container;
        c = p7.l_2.e(container);
        return c;
    }

    public static final class Storage {
        public f_2 container;

        public final void a() {
            container = null;
        }
    }
}
