/*
 * Decides when a full-screen interstitial is loaded and shown, and keeps the single ad slot that
 * the load and show paths share. initialize runs once: it starts the ads SDK, sets the request
 * configuration, preloads the interstitial, the app-open manager and a rewarded ad, then either
 * loads a splash interstitial or reports the splash result at once. A show request must pass the
 * local and remote switches and the click limit; then the remote value rule_show_inter decides by
 * elapsed time, by a click counter, or by both. The caller's DismissListener is either called at
 * once or kept in pendingCallback until FullScreenCallback reports a dismissal or a failed show.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import a6.t2_2;
import a6.t_2;
import a6.u2_2;
import a6.v2_2;
import a6.w2_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zenlavo.ads.AppOpenManager;
import com.zenlavo.evsano.photomixer.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.un;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InterstitialAdManager {
    /**
     * Kotlin reflection gives the simple class name, so every log line from these classes carries
     * the tag InterstitialAdManager.
     */
    public static final String TAG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InterstitialAdManager.class).getSimpleName();
    /**
     * Holds at most one loaded ad. Load callbacks fill it, a failed load or FullScreenCallback
     * clears it, and a show request treats null as "nothing ready".
     */
    public InterstitialAd interstitialAd;
    public final AtomicBoolean isInitialized = new AtomicBoolean(false);
    /**
     * Both times are milliseconds from System.currentTimeMillis(). The default 0 means the
     * elapsed-time checks pass on the first request.
     */
    public long lastShowTime = 0L;
    public long lastOtherShowTime = 0L;
    /**
     * Set just before show(activity), so FullScreenCallback can run the caller's action after the
     * ad closes or fails to show.
     */
    public DismissListener pendingCallback;
    public AppOpenManager appOpenManager;
    public boolean isShowing = false;
    /**
     * Counts show requests under rules 2 and 3, and is reset to 0 only when an ad is actually
     * shown.
     */
    public int clickCount = 0;

    /**
     * The shared instance is built the first time SingletonHolder is touched, through JVM class
     * initialization.
     */
    public static final class SingletonHolder {
        public static final InterstitialAdManager instance = new InterstitialAdManager();
    }

    /**
     * Khởi tạo hệ thống quảng cáo một lần duy nhất.
     */
    public final void initialize(final Application application, final boolean showAds, final boolean splashResult, final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onComplete) {
        // Only the first caller gets past this point. Any later call returns here without ever
        // invoking its onComplete.
        if (!isInitialized.compareAndSet(false, true)) {
            return;
        }

        // With showAds false, no SDK setup or preloading happens, and the splash branch below
        // reports the result at once because its condition also needs showAds.
        if (showAds) {
            // Initialize the Mobile Ads SDK unless it is already initializing or initialized
            w2_2 settingManager = w2_2.b();
            // A labeled block: break sdkInit skips the whole setup and goes on to the request
            // configuration.
            sdkInit:
            {
                // The flags c and d are tested and c is set under lock a, so a second pass of this
                // block breaks out before starting setup again.
                synchronized (settingManager.a) {
                    if (settingManager.c || settingManager.d) {
                        break sdkInit;
                    }
                    settingManager.c = true;
                }
                // A RemoteException from the first calls is only logged. Setup still goes on to
                // one of three threading choices, chosen by remote flags.
                synchronized (settingManager.e) {
                    try {
                        settingManager.a(application);
                        settingManager.f.k2(new v2_2(settingManager));
                        settingManager.f.K3(new fx());
                    } catch (RemoteException e) {
                        e6.j_2.h("MobileAdsSettingManager initialization failed", e);
                    }
                    un.a(application);
                    if ((Boolean) jp.a.d() && (Boolean) t_2.d.c.a(un.ha)) {
                        e6.j_2.b("Initializing on bg thread");
                        e6.c_2.a.execute(new t2_2(settingManager, application));
                    } else if ((Boolean) jp.b.d() && (Boolean) t_2.d.c.a(un.ha)) {
                        e6.c_2.b.execute(new u2_2(settingManager, application));
                    } else {
                        e6.j_2.b("Initializing on calling thread");
                        settingManager.d(application);
                    }
                }
            }

            // The single device id is copied into a fresh list and set as the request
            // configuration before the first load below.
            ArrayList<String> listDeviceIds = new ArrayList();
            List<String> deviceIds = Collections.singletonList("1C12114417013F4DDA02A9A2A2E09786");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceIds, "singletonList(element)");
            listDeviceIds.clear();
            listDeviceIds.addAll(deviceIds);
            MobileAds.setRequestConfiguration(new RequestConfiguration(listDeviceIds, 1));
            loadInterstitialAd(application);
            // The app-open manager is always created when ads are on, but started only when the
            // remote flag is_show_open_ads is true.
            this.appOpenManager = new AppOpenManager(application);

            if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_open_ads")) {
                this.appOpenManager.start();
            }

            RewardedAdLoader.RewardedLoaderHolder.INSTANCE.loadRewardedAd(application);
        }

        // Splash interstitial: load it when enabled, otherwise report the result right away
        AppOpenAdHolder appOpenAdHolder = AppOpenAdHolder.InstanceHolder.INSTANCE;
        // The splash result is bound now, so either branch reports the same value. The disabled
        // branch calls it at once; the enabled branch hands it with the holder to
        // AppOpenLoadCallback.
        SplashCallback splashCallback = new SplashCallback(onComplete, splashResult);
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_splash") && showAds) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            String adUnitId = application.getString(R.string.id_admob_full_splash);
            InterstitialAd.load(application, adUnitId, adRequest, new AppOpenLoadCallback(appOpenAdHolder, splashCallback));
        } else {
            splashCallback.invoke();
        }
    }

    /**
     * Tải quảng cáo với khả năng kiểm tra giới hạn click.
     */
    public final void loadInterstitialAd(final Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The click count stored in the Ads_Open preferences is compared with the remote limit.
        // For example, a stored 5 against a remote 5 counts as limited, and a remote value of 0
        // makes every load limited, since the stored default 0 already meets it.
        final boolean limited = context.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0)
                >= FirebaseRemoteConfig.getInstance().getLong("number_click_ads_to_limit");
        final boolean enabled = FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_ads");
        if (!limited && enabled) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(context, context.getString(R.string.id_admob_interstitial), adRequest, new AdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError error) {
                    Log.d(InterstitialAdManager.TAG, error.toString());
                    // A failed load leaves the slot empty, so the next show request falls through
                    // to the null branch and starts another load.
                    InterstitialAdManager.this.interstitialAd = null;
                }

                @Override
                public final void onAdLoaded(Object ad) {
                    // The raw AdLoadCallback hands the ad over as Object, and here it is cast back
                    // to InterstitialAd.
                    InterstitialAd loadedAd = (InterstitialAd) ad;
                    Log.d(InterstitialAdManager.TAG, "Ad was loaded.");
                    InterstitialAdManager.this.interstitialAd = loadedAd;
                }
            });
        }
    }

    /**
     * Every path either calls callback.onFinish() now or stores it in pendingCallback right before
     * show(activity). callback is dereferenced on every path, so it must not be null.
     */
    public final void showInterstitialAd(final Activity activity, final DismissListener callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        SharedPreferences shared = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE);
        // If the key was never written, ads count as enabled.
        boolean adsEnable = shared.getBoolean("is_enable_ads", true);
        boolean remoteEnable = FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_ads");

        if (!adsEnable || !remoteEnable) {
            callback.onFinish();
            return;
        }

        // 2. Kiểm tra giới hạn số lần click quảng cáo
        boolean isLimited = shared.getInt("number_click_ads_to_limit", 0) >= FirebaseRemoteConfig.getInstance().getLong("number_click_ads_to_limit");
        if (isLimited) {
            callback.onFinish();
            return; // Thoát luôn, không kiểm tra gì nữa
        }

        // 3. Nếu quảng cáo đã được tải sẵn (interstitialAd != null)
        if (interstitialAd != null) {
            // The callback is attached before any rule runs, so it is in place when show(activity)
            // displays the ad.
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, activity));
        }

        // With nothing ready, a load starts for a later request, and the caller's action goes on
        // now without an ad.
        if (interstitialAd == null) {
            Log.d(TAG, "InterstitialAd null");
            loadInterstitialAd(activity);
            callback.onFinish();
            return;
        }

        long rule = FirebaseRemoteConfig.getInstance().getLong("rule_show_inter");

        if (rule == 1L) {
            long thoiGianHienTai = System.currentTimeMillis();
            long gioiHanGiay = FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads");
            // The remote gap is in seconds. For example, a gap of 30 needs 30000 ms since
            // lastShowTime; a request 25000 ms after the last show finishes without an ad.
            boolean demGiocongSau = (thoiGianHienTai - lastShowTime) >= gioiHanGiay * 1000;
            boolean demGioQuangcao = (thoiGianHienTai - lastOtherShowTime) >= getOtherAdsIntervalMillis();

            if (demGiocongSau && demGioQuangcao) {
                Log.d(TAG, "InterstitialAd will show");
                lastShowTime = thoiGianHienTai;
                pendingCallback = callback;
                if (interstitialAd != null) interstitialAd.show(activity);
            } else {
                Log.d(TAG, "InterstitialAd limit time");
                callback.onFinish();
            }
        } else if (rule == 2L) {
            // Count clicks
            clickCount += 1;

            long clickThreshold = FirebaseRemoteConfig.getInstance().getLong("time_click_action");

            if (clickCount >= clickThreshold) {
                long currentTime = System.currentTimeMillis();
                boolean totalIntervalPassed = (currentTime - lastOtherShowTime) >= getOtherAdsIntervalMillis();

                if (totalIntervalPassed) {
                    // ALL CONDITIONS MET: SHOW AD
                    clickCount = 0;
                    lastShowTime = currentTime;

                    Log.d(TAG, "InterstitialAd will show");
                    pendingCallback = callback;
                    if (interstitialAd != null) interstitialAd.show(activity);
                    return;
                }
            }
            // If not all conditions met, skip showing ad, just finish action
            Log.d(TAG, "InterstitialAd limit by click");
            callback.onFinish();
        } else if (rule == 3L) {
            long timeClickAction3 = FirebaseRemoteConfig.getInstance().getLong("time_click_action");
            // The counter grows on every rule 3 request, even when the time checks fail. So the
            // click part is often already met once both gaps have passed.
            clickCount++;

            long currentTime = System.currentTimeMillis();
            long gioiHanGiay3 = FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads");
            boolean demGiocongSau = (currentTime - lastShowTime) >= gioiHanGiay3 * 1000;
            boolean demGioQuangcao = (currentTime - lastOtherShowTime) >= getOtherAdsIntervalMillis();
            boolean clickReached = clickCount >= timeClickAction3;

            if (demGiocongSau && demGioQuangcao && clickReached) {
                clickCount = 0;
                Log.d(TAG, "InterstitialAd will show");
                lastShowTime = currentTime;
                pendingCallback = callback;
                if (interstitialAd != null) interstitialAd.show(activity);
            } else {
                Log.d(TAG, "InterstitialAd limit time and click");
                callback.onFinish();
            }
        } else {
            // Any other rule value, unset included, shows no ad and lets the action go on.
            callback.onFinish();
        }
    }

    /**
     * It uses the same gates as showInterstitialAd up to the empty-slot check, but applies no
     * rule. Any call with a loaded ad shows it, and neither lastShowTime nor clickCount is
     * touched.
     */
    public final void showInterstitialAdFromFragment(final FragmentActivity activity, final DismissListener callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");

        SharedPreferences shared = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE);
        boolean adsEnable = shared.getBoolean("is_enable_ads", true);
        boolean remoteEnable = FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_ads");

        if (!adsEnable || !remoteEnable) {
            callback.onFinish();
            return;
        }

        // 2. Kiểm tra giới hạn số lần click quảng cáo
        boolean isLimited = shared.getInt("number_click_ads_to_limit", 0) >= FirebaseRemoteConfig.getInstance().getLong("number_click_ads_to_limit");
        if (isLimited) {
            callback.onFinish();
            return; // Thoát luôn, không kiểm tra gì nữa
        }

        // 3. Nếu quảng cáo đã được tải sẵn (interstitialAd != null)
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, activity));
        }

        if (interstitialAd == null) {
            Log.d(TAG, "InterstitialAd null");
            loadInterstitialAd(activity);
            callback.onFinish();
            return;
        }

        Log.d(TAG, "InterstitialAd will show");
        pendingCallback = callback;
        if (interstitialAd != null) interstitialAd.show(activity);
    }

    public static final long getOtherAdsIntervalMillis() {
        // Converts the remote gap from seconds to milliseconds: 60 becomes 60000.
        return FirebaseRemoteConfig.getInstance().getLong("distance_time_show_other_ads") * 1000;
    }

    /**
     * onFinish is the caller's action that runs after the ad closes, or in place of the ad when
     * none is shown.
     */
    public interface DismissListener {
        void onFinish();
    }
}
