/*
 * Handles three kinds of click, chosen by the type code, and casts target to the class that code
 * expects. Type 0 locks a CropActivity's crop box to 16:9 and highlights that ratio button. Type 1
 * runs the camera button of HomeFragment's picker dialog. Any other value removes an
 * IntroAdsFragment from its activity. A type paired with the wrong target fails with a
 * ClassCastException at click time.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

import home.HomeFragment;
import onboarding.IntroAdsFragment;

public final class CameraPermissionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public CameraPermissionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:{
                ((CropActivity) target).binding.cropImageView.setAspectRatio(16, 9);
                ((CropActivity) target).highlightRatioButton(((CropActivity) target).binding.ratio16x9);
                break;
            }
            case 1:{
                HomeFragment fragment = (HomeFragment)target;
                // Runtime permission checks exist only from API 23. Below that the permission is
                // granted at install, so the camera opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 0 is PackageManager.PERMISSION_GRANTED. When the permission is not granted,
                    // this click only makes the request, with code 3104, and does not open the
                    // camera.
                    if (fragment.requireActivity().checkSelfPermission("android.permission.CAMERA") != 0) {
                        fragment.requireActivity().requestPermissions(new String[]{"android.permission.CAMERA"}, 3104);
                    } else {
                        fragment.requireActivity().sendBroadcast(new Intent("send_request_permission"));
                        fragment.imagePicker.openCamera(fragment);
                    }
                } else {
                    fragment.requireActivity().sendBroadcast(new Intent("send_request_permission"));
                    fragment.imagePicker.openCamera(fragment);
                } fragment.permissionDialog.dismiss();
                break;
            }
            default:{
                IntroAdsFragment adsFragment = (IntroAdsFragment)target;
                FragmentManager supportFragmentManager = adsFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The fragment removes itself through its own activity's support fragment manager;
                // commit schedules the removal rather than running it at once.
                transaction.remove(adsFragment);
                transaction.commit();
                break;
            }
        }
    }
}
