/*
 * Handles a button press in a dialog, with the work picked by mode. For mode 0 it deletes the
 * share screen's image file and, once the interstitial ad finishes, opens the My Work screen. For
 * any other mode it passes a camera or gallery source to a stored callback.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.ads.InterstitialAdManager;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_MyWorkActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ShareImageActivity;
import com.canhub.cropper.CropImageActivity;

import kotlin.jvm.functions.Function1;

import java.io.File;

/**
 * Dialog button handler whose behaviour depends on mode. The target must match it: the share
 * screen for mode 0, a Function1 for any other mode.
 */
public final class ActionDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionDialogListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Casting the target throws ClassCastException if mode 0 was paired with anything
                // other than the share screen.
                ExclusiveBlender_ShareImageActivity activity = (ExclusiveBlender_ShareImageActivity) target;
                activity.progressDialog = new ProgressDialog(activity, R.style.AppDialogTheme1);
                activity.progressDialog.setMessage("Deleting Image...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                File file = new File(activity.imagePath);
                // The dialog is dismissed and navigation happens only when the file exists and the
                // delete succeeds; otherwise the dialog stays open.
                if (file.exists() && file.delete()) {
                    Intent intent = new Intent(activity.getApplicationContext(),
                            ExclusiveBlender_MyWorkActivity.class);
                    // Open "My Work" once the interstitial ad is done
                    InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(activity, new ShareImageStartAction(activity, intent));
                    dialog.dismiss();
                }
                // Runs on both paths, so the progress dialog closes in the same call that showed
                // it.
                activity.progressDialog.dismiss();
                break;
            default:
                Function1 openSource = (Function1) target;
                // Button index 0 maps to CAMERA and every other index maps to GALLERY.
                openSource.invoke(which == 0 ? CropImageActivity.Source.CAMERA : CropImageActivity.Source.GALLERY);
                break;
        }
    }
}
