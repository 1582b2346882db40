package androidx.activity;

import android.content.Context;

import app.evsano.util.AppHelper;

/**
 * The rate dialog's action for a low rating: it opens the feedback mail.
 */
public final class l_2 implements Runnable {
    public final Context context;

    public l_2(int kind, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppHelper.sendFeedbackEmail(context);
    }
}
