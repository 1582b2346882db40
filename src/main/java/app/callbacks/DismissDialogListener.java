/*
 * Dialog button handler that only dismisses the clicked dialog, whichever button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(final DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
