/*
 * Asks for image read access and then goes on: READ_MEDIA_IMAGES from API 33,
 * READ_EXTERNAL_STORAGE below that. If the permission is already granted when the screen is
 * created, the switch is locked on and the status text turns blue. Both result launchers are set
 * up in field initializers, and registerForActivityResult requires that before the activity
 * starts. onPermissionPermanentlyDenied sends the user to the system's details page for this app
 * through settingsLauncher, and the result comes back to that launcher's handler.
 */
package com.zenlavo.evsano.photomixer.activities.permission;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.zenlavo.evsano.photomixer.R;

import app.ads.NativeAdLoader;
import app.callbacks.MultiCallback;
import app.callbacks.ResultHandler;
import app.callbacks.SwitchingClickListener;
import app.ui.listeners.PermissionClickListener;
import base.BaseActivity;
import databinding.ActivityFirstPermissionBinding;

/**
 * Asks for the storage permission from its switch; continue goes home.
 */
public class FirstPermissionActivity extends BaseActivity {
    public ActivityFirstPermissionBinding binding;
    /**
     * Worked out once when the activity is built, so it stays the same for the activity's whole
     * life.
     */
    public String permission = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Registration has to happen before the activity reaches STARTED; a field initializer runs
     * while the object is being constructed, which meets that rule.
     */
    public ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(2, this));
    /** Opens the app's settings page; on return the grant is checked again. */
    public ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(1, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirstPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 0 is PackageManager.PERMISSION_GRANTED. Turning the switch off stops a second request
        // for a permission that is already held.
        if (ContextCompat.checkSelfPermission(this, permission) == 0) {
            binding.permissionLayout.permissionSwitch.setChecked(true);
            binding.permissionLayout.permissionSwitch.setEnabled(false);
            binding.tvPermissionStatus.setText(R.string.tv_permission_is_allowed);
            binding.tvPermissionStatus.setTextColor(ContextCompat.getColor(this, R.color.blue_005bea));
        }
        binding.permissionLayout.permissionSwitch.setOnClickListener(new PermissionClickListener(2, this));
        binding.btnContinue.setOnClickListener(new SwitchingClickListener(this, 2));
        NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(this, null, "screen_permission");
    }

    /**
     * The URI built from getPackageName() ("package" scheme) makes the settings screen open this
     * app's own details page.
     */
    public void onPermissionPermanentlyDenied() {
        settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }
}
