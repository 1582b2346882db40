/*
 * Dialog button handler that deletes the share screen's current image through the content resolver
 * and then opens the my-work screen. It stores a non-cancelable progress dialog in the activity's
 * progressDialog field and shows it. It then runs the delete on the calling thread, dismisses the
 * progress dialog, starts the next activity and finally dismisses the dialog that was clicked.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_MyWorkActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ShareImageActivity;

public final class DeleteImageListener implements DialogInterface.OnClickListener {
    public final ExclusiveBlender_ShareImageActivity activity;

    public DeleteImageListener(final ExclusiveBlender_ShareImageActivity exclusiveBlender_ShareImageActivity) {
        this.activity = exclusiveBlender_ShareImageActivity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int i) {
        final ExclusiveBlender_ShareImageActivity exclusiveBlender_ShareImageActivity = this.activity;
        // The new progress dialog replaces whatever the activity's progressDialog field held
        // before.
        exclusiveBlender_ShareImageActivity.progressDialog = new ProgressDialog(exclusiveBlender_ShareImageActivity, R.style.AppDialogTheme1);
        exclusiveBlender_ShareImageActivity.progressDialog.setMessage("Deleting Image...");
        exclusiveBlender_ShareImageActivity.progressDialog.setCancelable(false);
        exclusiveBlender_ShareImageActivity.progressDialog.show();
        // imagePath is parsed as a Uri and passed through the activity's toMediaStoreUri before
        // deletion; the null selection and arguments mean the delete is scoped by that Uri alone.
        exclusiveBlender_ShareImageActivity.getContentResolver().delete(exclusiveBlender_ShareImageActivity.toMediaStoreUri(Uri.parse(exclusiveBlender_ShareImageActivity.imagePath)),  null,  null);
        exclusiveBlender_ShareImageActivity.progressDialog.dismiss();
        exclusiveBlender_ShareImageActivity.startActivity(new Intent(exclusiveBlender_ShareImageActivity.getApplicationContext(), ExclusiveBlender_MyWorkActivity.class));

        dialogInterface.dismiss();
    }
}
