/*
 * Tests banner, native and rewarded ad slots and the ad-click counter that stops further loads.
 * Remote values turn every slot on with a click limit of 2; real layouts are inflated with the app
 * theme, or built by hand with the ids the loaders look up. A slot is expected to show a running
 * shimmer while loading and to swap it for the ad once the main looper runs. Clicks on ad
 * listeners are stored under "number_click_ads_to_limit" in the "Ads_Open" preferences, and once
 * the count reaches the limit no banner, native or rewarded ad is loaded.
 */
package app.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.background.BackgroundAdapter;
import app.background.RewardClickListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Banner and native slots, and the ad clicks that count toward the limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSlotsTest {
    /**
     * One switch for each native placement; remote sets all of them to true.
     */
    private static final String[] NATIVE_SWITCHES = {"is_show_native_intro", "is_show_native_intro_full",
            "is_show_native_permission", "is_show_native_language", "is_show_native_setting",
            "is_show_native_home", "is_show_native_exit_dialog", "is_show_native_share_image"};
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().e_3.d(null);
    }

    private void remote(boolean newIntro) throws Exception {
        // Click limit 2, so the two clicks in the click test are exactly enough to block further
        // loads.
        AdRulesTest.remote("is_show_banner", true, "number_click_ads_to_limit", 2, "is_new_intro_version", newIntro,
                NATIVE_SWITCHES[0], true, NATIVE_SWITCHES[1], true, NATIVE_SWITCHES[2], true, NATIVE_SWITCHES[3], true,
                NATIVE_SWITCHES[4], true, NATIVE_SWITCHES[5], true, NATIVE_SWITCHES[6], true, NATIVE_SWITCHES[7], true);
    }

    /**
     * Gives the child the id the loaders search for, with match_parent width (-1) and wrap_content
     * height (-2).
     */
    private <T extends View> T add(LinearLayout slot, T view, int id) {
        view.setId(id);
        slot.addView(view, new LinearLayout.LayoutParams(-1, -2));
        return view;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T inflate(int layout) {
        // The themed wrapper lets the layouts resolve theme attributes that a bare activity
        // context may not provide.
        return (T) LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme)).inflate(layout, null);
    }

    @Test
    public void bannerFillsItsSlotBehindTheShimmer() throws Exception {
        remote(true);
        LinearLayout slot = inflate(R.layout.activity_my_creation);
        LinearLayout container = slot.findViewById(R.id.banner_container);
        ShimmerFrameLayout shimmer = slot.findViewById(R.id.shimmer_container);
        // The AdView is added at once while the shimmer runs; the layout's placeholder is kept,
        // not replaced.
        BannerAdLoader.InstanceHolder.INSTANCE.loadBanner(activity, slot, "bottom");
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertTrue(shimmer.isShimmerStarted());
        assertEquals("the placeholder stays in the layout", shimmer, slot.findViewById(R.id.shimmer_container));
        assertTrue(container.getChildAt(0) instanceof AdView);
        // Running the looper finishes the load, which hides and stops the shimmer and shows the
        // container.
        idleMainLooper();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void nativeAdFillsItsSlotForEachPlacement() throws Exception {
        // "screen_intro" appears twice: the first pass runs with the new intro version off (i ==
        // 0) and the second with it on.
        String[] types = {"screen_intro", "screen_intro", "screen_intro_full", "screen_permission", "screen_language",
                "screen_setting", "screen_home", "dialog_exit_app", "screen_share_image"};
        for (int i = 0; i < types.length; i++) {
            remote(i != 0);
            FrameLayout slot = inflate(R.layout.native_ads);
            FrameLayout container = slot.findViewById(R.id.native_ad_container);
            ShimmerFrameLayout shimmer = slot.findViewById(R.id.shimmer_container);
            // The shimmer stays hidden until a load starts, so an unused slot shows no
            // placeholder.
            assertEquals("no grey box before a load", View.GONE, shimmer.getVisibility());
            NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(activity, slot, types[i]);
            assertTrue(types[i], shimmer.isShimmerStarted());
            idleMainLooper();
            // Each placement ends with exactly one inflated ad view whose title is the test ad's.
            assertEquals(types[i], 1, container.getChildCount());
            assertEquals(types[i], "Test ad", ((TextView) container.findViewById(R.id.tvTitleAds)).getText().toString());
            assertEquals(types[i], View.GONE, shimmer.getVisibility());
        }
    }

    @Test
    public void rewardedAdStaysLoadedAndOnceWatchedGrantsTheReward() throws Exception {
        remote(true);
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RewardedAdLoader loader = RewardedAdLoader.RewardedLoaderHolder.INSTANCE;
        // Cleared so the load below starts from nothing.
        loader.rewardedAd = null;
        loader.loadRewardedAd(screen);
        idleMainLooper();
        RewardedAd ad = loader.rewardedAd;
        AlertDialog dialog = new AlertDialog.Builder(screen).setMessage("locked").show();
        BackgroundAdapter adapter = new BackgroundAdapter(screen, FirebaseAnalytics.getInstance(screen), new ArrayList<>());
        ExclusiveBlender_BackgroundActivity.defaultBackgroundRes = 0;
        // The reward waits until the ad has been watched: the dialog stays open until the looper
        // runs, then 42 becomes the default background and the dialog closes.
        new RewardClickListener(adapter, 42, dialog).onClick(null);
        assertTrue("the reward waits for the ad", dialog.isShowing());
        idleMainLooper();
        assertEquals(42, ExclusiveBlender_BackgroundActivity.defaultBackgroundRes);
        assertFalse(dialog.isShowing());
        // Watching the ad uses it up, so a different ad is loaded in its place.
        assertTrue(loader.rewardedAd != null && loader.rewardedAd != ad);
    }

    @Test
    public void adClicksCountAndArePastTheLimitNoAdsLoad() throws Exception {
        remote(true);
        LinearLayout slot = new LinearLayout(activity);
        LinearLayout container = add(slot, new LinearLayout(activity), R.id.banner_container);
        ShimmerFrameLayout shimmer = add(slot, new ShimmerFrameLayout(activity), R.id.shimmer_container);
        // A banner click and a native click each add one to the stored count, which reaches the
        // limit of 2 and is also logged with the analytics click event.
        new BannerAdListener(shimmer, container, activity).onAdClicked();
        new ShimmerAdListener(shimmer, activity).onAdClicked();
        assertEquals(2, activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("admob_ad_click") && log.msg.contains("number_click_ads_to_limit=2")));

        // Past the limit the banner adds nothing, the native slot keeps its shimmer hidden and
        // gets no child, and the rewarded ad stays null.
        BannerAdLoader.InstanceHolder.INSTANCE.loadBanner(activity, slot, null);
        assertEquals(0, container.getChildCount());
        FrameLayout nativeSlot = inflate(R.layout.native_ads);
        NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(activity, nativeSlot, "screen_home");
        idleMainLooper();
        assertEquals(0, ((FrameLayout) nativeSlot.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals("no empty grey box", View.GONE, nativeSlot.findViewById(R.id.shimmer_container).getVisibility());
        RewardedAdLoader loader = RewardedAdLoader.RewardedLoaderHolder.INSTANCE;
        loader.rewardedAd = null;
        loader.loadRewardedAd(activity);
        idleMainLooper();
        assertEquals(null, loader.rewardedAd);
    }
}
