package app.background;

import android.view.View;

import androidx.appcompat.app.b_2;

/**
 * Both branches dismiss, so every type value closes the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final  int type;
    public final b_2 dialog;

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    public DialogDismissListener(int i, b_2 dialog) {
        this.type = i;
        this.dialog = dialog;
    }

}
