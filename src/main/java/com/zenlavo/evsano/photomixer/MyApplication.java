/*
 * Sets up shared preferences and tracks the foreground activity through activity callbacks. It
 * also listens for the "send_request_permission" broadcast and, each time the process returns to
 * the foreground, decides whether to show an app-open ad over that activity. onActivityStarted and
 * onActivityResumed write currentActivity, onActivityDestroyed clears it, and onStart reads it.
 * permissionRequested is set by the receiver and cleared by onStart once onStart gets past the
 * splash check, so a broadcast received beforehand makes that next onStart skip the ad.
 */
package com.zenlavo.evsano.photomixer;

import views.ViewFinder;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ads.ShowAppOpenAdAction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlavo.ads.AppOpenManager;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_SplashActivity;

import app.ads.AppOpenAdListener;
import app.ads.InterstitialAdManager;

import app.evsano.util.Prefs;

import config.RemoteConfig;

public class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    static {

        // Runs once when the class loads, before onCreate, so vector drawables referenced from
        // resources load through the compat path for every screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * The activity most recently started or resumed. It becomes null after any activity is
     * destroyed, and onStart then does nothing until another activity starts.
     */
    public Activity currentActivity;

    /**
     * Suppresses the next app-open ad. It is set by permissionReceiver and cleared at the end of
     * onStart.
     */
    public boolean permissionRequested = false;

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);
        // Prefs.preferences is a static holder. Assigning it here, in Application.onCreate, means
        // it is set before any activity is created.
        Prefs.preferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

        // ProcessLifecycleOwner dispatches ON_START when the app's first activity starts, so
        // onStart runs on each return to the foreground, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // From API 34 a receiver registered at runtime for a non-system broadcast must declare an
        // export flag, so the exported variant is chosen there; older versions use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(permissionReceiver, new IntentFilter("send_request_permission"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(permissionReceiver, new IntentFilter("send_request_permission"));
        }
    }

    /**
     * Receives the broadcast that ExclusiveBlender_BackgroundActivity sends after the permission
     * is granted. The log prints the old value because it runs before the assignment.
     */
    public final android.content.BroadcastReceiver permissionReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("send_request_permission".equals(intent.getAction())) {
                Log.d("TAG", "onReceive: " + permissionRequested);
                permissionRequested = true;
            }
        }
    };


    /**
     * Shows the app-open ad only when every gate passes, and otherwise logs or asks the manager to
     * fetch. The stored click count defaults to 0 when missing and blocks once it reaches the
     * remote limit: with a limit of 3, a count of 2 passes and 3 blocks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){

        Activity activity = currentActivity;
        if (activity != null) {
            // The splash screen is excluded and returns before permissionRequested is reset.
            if (activity instanceof ExclusiveBlender_SplashActivity) {
                return;
            }

            InterstitialAdManager instance = InterstitialAdManager.SingletonHolder.instance;
            final AppOpenManager appOpenManager = instance.appOpenManager;
            if (
                    appOpenManager != null
                            && !this.permissionRequested
                            && activity.getSharedPreferences("Ads_Open", MODE_PRIVATE).getBoolean("is_enable_ads", true)
                            && RemoteConfig.getInstance().getBoolean("is_show_open_ads")
                            && !(activity.getSharedPreferences("Ads_Open", MODE_PRIVATE).getInt("number_click_ads_to_limit", 0) >= RemoteConfig.getInstance().getLong("number_click_ads_to_limit"))
            ) {
                // If an ad is already showing, none is loaded, or an interstitial is on screen,
                // fetchAd is called so a later start may have one ready.
                if (!appOpenManager.isShowingAd
                        && appOpenManager.isAdAvailable()
                        && !instance.isShowing) {
                    long currentTime = System.currentTimeMillis();
                    // Spacing check: with a hypothetical interval of 30,000 ms and lastShowTime
                    // 10,000 ms ago, the difference is below the interval and only "reach limit"
                    // is logged.
                    if (currentTime - instance.lastShowTime >= InterstitialAdManager.getOtherAdsIntervalMillis()) {
                        Log.d(AppOpenManager.TAG, "Open ads will show");
                        instance.lastOtherShowTime = currentTime;

                        AppOpenAdListener appOpenAdListener = new AppOpenAdListener(appOpenManager, activity);
                        // The dialog is kept on the manager rather than locally, so code holding
                        // appOpenManager can reach it.
                        appOpenManager.alertDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                        View view = activity.getLayoutInflater().inflate(R.layout.dialog_loading_before_showing_open, null, false);

                        // i records the id being looked up, so the exception below names the first
                        // view that was not found.
                        int i = R.id.lavLoadingDraw;
                        LottieAnimationView lavLoadingDraw = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lavLoadingDraw, view);
                        if (lavLoadingDraw != null) {
                            i = R.id.tvLoadingAds;
                            TextView tvLoadingAds = (TextView) ViewFinder.findChildViewById(R.id.tvLoadingAds, view);
                            if (tvLoadingAds != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                appOpenManager.alertDialog.setContentView(root);
                                appOpenManager.alertDialog.setCanceledOnTouchOutside(false);


                                int startColor = Color.parseColor("#005BEA");
                                int endColor = Color.parseColor("#00C6FB");


                                // The gradient spans the measured text width horizontally and the
                                // text size vertically, giving a diagonal blend; CLAMP repeats the
                                // end colors beyond that box.
                                float textWidth = tvLoadingAds.getPaint().measureText(tvLoadingAds.getText().toString());
                                float textHeight = tvLoadingAds.getTextSize();


                                Shader shader = new LinearGradient(0, 0, textWidth, textHeight,
                                        new int[]{startColor, endColor},
                                        null, Shader.TileMode.CLAMP);
                                // Setting the shader on the paint makes the text draw with the
                                // gradient instead of its plain text color.
                                tvLoadingAds.getPaint().setShader(shader);

                                if (appOpenManager.alertDialog.getWindow() != null) {
                                    Window window = appOpenManager.alertDialog.getWindow();
                                    if (window != null) {
                                        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
                                        window.setBackgroundDrawable(colorDrawable);
                                    }
                                }
                                // A dialog window cannot be added to a finishing or destroyed
                                // activity. The ad action below is still posted either way.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    appOpenManager.alertDialog.show();
                                }

                                // After a 500 ms delay on the main thread, the ad-showing action
                                // runs with the manager, listener and activity.
                                new Handler(Looper.getMainLooper()).postDelayed(new ShowAppOpenAdAction(appOpenManager, appOpenAdListener, activity, 1), 500L);

                                permissionRequested = false;
                                return;
                            }
                        }

                        // Reached only when one of the two required views is absent from the
                        // inflated layout.
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                    } else {
                        Log.d(AppOpenManager.TAG, "Open ads reach limit time");
                    }
                } else {
                    Log.d(AppOpenManager.TAG, "Open Ad Can not show ad.");
                    appOpenManager.fetchAd();
                }
            }
            // Reached whenever a non-splash activity was present and the ad was not shown, so the
            // flag still only suppresses one attempt.
            permissionRequested = false;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {


    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared for any destroyed activity, not only the one stored.
        currentActivity = null;
    }
}
