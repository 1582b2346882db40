package app.evsano.util;

import android.content.Context;

/**
 * The rate dialog's action for a low rating: it opens the feedback mail.
 */
public final class FeedbackEmailAction implements Runnable {
    public final Context context;

    public FeedbackEmailAction(int kind, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppHelper.sendFeedbackEmail(context);
    }
}
