/*
 * Handles three kinds of click, chosen by the type code. Type 0 locks a CropActivity's crop box to
 * 5:4. Type 1 runs the gallery button of HomeFragment's picker dialog. Any other value launches a
 * FirstPermissionActivity's permission launcher with that activity's own permission value.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;
import com.zenlavo.evsano.photomixer.activities.permission.FirstPermissionActivity;

import home.HomeFragment;

public final class PermissionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public PermissionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:{
                ((CropActivity) target).binding.cropImageView.setAspectRatio(5, 4);
                ((CropActivity) target).highlightRatioButton(((CropActivity) target).binding.ratio5x4);
                break;
            }
            case 1:{
                HomeFragment fragment = (HomeFragment)target;
                int requestCode = HomeFragment.DEFAULT_FLAG;
                // Without storage permission this click only requests it, and a grant opens the
                // gallery through HomeFragment's 3105 branch.
                if (!fragment.hasStoragePermission()) {
                    fragment.requestStoragePermission(3105);
                } else {
                    // When the permission is already held, the broadcast is sent before the
                    // gallery opens, the same order the camera button in
                    // CameraPermissionClickListener uses.
                    fragment.requireActivity().sendBroadcast(new Intent("send_request_permission"));
                    fragment.imagePicker.openGallery(fragment);
                }
                // This runs on both paths, so the picker closes whether the gallery opened or a
                // permission request was made.
                fragment.permissionDialog.dismiss();
                break;
            }
            default:{
                ((FirstPermissionActivity) target).permissionLauncher.launch(((FirstPermissionActivity) target).permission);
                break;
            }
        }
    }
}
