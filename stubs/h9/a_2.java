package h9;

/** Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent (obfuscated h9.a_2). */
public interface a_2 {
}
