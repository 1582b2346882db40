package actions;

import android.content.Context;

import app.evsano.util.AppHelper;

/**
 * The rate dialog's action for the top rating: it opens the app's store page.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        AppHelper.openStorePage(context);
    }
}
