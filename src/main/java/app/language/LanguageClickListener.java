package app.language;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The rate button once a rating is chosen: it runs the band's action, then closes the dialog.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final Runnable action;
    public final AlertDialog dialog;

    public LanguageClickListener(Runnable action, int kind, AlertDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        action.run();
        dialog.dismiss();
    }
}
