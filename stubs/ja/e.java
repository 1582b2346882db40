package ja;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated ja.e), kept in memory: b() get,
 * d put, c the cached task, b the storage (a clears it).
 */
public final class e {
    public Task<f_2> c;
    public final Storage b = new Storage();

    public final synchronized Task<f_2> b() {
        if (c == null) {
            c = Tasks.forResult(b.container);
        }
        return c;
    }

    public final synchronized Task<f_2> d(f_2 container) {
        b.container = container;
        c = Tasks.forResult(container);
        return c;
    }

    public static final class Storage {
        public f_2 container;

        public final void a() {
            container = null;
        }
    }
}
