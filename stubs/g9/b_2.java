package g9;

/** Stand-in for Firebase Crashlytics' analytics listener (obfuscated g9.b_2): a the event logger, b the breadcrumb source. */
public final class b_2 {
    public i9.a_2 a;
    public w2.e b;
}
