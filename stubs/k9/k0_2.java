package k9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Firebase Crashlytics' Utils (obfuscated k9.k0_2): a its timeout executor. */
public final class k0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
