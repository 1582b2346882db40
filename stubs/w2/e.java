package w2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Crashlytics' breadcrumb source (obfuscated w2.e): c registers a handler. */
public final class e {
    public final List<j9.a_2> handlers = new ArrayList<>();

    public final void c(j9.a_2 handler) {
        handlers.add(handler);
    }
}
