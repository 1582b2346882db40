/*
 * Handles the fullscreen lifecycle of an app open ad on behalf of an AppOpenManager and the
 * activity showing it. Each click adds one to a counter kept in the "Ads_Open" preferences and
 * logs the new value to Firebase Analytics; BannerAdLoader compares this same counter against a
 * remote-config limit. A dismissal or a failed show clears the manager's ad, resets its showing
 * flag, requests the next ad and closes the manager's dialog while the activity is still alive.
 */
package app.ads;

import com.google.android.gms.ads.AdError;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zenlavo.ads.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Fullscreen content callback for an app open ad shown by [AppOpenManager].
 */
public final class AppOpenAdListener extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final Activity activity;

    public AppOpenAdListener(AppOpenManager manager, Activity activity) {
        super();
        this.manager = manager;
        this.activity = activity;
    }


    @Override
    public final void onAdClicked() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
        SharedPreferences preferences = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE);

        // Read, add one, write back: a missing key starts at 0, so the first click stores 1.
        int currentClickCount = preferences.getInt("number_click_ads_to_limit", 0);
        preferences.edit().putInt("number_click_ads_to_limit", currentClickCount + 1).apply();

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(context)");
        Bundle bundle = new Bundle();
        // apply() updates the in-memory preferences at once, so this second read already sees the
        // new count, e.g. a stored 2 is logged as 3.
        bundle.putInt("number_click_ads_to_limit", activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0));

        analytics.logEvent("admob_ad_click", bundle);

    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        // The ad and the showing flag are cleared before fetchAd, so the manager is already in its
        // not-showing state when the next ad is requested.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.fetchAd();
        // The dialog is left alone once the activity is finishing or destroyed, so the code does
        // not work on the window of a screen that is going away.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (manager.alertDialog.isShowing()) {
                manager.alertDialog.dismiss();
            }
        }


    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show closes the loading dialog and loads the next ad, as a dismissal does.
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {

        // Set only once the ad is on screen, and cleared again in onAdDismissedFullScreenContent.
        manager.isShowingAd = true;

    }

}
