/*
 * Click listener with five branches chosen by id, each casting the Object target to its own type.
 * Id 0 opens the gallery from the background screen's picker dialog. Id 1 hides the exposure
 * screen's seek bars, turns off drawing and shows a camera and gallery picker. Id 2 sets the crop
 * ratio to 2:3, and id 3 is the camera button of the background fragment's picker. Any other id
 * shows an interstitial from the settings screen, with a SettingsActionHandler to run afterward.
 * Because id and target type are paired only by the caller, a mismatch throws ClassCastException.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

import app.ads.InterstitialAdManager;
import app.settings.SettingsActionHandler;
import app.settings.SettingsFragment;
import background.ui.BackgroundFragment;
import imagepicker.ShareImageViewModel;

public final class SwitchingClickListener3 implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SwitchingClickListener3(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                ExclusiveBlender_BackgroundActivity exclusiveBlender_BackgroundActivity = (ExclusiveBlender_BackgroundActivity) obj;
                // No runtime permission check comes before the gallery opens. The broadcast is
                // sent first, as on the camera path, and the picker dialog is dismissed afterward.
                exclusiveBlender_BackgroundActivity.sendBroadcast(new Intent("send_request_permission"));
                ShareImageViewModel shareImageViewModel = exclusiveBlender_BackgroundActivity.imagePicker;
                shareImageViewModel.openGallery(exclusiveBlender_BackgroundActivity);
                exclusiveBlender_BackgroundActivity.permissionDialog.dismiss();
                return;
            case 1:
                ExclusiveBlender_ExposureActivity exclusiveBlender_ExposureActivity = (ExclusiveBlender_ExposureActivity) obj;
                // all_seek, llSeekEraser and viewDrawing are accessed through the class, so these
                // calls act on static views rather than on the passed instance.
                ExclusiveBlender_ExposureActivity.all_seek.setVisibility(View.GONE);
                ExclusiveBlender_ExposureActivity.llSeekEraser.setVisibility(View.GONE);
                ExclusiveBlender_ExposureActivity.viewDrawing.setEnableDraw(false);
                // overlay is static as well, so it stays set across instances of the
                // activity.
                ExclusiveBlender_ExposureActivity.overlay = Boolean.TRUE;
                // The exposure picker is kept in the instance's dialog field; its camera button
                // uses ViewClickListener with id 1 and its gallery button uses
                // GalleryClickListener with id 0.
                exclusiveBlender_ExposureActivity.dialog = new Dialog(exclusiveBlender_ExposureActivity);
                exclusiveBlender_ExposureActivity.dialog.setContentView(R.layout.dialog_picker);
                exclusiveBlender_ExposureActivity.dialog.setCanceledOnTouchOutside(true);
                if (exclusiveBlender_ExposureActivity.dialog.getWindow() != null) {
                    exclusiveBlender_ExposureActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                exclusiveBlender_ExposureActivity.dialog.findViewById(R.id.btnCamera).setOnClickListener(new ViewClickListener(1, exclusiveBlender_ExposureActivity));
                exclusiveBlender_ExposureActivity.dialog.findViewById(R.id.btnGallery).setOnClickListener(new GalleryClickListener(0, exclusiveBlender_ExposureActivity));
                exclusiveBlender_ExposureActivity.dialog.show();
                return;
            case 2:
                CropActivity cropActivity = (CropActivity) obj;
                cropActivity.binding.cropImageView.setAspectRatio(2, 3);
                cropActivity.highlightRatioButton(cropActivity.binding.ratio2x3);
                return;
            case 3:
                BackgroundFragment backgroundFragment = (BackgroundFragment) obj;
                if (Build.VERSION.SDK_INT >= 23) {
                    // This is the same camera gate as the background activity's, but the check
                    // uses the fragment's context and the request goes through the fragment, so
                    // the result with code 3104 is delivered to the fragment.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(backgroundFragment.requireContext(), "android.permission.CAMERA") != 0) {
                        backgroundFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 3104);
                    } else {
                        backgroundFragment.sendPermissionRequest();
                        // The fragment's camera is opened through its adLoader field, which holds
                        // a ShareImageViewModel.
                        ShareImageViewModel shareImageViewModel2 = backgroundFragment.adLoader;
                        shareImageViewModel2.openCamera(backgroundFragment);
                    }
                } else {
                    backgroundFragment.sendPermissionRequest();
                    ShareImageViewModel shareImageViewModel2 = backgroundFragment.adLoader;
                    shareImageViewModel2.openCamera(backgroundFragment);
                }
                // The fragment's picker dialog closes after either the permission request or the
                // camera launch.
                backgroundFragment.permissionDialog.dismiss();
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                // requireActivity throws if the fragment is not attached, so this branch depends
                // on the settings fragment being attached.
                InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(settingsFragment.requireActivity(), new SettingsActionHandler(settingsFragment));
                return;
        }
    }
}
