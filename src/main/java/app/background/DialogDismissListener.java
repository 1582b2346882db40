/*
 * Closes the given AlertDialog on click; ItemClickListener attaches it to the reward dialog's
 * close icon.
 */
package app.background;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final  int type;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // Both branches dismiss the dialog, so type does not change the outcome.
        switch (type){
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    public DialogDismissListener(int i, AlertDialog dialog) {
        this.type = i;
        this.dialog = dialog;
    }

}
