package i9;

import android.os.Bundle;

/** Stand-in for Firebase Crashlytics' AnalyticsEventLogger (obfuscated i9.a_2): b logs an event. */
public interface a_2 {
    void b(Bundle params);
}
