/*
 * Handles clicks for five screens, with the action picked by mode: commit text in the editor, open
 * the camera with a permission check, reset the crop ratio, open the store page from settings, or
 * share after a storage permission check.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.evsano.util.AppConfig;
import app.evsano.util.AppHelper;
import app.settings.SettingsFragment;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;
import com.zenlavo.evsano.photomixer.activities.setting.SettingActivity;
import com.canhub.cropper.CropImageView;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 3 pick their own branch; any other value falls to the settings share branch,
     * which casts target to SettingActivity.
     */
    public final int mode;
    public final Object target;

    public ViewClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ExclusiveBlender_EditingActivity activity = (ExclusiveBlender_EditingActivity) target;
                activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The text comes from the preview, not the input; empty text closes the dialog
                // without adding a layer.
                String text = activity.textPreview.getText().toString();
                if (text.isEmpty()) {
                    activity.textDialog.dismiss();
                } else {
                    activity.textPreview.setText(text);
                    activity.textPreview.setTypeface(activity.selectedTypeface);
                    activity.textPreview.setTextColor(activity.textColor);
                    // The layer action is posted to the preview's queue, so it runs after this
                    // click returns and after the text, typeface and color set above. The keyboard
                    // is then hidden again using the input field's window token, not the clicked
                    // view's.
                    activity.textPreview.post(new AddTextLayerAction(2, activity));
                    ((InputMethodManager) activity.getSystemService("input_method"))
                            .hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
                }
                break;
            case 1:
                ExclusiveBlender_ExposureActivity exposureActivity = (ExclusiveBlender_ExposureActivity) target;
                // Before API 23 camera permission is granted at install, so the camera opens
                // without a runtime check.
                if (Build.VERSION.SDK_INT >= 23) {
                    // A result of 0 means granted; otherwise the camera is requested with code
                    // 3104 and does not open on this click.
                    if (exposureActivity.checkSelfPermission("android.permission.CAMERA") != 0) {
                        exposureActivity.requestPermissions(new String[]{"android.permission.CAMERA"}, 3104);
                    } else {
                        exposureActivity.sendBroadcast(new Intent("send_request_permission"));
                        exposureActivity.shareImageViewModel.openCamera(exposureActivity);
                    }
                } else {
                    exposureActivity.sendBroadcast(new Intent("send_request_permission"));
                    exposureActivity.shareImageViewModel.openCamera(exposureActivity);
                }
                // The dialog closes on every path, even while a permission request is pending.
                exposureActivity.dialog.dismiss();
                break;
            case 2:
                CropActivity cropActivity = (CropActivity) target;
                CropImageView cropImageView = cropActivity.binding.cropImageView;
                // Clearing the aspect ratio frees the crop shape, and the square ratio button is
                // then marked as chosen.
                cropImageView.clearAspectRatio();
                cropActivity.highlightRatioButton(cropActivity.binding.ratioSquareButton);
                break;
            case 3:
                androidx.fragment.app.Fragment fragment = (SettingsFragment) target;
                // Without a network only a toast appears. With one, the store URL opens with
                // ACTION_VIEW, and ActivityNotFoundException is caught when no app handles it.
                if (!AppHelper.isNetworkAvailable(fragment.requireContext())) {
                    Toast.makeText(fragment.requireContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                } else {
                    Context context = fragment.requireContext();
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                SettingActivity settingActivity = (SettingActivity) target;
                // Sharing runs only when permissions are already held; otherwise this click only
                // makes a request with code 999.
                if (!AppHelper.hasPermissions(settingActivity)) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 33 and up asks for READ_MEDIA_IMAGES, API 23 to 32 asks for read and
                    // write external storage, and below 23 nothing is requested.
                    if (sdkInt >= 33) {
                        settingActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 999);
                    } else if (sdkInt >= 23) {
                        settingActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 999);
                    }
                } else {
                    AppHelper.shareImage(settingActivity);
                }
                break;
        }
    }
}
