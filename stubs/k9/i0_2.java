package k9;

/** Stand-in for Firebase Crashlytics' SessionReportingCoordinator (obfuscated k9.i0_2). */
public final class i0_2 {
}
