/*
 * Shows one of three tab fragments in fragmentContainer and passes permission and picker results
 * on to whichever fragment is shown when they arrive. onCreate fills the toolbar menu: the
 * settings item opens SettingActivity, and any other item opens the web activity. The home tab is
 * added only on first creation. Permission code 999 is handled here by sharing the app, and other
 * permission codes go to the fragment. Only the two picker codes of onActivityResult are passed
 * on. Back builds an exit dialog with a native ad instead of leaving at once.
 */
package com.zenlavo.evsano.photomixer.activities.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_WebActivity;
import com.zenlavo.evsano.photomixer.activities.setting.SettingActivity;

import app.ads.NativeAdLoader;
import app.callbacks.MultiCallback2;
import app.evsano.util.AppHelper;
import app.settings.SettingsFragment;
import app.ui.listeners.FinishClickListener;
import background.ui.BackgroundFragment;
import base.BaseActivity;
import home.HomeFragment;

/**
 * The home screen: the home, backgrounds and settings tabs under a bottom navigation. The tabs ask
 * for permissions and open the picker through this activity, so their results are handed on to the
 * tab shown. Back asks before leaving.
 */
public class HomeActivity extends BaseActivity {
    public static final int REQUEST_CODE;
    static {
        REQUEST_CODE = 0;
    }

    /**
     * Holds the dialog built by the latest back press; its cancel button reads this field to
     * dismiss it.
     */
    public Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_home);
        // Only menuSettings opens the settings screen; every other menu item opens the web
        // activity.
        toolbar.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, item.getItemId() == R.id.menuSettings ? SettingActivity.class : ExclusiveBlender_WebActivity.class));
            return true;
        });
        BottomNavigationView bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new MultiCallback2(2, this));
        // After recreation the fragment manager restores the tab that was shown, so adding home
        // here would reset the screen to the home tab.
        if (savedInstanceState == null) {
            showTab(R.id.navHome);
        }
    }

    /**
     * Every call builds a new fragment, so a tab's state is not kept when the user switches away
     * and back. Any id other than navBackground and navSettings, navHome included, gives the home
     * tab. Returns true, the value a bottom navigation listener returns to mark the item selected.
     */
    public final boolean showTab(int itemId) {
        Fragment fragment = itemId == R.id.navBackground ? new BackgroundFragment()
                : itemId == R.id.navSettings ? new SettingsFragment() : new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fragment is looked up when the result arrives, so the result reaches the tab shown
        // at that moment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Code 999 is used up here and is never passed to the fragment.
        if (requestCode == 999) {
            // The settings tab's share row asked for storage to share the app.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppHelper.shareImage(this);
            }
        } else if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The picker's gallery and camera codes, when a tab opened it with this activity.
        if ((requestCode == 34962 || requestCode == 34964) && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press; the activity only finishes through the
        // dialog's exit button.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit_app);
        exitDialog.findViewById(R.id.btnExit).setOnClickListener(new FinishClickListener(this, 1));
        exitDialog.findViewById(R.id.btnCancel).setOnClickListener(v -> exitDialog.dismiss());
        // The native ad is loaded into the dialog's nativeAds container under the dialog_exit_app
        // placement.
        NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(this, (ViewGroup) exitDialog.findViewById(R.id.nativeAds), "dialog_exit_app");
        exitDialog.show();
    }
}
