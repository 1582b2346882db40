package j9;

/** Stand-in for Firebase Crashlytics' BreadcrumbHandler (obfuscated j9.a_2). */
public interface a_2 {
}
