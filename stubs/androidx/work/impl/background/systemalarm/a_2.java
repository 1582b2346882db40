package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

/** Stand-in for WorkManager's CommandHandler (obfuscated a_2): the delay-met intent for a work spec. */
public final class a_2 {

    public static Intent a(Context context, String workSpecId) {
        Intent intent = new Intent("ACTION_DELAY_MET");
        intent.setClassName(context, "androidx.work.impl.background.systemalarm.SystemAlarmService");
        intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
        return intent;
    }
}
