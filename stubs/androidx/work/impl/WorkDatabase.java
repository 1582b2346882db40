package androidx.work.impl;

import l2.e;
import l2.f_2;
import l2.i_2;

/** Stand-in for WorkManager's WorkDatabase: its system-id and preference tables, in memory. */
public class WorkDatabase extends l1.h_2 {
    private final i_2 systemIdInfoDao = new i_2(this);
    private final f_2 preferenceDao = new f_2();

    /** systemIdInfoDao() */
    public i_2 k() {
        return systemIdInfoDao;
    }

    /** preferenceDao() */
    public e j() {
        return preferenceDao;
    }
}
