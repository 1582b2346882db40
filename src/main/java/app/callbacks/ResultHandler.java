/*
 * Handles two activity results and one ad-dismiss navigation, with kind choosing the result branch
 * and target cast to the screen it belongs to. Kind 0 loads a picked image into the blend screen.
 * Any other kind re-checks a permission on the first-permission screen and updates its switch,
 * status text and the stored set_permission flag. onFinish ignores kind and always treats target
 * as a BackgroundFragment.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import app.ads.InterstitialAdManager;
import app.evsano.util.Prefs;
import background.ui.BackgroundFragment;
import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.permission.FirstPermissionActivity;

public final class ResultHandler implements ActivityResultCallback, InterstitialAdManager.DismissListener
{
    /**
     * Read only by onActivityResult: 0 for the blend screen, any other value for the permission
     * screen.
     */
    public final int kind;
    public final Object target;

    public ResultHandler(int kind2, Object target2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void onActivityResult(Object obj)
    {
        ActivityResult result;
        switch (this.kind) {
            case 0:
                ExclusiveBlender_ExposureActivity exclusiveBlender_ExposureActivity = (ExclusiveBlender_ExposureActivity) this.target;
                result = (ActivityResult) obj;
                LinearLayout linearLayout = ExclusiveBlender_ExposureActivity.llSeekEraser;
                exclusiveBlender_ExposureActivity.getClass();
                // Only RESULT_OK with a data intent loads anything; a cancel or a missing intent
                // keeps the current image. The intent's URI is passed on as returned, even when
                // getData() is null.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        exclusiveBlender_ExposureActivity.loadImage(data.getData());
                        return;
                    }
                    return;
                }
                return;
            default:
                FirstPermissionActivity firstPermissionActivity = (FirstPermissionActivity) this.target;
                result = (ActivityResult) obj;
                // The returned ActivityResult is not consulted. The permission state is re-read
                // with checkSelfPermission on every return.
                if (ContextCompat.checkSelfPermission(firstPermissionActivity, firstPermissionActivity.permission) == 0) {
                    // Once access is granted, the flag is stored and the switch is disabled so it
                    // cannot be turned off here. MultiCallback2's splash routing then skips this
                    // screen when the earlier onboarding flags are set.
                    Prefs.setFlag("set_permission");
                    firstPermissionActivity.binding.permissionLayout.permissionSwitch.setChecked(true);
                    firstPermissionActivity.binding.permissionLayout.permissionSwitch.setEnabled(false);
                    firstPermissionActivity.binding.tvPermissionStatus.setText(R.string.tv_permission_is_allowed);
                    firstPermissionActivity.binding.tvPermissionStatus.setTextColor(ContextCompat.getColor(firstPermissionActivity, R.color.blue_005bea));
                    return;
                }
                // On denial, only the switch is reset. The status text and a flag stored earlier
                // are left as they were.
                firstPermissionActivity.binding.permissionLayout.permissionSwitch.setChecked(false);
                return;
        }
    }

    @Override
    public final void onFinish()
    {
        BackgroundFragment backgroundFragment = (BackgroundFragment) this.target;
        int i = BackgroundFragment.DEFAULT_INDEX;
        backgroundFragment.getClass();
        // requireContext throws IllegalStateException if the fragment has been detached by the
        // time the ad closes.
        Intent intent = new Intent(backgroundFragment.requireContext(), ExclusiveBlender_ExposureActivity.class);
        backgroundFragment.startActivity(intent);
    }

}
