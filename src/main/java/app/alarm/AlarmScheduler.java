/*
 * Schedules and cancels exact wake-up alarms that start a service intent for a work spec id. Each
 * work spec has a stable int system id kept in the work database. scheduleAlarm reuses an existing
 * id, cancelling and then setting the alarm. Otherwise it takes the next id from a counter
 * preference under a class lock, saves the mapping, and then sets the alarm. The id is the
 * PendingIntent request code, so setting and cancelling match only when both use the same id and
 * work spec intent.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import c2.k_2;

import l2.d_2;
import l2.e;
import l2.f_2;
import l2.g_2;
import l2.i_2;

import m2.h_2;

public final class AlarmScheduler {

    public static final String TAG = k_2.e("Alarms");

    public static void cancelAlarm(Context context,
                                   String workSpecId,
                                   int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns only an existing PendingIntent, or null, so cancelling an alarm
        // that was never set does nothing.
        int flags = PendingIntent.FLAG_NO_CREATE;

        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, a_2.a(context, workSpecId), flags);

        // Nothing is cancelled when no matching PendingIntent exists or the alarm service is
        // unavailable.
        if (pendingIntent != null && alarmManager != null) {
            k_2.c().a(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                    workSpecId, alarmId), new Throwable[0]);
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void scheduleAlarm(Context context,
                                     d2.k_2 workManager,
                                     String workSpecId,
                                     long triggerAt) {
        WorkDatabase workDatabase = workManager.c;
        i_2 systemIdInfoDao = (i_2) workDatabase.k();
        g_2 systemIdInfo =
                systemIdInfoDao.a(workSpecId);
        if (systemIdInfo != null) {
            // Cancel existing alarm related to systemId
            cancelAlarm(context, workSpecId, systemIdInfo.b);
            // Cancelling first and then setting with the same id leaves exactly one alarm for this
            // work spec.
            setExactAlarm(context, workSpecId, systemIdInfo.b, triggerAt);
        } else {
            int nextAlarmManagerId;
            // The lock on h_2.class makes threads in this process take turns, so two callers
            // cannot read the same counter value; the finally block runs f() even when the read or
            // the write throws.
            synchronized (h_2.class) {
                workDatabase.c();
                try {

                    e preferenceDao = workDatabase.j();
                    // A missing counter counts as 0, so the first id ever handed out is 1.
                    Long value = ((f_2) preferenceDao).a("next_alarm_manager_id");

                    int nextId;
                    if (value != null) {
                        nextId = value.intValue();
                    } else {
                        nextId = 0;
                    }

                    // The counter wraps instead of overflowing, e.g. a stored 41 gives 42, while a
                    // stored Integer.MAX_VALUE gives 0.
                    if (nextId != Integer.MAX_VALUE) {
                        nextAlarmManagerId = nextId + 1;
                    } else {
                        nextAlarmManagerId = 0;
                    }

                    preferenceDao = workDatabase.j();
                    d_2 preference = new d_2("next_alarm_manager_id", nextAlarmManagerId);
                    ((f_2) preferenceDao).b(preference);

                    workDatabase.h();
                } finally {
                    workDatabase.f();
                }
            }
            // The new id is saved for this work spec, so later calls take the reuse branch above.
            systemIdInfo = new g_2(workSpecId, nextAlarmManagerId);
            l1.h_2 database = systemIdInfoDao.a;
            database.b();
            database.c();

            try {
                systemIdInfoDao.b.e(systemIdInfo);
                database.h();
            } finally {
                database.f();
            }
            // The alarm is set only after the mapping write has finished.
            setExactAlarm(context, workSpecId, nextAlarmManagerId, triggerAt);
        }
    }

    public static void setExactAlarm(Context context,
                                     String workSpecId,
                                     int alarmId,
                                     long triggerAt) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int flags;
        if (Build.VERSION.SDK_INT >= 23) {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // request code instead of creating a second one.
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                a_2.a(context, workSpecId), flags);

        if (alarmManager != null) {
            // With RTC_WAKEUP, triggerAt is wall-clock milliseconds since the epoch, and the
            // device wakes when it fires.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
