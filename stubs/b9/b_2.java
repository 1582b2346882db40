package b9;

/** Stand-in for Firebase's AnalyticsConnectorHandle (obfuscated b9.b_2). */
public final class b_2 {
}
