/*
 * Deletes the share screen's current image in the same way as DeleteImageListener, behind a
 * non-cancelable progress dialog stored on the activity. Instead of starting the my-work screen
 * directly, it builds the Intent and hands it, wrapped in an EventLoadCallback, to the shared
 * InterstitialAdManager instance. Navigation is therefore passed to the ad manager rather than
 * performed here.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_MyWorkActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ShareImageActivity;

import app.ads.InterstitialAdManager;

public final class DeleteImageListener2 implements DialogInterface.OnClickListener {
    public final ExclusiveBlender_ShareImageActivity activity;

    public DeleteImageListener2(ExclusiveBlender_ShareImageActivity exclusiveBlender_ShareImageActivity) {
        this.activity = exclusiveBlender_ShareImageActivity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int i) {
        final ExclusiveBlender_ShareImageActivity exclusiveBlender_ShareImageActivity = this.activity;
        exclusiveBlender_ShareImageActivity.progressDialog = new ProgressDialog(exclusiveBlender_ShareImageActivity, R.style.AppDialogTheme1);
        exclusiveBlender_ShareImageActivity.progressDialog.setMessage("Deleting Image...");
        exclusiveBlender_ShareImageActivity.progressDialog.setCancelable(false);
        exclusiveBlender_ShareImageActivity.progressDialog.show();
        exclusiveBlender_ShareImageActivity.getContentResolver().delete(exclusiveBlender_ShareImageActivity.toMediaStoreUri(Uri.parse(exclusiveBlender_ShareImageActivity.imagePath)),  null,  null);
        exclusiveBlender_ShareImageActivity.progressDialog.dismiss();
        Intent intent = new Intent(exclusiveBlender_ShareImageActivity.getApplicationContext(), ExclusiveBlender_MyWorkActivity.class);
        // The Intent is not started in this method; EventLoadCallback holds it together with the
        // activity, and the ad manager decides when that callback runs.
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(exclusiveBlender_ShareImageActivity, new EventLoadCallback(exclusiveBlender_ShareImageActivity, intent));

        // The clicked dialog is dismissed once showInterstitialAd returns, not after the ad has
        // been closed.
        dialogInterface.dismiss();
    }
}
