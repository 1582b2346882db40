/*
 * Loads app-open ads one at a time from the id_admob_open_app unit. fetchAd does nothing while a
 * load is running or an ad is held, so clearing appOpenAd is what allows the next load.
 * isShowingAd and alertDialog are not touched in this class.
 */
package com.zenlavo.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import android.app.Application;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenlavo.evsano.photomixer.R;

/**
 * Keeps one app-open ad loaded. MyApplication shows it when the app returns to the foreground,
 * behind alertDialog; AppOpenAdListener clears it and loads the next one.
 */
public class AppOpenManager {
    public static final String TAG = "AppOpenManager";
    private final Application application;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd = false;
    private boolean isLoadingAd = false;
    public Dialog alertDialog;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    public void start() {
        fetchAd();
    }

    public void fetchAd() {
        // Either guard stops a second request: one load already in flight, or an ad already
        // loaded.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.id_admob_open_app), new AdRequest(new AdRequest.Builder()), new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                isLoadingAd = false;
                appOpenAd = (AppOpenAd) ad;
                Log.d(TAG, "Open ad was loaded.");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load only resets the flag, and nothing retries until fetchAd is called
                // again.
                isLoadingAd = false;
                Log.d(TAG, error.toString());
            }
        });
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }
}
