/*
 * Click listener with two branches chosen by id. Id 0 is the camera button of the background
 * screen's picker dialog, and any other id sets the crop view to 9:16 and highlights that ratio
 * button. For the camera on API 23 and up, it requests CAMERA if the permission is missing. If the
 * permission is held, or on older versions, it broadcasts send_request_permission and opens the
 * camera through the activity's imagePicker. The picker dialog is dismissed in every camera case.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

import base.BaseActivity;
import imagepicker.ShareImageViewModel;

public final class SwitchingClickListener2 implements View.OnClickListener {
    public final int id;
    public final BaseActivity target;

    public SwitchingClickListener2(BaseActivity activity, int i) {
        this.id = i;
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 0:
                ExclusiveBlender_BackgroundActivity exclusiveBlender_BackgroundActivity = (ExclusiveBlender_BackgroundActivity) this.target;
                if (Build.VERSION.SDK_INT >= 23) {
                    // When the permission is missing, only the request with code 3104 is made, and
                    // the camera is not opened on this click.
                    if (exclusiveBlender_BackgroundActivity.checkSelfPermission("android.permission.CAMERA") != 0) {
                        exclusiveBlender_BackgroundActivity.requestPermissions(new String[]{"android.permission.CAMERA"}, 3104);
                    } else {
                        exclusiveBlender_BackgroundActivity.sendBroadcast(new Intent("send_request_permission"));
                        ShareImageViewModel shareImageViewModel = exclusiveBlender_BackgroundActivity.imagePicker;
                        shareImageViewModel.openCamera(exclusiveBlender_BackgroundActivity);
                    }
                } else {
                    // Below API 23 permissions are granted at install time, so the camera opens
                    // without a runtime check.
                    exclusiveBlender_BackgroundActivity.sendBroadcast(new Intent("send_request_permission"));
                    ShareImageViewModel shareImageViewModel = exclusiveBlender_BackgroundActivity.imagePicker;
                    shareImageViewModel.openCamera(exclusiveBlender_BackgroundActivity);
                }
                // Dismissal also follows a permission request, so the dialog closes whether or not
                // the camera opened.
                exclusiveBlender_BackgroundActivity.permissionDialog.dismiss();
                return;
            default:
                CropActivity cropActivity = (CropActivity) this.target;
                cropActivity.binding.cropImageView.setAspectRatio(9, 16);
                cropActivity.highlightRatioButton(cropActivity.binding.ratio9x16);
                return;
        }
    }
}
