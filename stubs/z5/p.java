package z5;

/** Stand-in for Google Mobile Ads' service holder (obfuscated z5.p): the error reporter g and the url opener c. */
public final class p {
    public static final p A = new p();
    public final Reporter g = new Reporter();
    public final d6.q1_2 c = new d6.q1_2();

    public static final class Reporter {
        public void h(String message, Throwable error) {
            android.util.Log.w("Ads", message, error);
        }
    }
}
