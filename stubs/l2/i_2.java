package l2;

import java.util.HashMap;

/** Stand-in for WorkManager's SystemIdInfoDao_Impl (obfuscated l2.i_2): system ids by work spec id. */
public final class i_2 {
    public final l1.h_2 a;
    public final Insertion b = new Insertion();
    private final HashMap<String, g_2> rows = new HashMap<>();

    public i_2(l1.h_2 database) {
        this.a = database;
    }

    /** getSystemIdInfo */
    public synchronized g_2 a(String workSpecId) {
        return rows.get(workSpecId);
    }

    /** The insertion adapter: insert replaces the row of the same work spec. */
    public final class Insertion {
        public void e(g_2 systemIdInfo) {
            synchronized (i_2.this) {
                rows.put(systemIdInfo.a, systemIdInfo);
            }
        }
    }
}
