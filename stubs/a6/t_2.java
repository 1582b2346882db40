package a6;

/** Stand-in for Google Mobile Ads' client singleton (obfuscated a6.t_2) holding the flag registry c. */
public final class t_2 {
    public static final t_2 d = new t_2();
    public final Flags c = new Flags();

    public static final class Flags {
        /** Every flag is off in this stand-in. */
        public final Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
