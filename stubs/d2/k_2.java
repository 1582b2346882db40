package d2;

import androidx.work.impl.WorkDatabase;

/** Stand-in for WorkManager's WorkManagerImpl (obfuscated d2.k_2): holds its database in c. */
public class k_2 {
    public final WorkDatabase c;

    public k_2(WorkDatabase database) {
        this.c = database;
    }
}
