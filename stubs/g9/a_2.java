package g9;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (obfuscated g9.a_2): a the event
 * logger, b the breadcrumb source, c the breadcrumb handlers waiting for it.
 */
public final class a_2 {
    public i9.a_2 a;
    public w2.e b;
    public final List<j9.a_2> c = new ArrayList<>();
}
