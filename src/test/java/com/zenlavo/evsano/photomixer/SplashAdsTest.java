/*
 * Drives the app's launch and foreground ad flow under Robolectric and reads the shared ad
 * singletons after each step. The first test launches the splash twice in one process. Each time
 * it checks that remote-config defaults are readable, that the splash routes to the language
 * screen exactly once after its app-open ad closes, that the click count is reset, and that an
 * interstitial, a rewarded ad and the next app-open ad are loaded. It then takes the splash ad's
 * show-failure path. The second test seeds fetched config values, launches, and calls the
 * application's onStart several times, changing the interstitial timestamps between calls, to
 * check when the app-open ad and its loading dialog appear and close. State carries between steps
 * through the InterstitialAdManager and AppOpenAdHolder singletons, so the order of calls within
 * each test matters.
 */
package com.zenlavo.evsano.photomixer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.zenlavo.ads.AppOpenManager;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_SplashActivity;
import com.zenlavo.evsano.photomixer.language.SettingLanguageActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.ads.AppOpenAdHolder;
import app.ads.AppOpenAdListener;
import app.ads.AppOpenContentCallback;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdLoader;
import app.callbacks.MultiCallback2;
import config.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Launch: remote config, consent, the ad system, the splash interstitial; then the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    /**
     * The singleton is read, not built, so the test sees the same ad state that the activity and
     * application write; it keeps that state from one launch to the next within a test.
     */
    private final InterstitialAdManager manager = InterstitialAdManager.SingletonHolder.instance;

    /**
     * setup() takes the splash through create, start, resume and visible, which runs its start-up
     * on the main looper, and the instance is returned so its routing and finishing can be
     * checked.
     */
    private ExclusiveBlender_SplashActivity launch() {
        ActivityController<ExclusiveBlender_SplashActivity> controller =
                Robolectric.buildActivity(ExclusiveBlender_SplashActivity.class).setup();
        return controller.get();
    }

    @Test
    public void launchGathersConsentStartsAdsOnceAndShowsTheSplashAdBeforeRouting() {
        Context app = RuntimeEnvironment.getApplication();
        // Seeding 2 here means the later read of 0 proves the launch reset the count, not that the
        // key was never written.
        app.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).edit().putInt("number_click_ads_to_limit", 2).commit();
        // Two runs in one process check that a launch with the singletons already populated still
        // routes exactly once and preloads the same ads.
        for (int run = 0; run < 2; run++) {
            // The listener is cleared each run so the later non-null check proves that this launch
            // set it, not the previous one.
            AppOpenAdHolder.InstanceHolder.INSTANCE.listener = null;
            // The looper runs during start-up: consent, the ad system and the splash ad.
            ExclusiveBlender_SplashActivity splash = launch();
            // The defaults of res/xml/remote_config_defaults.xml reach every reader.
            assertTrue(RemoteConfig.getInstance().getBoolean("is_show_inter_splash"));
            // The remote-config default is 3, while the preference seeded above holds 2, so the
            // limit and the click count live in separate stores.
            assertEquals(3L, RemoteConfig.getInstance().getLong("number_click_ads_to_limit"));
            assertEquals(1L, FirebaseRemoteConfig.getInstance().getLong("rule_show_inter"));
            assertEquals(30L, FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads"));
            assertNotNull(manager.appOpenManager);
            // getNextStartedActivity removes the intent it returns, so the null read that follows
            // means the splash started no second screen.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(SettingLanguageActivity.class.getName(), next.getComponent().getClassName());
            assertNull("the ad system started once, so the splash routed once", shadowOf(splash).getNextStartedActivity());
            assertTrue(splash.isFinishing());
            assertNotNull("the splash routed from its ad's dismissal", AppOpenAdHolder.InstanceHolder.INSTANCE.listener);
            assertNull("the splash ad was shown and closed", AppOpenAdHolder.InstanceHolder.INSTANCE.appOpenAd);
            // The fallback -1 separates a missing key from a count that was reset to 0.
            assertEquals("a successful fetch resets the click count", 0,
                    app.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", -1));
            assertNotNull("an interstitial is preloaded", manager.interstitialAd);
            assertNotNull("a rewarded ad is preloaded", RewardedAdLoader.RewardedLoaderHolder.INSTANCE.rewardedAd);
            // The manager's own app-open ad is ready even though the holder's splash ad was
            // consumed, so the next foreground has an ad to show.
            assertTrue(manager.appOpenManager.isAdAvailable());
        }

        // A splash ad that fails to show routes the splash as its dismissal would.
        ExclusiveBlender_SplashActivity splash = launch();
        // This drops the route the launch itself already made, so the next read can only come from
        // the failure path.
        shadowOf(splash).clearNextStartedActivities();
        // A MultiCallback2 built with 1 and this splash becomes the holder's listener, which the
        // content callback below reaches on failure.
        AppOpenAdHolder.InstanceHolder.INSTANCE.listener = new MultiCallback2(1, splash);
        // A null error is enough to take the failure path.
        new AppOpenContentCallback(AppOpenAdHolder.InstanceHolder.INSTANCE).onAdFailedToShowFullScreenContent(null);
        // The route matches the one the dismissal takes in the loop above.
        assertEquals(SettingLanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdShowsOnForegroundBehindItsDialogExceptOverSplashAfterPermissionOrInterstitial() throws Exception {
        // The cast holds because this class keeps the manifest's application, unlike tests that
        // set @Config(application = ...).
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Values fetched earlier are activated at launch, over the defaults.
        FirebaseRemoteConfig.getInstance().d.d(new ja.f_2(new JSONObject().put("distance_time_show_other_ads", "20"), new Date(),
                new JSONArray(), new JSONObject(), 0L));
        // The launch activates the values seeded just above.
        launch();
        idleMainLooper();
        // The fetched "20" is read as seconds and returned in milliseconds: 20 × 1000 = 20_000.
        assertEquals(20_000L, InterstitialAdManager.getOtherAdsIntervalMillis());
        assertNull("the fetched values were moved", FirebaseRemoteConfig.getInstance().d.b.container);
        // Kept so that later checks read the manager that showed the ad, including after it swaps
        // in a new ad object.
        AppOpenManager openAds = manager.appOpenManager;
        // Calling onStart directly simulates the app returning to the foreground while the splash
        // is still the current screen.
        app.onStart();
        assertNull("never over the splash screen", ShadowDialog.getLatestDialog());

        // A plain activity becomes the current screen, so the splash exclusion no longer blocks
        // the ad.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Idling delivers the broadcast to the application's receiver before the next onStart
        // reads its effect.
        app.sendBroadcast(new Intent("send_request_permission"));
        idleMainLooper();
        app.onStart();
        assertNull("skipped once after the permission request", ShadowDialog.getLatestDialog());

        // An interstitial shown just now falls inside the interval, so the app-open ad is held
        // back.
        manager.lastShowTime = System.currentTimeMillis();
        app.onStart();
        assertNull("too soon after an interstitial", ShadowDialog.getLatestDialog());

        // Zero puts the last interstitial far in the past, so every gate above is now open.
        manager.lastShowTime = 0L;
        app.onStart();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.lavLoadingDraw));
        // Showing the app-open ad stamps lastOtherShowTime, which the 20 s interval checked above
        // measures from.
        assertTrue("interstitials are throttled against it", manager.lastOtherShowTime > 0L);
        Object shown = openAds.appOpenAd;
        // Half a second of looper time lets the ad's delayed close run; the extra idle runs what
        // that close posts.
        shadowOf(screen.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        idleMainLooper();
        assertFalse(openAds.isShowingAd);
        assertFalse("the dialog closes with the ad", dialog.isShowing());
        assertTrue("the next ad is loaded", openAds.isAdAvailable());
        // A new ad object replaced the shown one, so each ad is shown once.
        assertNotSame(shown, openAds.appOpenAd);

        // An ad that fails to show closes its dialog too.
        app.onStart();
        // lastShowTime is still 0 and a fresh ad is loaded, so this onStart shows the dialog
        // again.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        // The failure callback gets the manager and the current screen, and closing the dialog is
        // part of its path.
        new AppOpenAdListener(openAds, screen).onAdFailedToShowFullScreenContent(null);
        assertFalse(again.isShowing());
    }
}
