package ja;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

import com.google.firebase.remoteconfig.internal.b_2;

/**
 * Stand-in for Firebase Remote Config's fetch step (obfuscated ja.g_2). There is no server here: the
 * fetch completes successfully with no new values.
 */
public final class g_2 implements Continuation {
    public final b_2 handler;
    public final long minimumFetchInterval;
    public final Map<String, String> headers;

    public g_2(b_2 handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public final Object then(Task cachedConfigs) {
        return Tasks.forResult(new b_2.a_2(new Date(), b_2.a_2.BACKEND_HAS_NO_UPDATES, null));
    }
}
