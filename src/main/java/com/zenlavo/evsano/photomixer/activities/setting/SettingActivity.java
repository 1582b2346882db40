/*
 * A separate settings screen. Each row's click goes to a listener built with a number and this
 * activity. Back does not call super: it asks the shared interstitial manager to show an ad and
 * passes it an action built for this activity. A granted request with code 999 shares the app, as
 * HomeActivity does.
 */
package com.zenlavo.evsano.photomixer.activities.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zenlavo.evsano.photomixer.R;

import app.ads.InterstitialAdManager;
import app.background.ActionClickListener;
import app.callbacks.ActivityFinishAction;
import app.callbacks.ViewClickListener;
import app.evsano.util.AppHelper;
import app.ui.listeners.RouterClickListener;
import background.ui.ClickHandler;
import base.BaseActivity;

/**
 * Settings as a screen of its own: language, privacy policy, share and more apps. Back leaves
 * after an interstitial.
 */
public class SettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public static final int DEFAULT_INDEX;
    public static final int REQUEST_CODE;
    static {
        DEFAULT_VALUE = 0;
        DEFAULT_INDEX = 0;
        REQUEST_CODE = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.tvLanguage).setOnClickListener(new ActionClickListener(3, this));
        findViewById(R.id.tvPolicy).setOnClickListener(new ClickHandler(2, this));
        findViewById(R.id.tvShare).setOnClickListener(new ViewClickListener(4, this));
        findViewById(R.id.tvMore).setOnClickListener(new RouterClickListener(4, this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes depends on the action
        // given to the interstitial manager.
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(this, new ActivityFinishAction(this, 2));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial or an empty result array, as from a cancelled
        // request, does nothing.
        if (requestCode == 999 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppHelper.shareImage(this);
        }
    }
}
