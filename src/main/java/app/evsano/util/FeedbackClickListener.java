/*
 * Click handler that runs AppHelper.sendFeedbackEmail and then dismisses its dialog; the dialog
 * closes even when no mail or store app opens, since that method catches the failure.
 */
package app.evsano.util;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;

    public FeedbackClickListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppHelper.sendFeedbackEmail(context);
        dialog.dismiss();
    }
}
