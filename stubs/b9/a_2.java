package b9;

/** Stand-in for Firebase's AnalyticsConnector (obfuscated b9.a_2): b registers a listener; there is no analytics backend here. */
public final class a_2 {
    public final b_2 b(String origin, g9.b_2 listener) {
        return null;
    }
}
