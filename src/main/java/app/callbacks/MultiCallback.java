/*
 * Serves two roles, selected by id: as an ad dismiss listener it finishes the target activity, and
 * as an activity-result callback it either loads a cropped image (id 1) or handles a permission
 * request outcome (any other id). The target is stored as Object and cast inside each branch, so
 * the caller must pair each id with the matching target type. The permission branch stores a
 * granted flag in Prefs and updates the switch and status text. On a denial it uses the rationale
 * flag or a persisted denial count to decide when the permission counts as permanently denied.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Build;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.permission.FirstPermissionActivity;
import com.canhub.cropper.CropImageView;

import androidx.activity.result.ActivityResultCallback;

import app.ads.InterstitialAdManager;
import app.evsano.util.Prefs;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

public final class MultiCallback implements InterstitialAdManager.DismissListener, ActivityResultCallback {
    public final int id;
    public final Object target;

    public MultiCallback(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override //InterstitialAdManager.DismissListener
    public final void onFinish() {
        Activity activity;
        switch (this.id) {
            // Id 0 casts to the background activity before finishing; any other id only needs the
            // target to be a plain Activity.
            case 0: activity = (ExclusiveBlender_BackgroundActivity) this.target; break;
            default: activity = (Activity) this.target;
        }
        activity.finish();
    }


    @Override
    public final void onActivityResult(Object obj) {
        // Id 1 expects a CropResult with an exposure activity target; every other id expects a
        // Boolean result with a FirstPermissionActivity target.
        switch (this.id) {
            case 1:
                 {
                    ExclusiveBlender_ExposureActivity exposureActivity = (ExclusiveBlender_ExposureActivity) this.target;
                    CropImageView.CropResult result = (CropImageView.CropResult) obj;
                    // The cropped image is loaded only when there is no error. Otherwise the
                    // result is dropped.
                    if (result.getError() == null) {
                        exposureActivity.loadImage(result.getUriContent());
                    }
                    return;
                }
            default:
                {
                    FirstPermissionActivity firstPermissionActivity = (FirstPermissionActivity) this.target;
                    Boolean granted = (Boolean) obj;
                    if (granted.booleanValue()) {
                        // A grant checks the switch and disables it, so the user cannot toggle it
                        // back from this screen.
                        Prefs.setFlag("set_permission");
                        firstPermissionActivity.binding.permissionLayout.permissionSwitch.setChecked(true);
                        firstPermissionActivity.binding.permissionLayout.permissionSwitch.setEnabled(false);
                        firstPermissionActivity.binding.tvPermissionStatus.setText(R.string.tv_permission_is_allowed);
                        firstPermissionActivity.binding.tvPermissionStatus.setTextColor(ContextCompat.getColor(firstPermissionActivity, R.color.blue_005bea));
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        boolean shouldShowRationale = firstPermissionActivity.shouldShowRequestPermissionRationale(firstPermissionActivity.permission);
                        // From API 30 the decision rests on a denial count persisted under
                        // shared_count_key rather than on the rationale flag.
                        if (Build.VERSION.SDK_INT > 29) {
                            // Example: a stored count of 0 becomes 1 and a count of 1 becomes 2,
                            // and both only uncheck the switch; a third denial gives 3, which is
                            // above 2, so onPermissionPermanentlyDenied runs.
                            int deniedCount = Prefs.preferences.getInt("shared_count_key", 0) + 1;
                            Prefs.preferences.edit().putInt("shared_count_key", deniedCount).apply();
                            if (deniedCount <= 2) {
                                firstPermissionActivity.binding.permissionLayout.permissionSwitch.setChecked(false);
                                return;
                            } else {
                                firstPermissionActivity.onPermissionPermanentlyDenied();
                                return;
                            }
                        } else if (!shouldShowRationale) {
                            firstPermissionActivity.onPermissionPermanentlyDenied();
                        } else {
                            firstPermissionActivity.binding.permissionLayout.permissionSwitch.setChecked(false);
                        }
                    }
                    return;
                }
        }
    }
}
