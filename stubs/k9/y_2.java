package k9;

import java.io.File;

/** Stand-in for Firebase Crashlytics' report with session id (obfuscated k9.y_2): c the session id, b the report file. */
public final class y_2 {
    private final String sessionId;
    private final File file;

    public y_2(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return file;
    }
}
