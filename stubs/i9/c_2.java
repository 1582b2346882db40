/*
 * Logs no event, unlike the Crashlytics logger.
 */
package i9;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

/** Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger (obfuscated i9.c_2). */
public final class c_2 implements a_2 {
    public final d2.a_2 logger;
    public final TimeUnit unit;

    public c_2(d2.a_2 logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }

    @Override
    public void b(Bundle params) {
    }
}
