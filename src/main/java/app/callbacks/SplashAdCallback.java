/*
 * Decides at splash time whether to show the loaded interstitial ad before going on. The
 * completion callback either goes to the ad holder, so it runs after the ad, or runs at once when
 * ads are off or none is loaded. The result is always null.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AppOpenAdHolder;
import app.ads.AppOpenContentCallback;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_SplashActivity;

import config.RemoteConfig;

import kotlin.jvm.functions.Function1;

public final class SplashAdCallback implements Function1 {
    public final ExclusiveBlender_SplashActivity activity;

    public SplashAdCallback(ExclusiveBlender_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ExclusiveBlender_SplashActivity splashActivity = this.activity;
        AppOpenAdHolder adHolder = AppOpenAdHolder.InstanceHolder.INSTANCE;
        // One completion callback serves every path below, so the splash continues the same way
        // whether or not an ad appears.
        MultiCallback2 adCallback = new MultiCallback2(1, splashActivity);
        // The ad is shown only if enabled locally and by remote config
        boolean isAdEnabled = splashActivity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getBoolean("is_enable_ads", true)
                && RemoteConfig.getInstance().getBoolean("is_show_inter_splash");
        if (isAdEnabled) {
            InterstitialAd appOpenAd = adHolder.appOpenAd;
            if (appOpenAd != null) {
                // The content callback is attached before show so the holder is told about ad
                // events from the start.
                appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(adHolder));
            }
            InterstitialAd appOpenAd2 = adHolder.appOpenAd;
            String tag = AppOpenAdHolder.TAG;
            if (appOpenAd2 != null) {
                Log.d(tag, "InterstitialAd will show");
                // Here the callback is not run directly; it is stored on the holder, so continuing
                // depends on the holder calling it.
                adHolder.listener = adCallback;
                InterstitialAd appOpenAd3 = adHolder.appOpenAd;
                if (appOpenAd3 != null) {
                    appOpenAd3.show(splashActivity);
                    return null;
                }
                return null;
            }
            // With no loaded ad the splash continues at once instead of waiting.
            Log.d(tag, "InterstitialAd null");
            adCallback.onFinish();
        } else {
            adCallback.onFinish();
        }
        return null;
    }
}
