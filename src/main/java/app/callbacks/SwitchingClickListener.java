/*
 * Click listener whose id selects one of three unrelated actions on a BaseActivity target. Id 0
 * opens a camera and gallery picker dialog on the background screen, id 1 sets the crop view to a
 * 3:4 ratio, and any other id handles the permission screen's click. The target is cast in each
 * branch, so a wrong pairing of id and target throws ClassCastException. The picker's buttons are
 * wired to SwitchingClickListener2 and SwitchingClickListener3 with id 0, and those handlers close
 * the dialog through the same permissionDialog field.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;
import com.zenlavo.evsano.photomixer.activities.permission.FirstPermissionActivity;

import app.ads.InterstitialAdManager;
import app.evsano.util.Prefs;
import base.BaseActivity;
import permission.PermissionRequest;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int id;
    public final BaseActivity target;

    public SwitchingClickListener(BaseActivity activity, int id) {
        this.id = id;
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 0:
                ExclusiveBlender_BackgroundActivity exclusiveBlender_BackgroundActivity = (ExclusiveBlender_BackgroundActivity) this.target;
                // The dialog is kept on the activity because the camera and gallery handlers
                // dismiss it through permissionDialog.
                exclusiveBlender_BackgroundActivity.permissionDialog = new Dialog(exclusiveBlender_BackgroundActivity);
                exclusiveBlender_BackgroundActivity.permissionDialog.setContentView(R.layout.dialog_picker);
                exclusiveBlender_BackgroundActivity.permissionDialog.setCanceledOnTouchOutside(true);
                if (exclusiveBlender_BackgroundActivity.permissionDialog.getWindow() != null) {
                    // A ColorDrawable of 0 is fully transparent, so only the layout's own
                    // background shows.
                    exclusiveBlender_BackgroundActivity.permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                exclusiveBlender_BackgroundActivity.permissionDialog.findViewById(R.id.btnCamera).setOnClickListener(new SwitchingClickListener2(exclusiveBlender_BackgroundActivity, 0));
                exclusiveBlender_BackgroundActivity.permissionDialog.findViewById(R.id.btnGallery).setOnClickListener(new SwitchingClickListener3(0, exclusiveBlender_BackgroundActivity));
                exclusiveBlender_BackgroundActivity.permissionDialog.show();
                return;
            case 1:
                CropActivity cropActivity = (CropActivity) this.target;
                cropActivity.binding.cropImageView.setAspectRatio(3, 4);
                cropActivity.highlightRatioButton(cropActivity.binding.ratio3x4);
                return;
            default:
                FirstPermissionActivity firstPermissionActivity = (FirstPermissionActivity) this.target;
                // A result of 0 equals PackageManager.PERMISSION_GRANTED, so the flag is stored
                // only if the permission is already held. The ad is shown in both cases, with a
                // PermissionRequest of id 2 as its dismiss action.
                if (ContextCompat.checkSelfPermission(firstPermissionActivity, firstPermissionActivity.permission) == 0) {
                    Prefs.setFlag("set_permission");
                }
                InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(firstPermissionActivity, new PermissionRequest(2, firstPermissionActivity));
                return;
        }
    }
}
