/*
 * Tests the interstitial manager singleton against remote values: the three show rules, the time
 * gaps after the same ad and after another ad, the ad click limit, the local on/off switch, and
 * the after-save path that ignores the rules. Because the singleton lives for the whole test run,
 * setUp resets its timing, count and ad fields before each test. Each tap is checked to run its
 * action exactly once, whether or not an ad showed, and to leave a preloaded ad behind.
 */
package app.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import app.evsano.util.Prefs;
import app.launch.IntentLaunchAction;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ShareImageActivity;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The interstitial's remote rules, the click limit and the local switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRulesTest {
    /**
     * One instance shared by all tests, hence the field resets in setUp.
     */
    private final InterstitialAdManager manager = InterstitialAdManager.SingletonHolder.instance;
    private FragmentActivity activity;
    private int actions;

    /** Values as a remote-config fetch would activate them. */
    static void remote(Object... keysAndValues) throws Exception {
        JSONObject values = new JSONObject();
        // Keys and values alternate, and each value is turned into a string, so true becomes
        // "true" and 3 becomes "3"; an odd-length argument list fails at i + 1.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        FirebaseRemoteConfig.getInstance().e_3.d(new ja.f_2(values, new Date(), new JSONArray(), new JSONObject(), 0L));
    }

    @Before
    public void setUp() throws Exception {
        manager.interstitialAd = null;
        manager.isShowing = false;
        manager.lastShowTime = 0L;
        manager.lastOtherShowTime = 0L;
        manager.clickCount = 0;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().e_3.d(null);
    }

    private void rules(int rule) throws Exception {
        // Same-ad gap 30 s, other-ad gap 15 s, click limit 3, plus the rule under test; the load
        // is finished by idling the main looper.
        remote("is_show_inter_ads", true, "number_click_ads_to_limit", 3, "rule_show_inter", rule,
                "distance_time_show_same_ads", 30, "distance_time_show_other_ads", 15, "time_click_action", 3);
        manager.loadInterstitialAd(activity);
        idleMainLooper();
        assertNotNull(manager.interstitialAd);
    }

    /** Shows if the rules allow; true when the ad went up (the action then waits for its dismissal). */
    private boolean tap() {
        int before = actions;
        manager.showInterstitialAd(activity, () -> actions++);
        boolean shown = manager.isShowing;
        // A shown ad holds the action back until dismissal; a skipped ad runs it at once.
        assertEquals(shown ? before : before + 1, actions);
        idleMainLooper();
        // After the looper runs, the dismissal has fired, so the action ran exactly once either
        // way and nothing is still showing.
        assertEquals(before + 1, actions);
        assertFalse(manager.isShowing);
        assertNotNull("the next ad is preloaded", manager.interstitialAd);
        return shown;
    }

    @Test
    public void rule1ShowsOnlyAfterTheSameAndOtherAdGaps() throws Exception {
        rules(1);
        assertTrue(tap());
        assertFalse("within 30 s of the last interstitial", tap());
        // Moving the last show 31 s back clears the 30 s same-ad gap, but a just-shown app-open ad
        // still blocks under the 15 s gap.
        manager.lastShowTime -= 31_000L;
        manager.lastOtherShowTime = System.currentTimeMillis();
        assertFalse("within 15 s of an app-open ad", tap());
        // 16 s back clears the 15 s other-ad gap, so both gaps are now met.
        manager.lastOtherShowTime -= 16_000L;
        assertTrue(tap());
    }

    @Test
    public void rule2ShowsOnEveryThirdTapAndRule3NeedsTapsAndGaps() throws Exception {
        // Under rule 2, taps one and two only count; the third reaches the limit of 3 and shows,
        // and the fourth starts counting again.
        rules(2);
        assertFalse(tap());
        assertFalse(tap());
        assertTrue(tap());
        assertFalse(tap());

        rules(3);
        // Rule 3 needs both the third tap and a cleared same-ad gap, so the count is reset and a
        // show is placed just now.
        manager.clickCount = 0;
        manager.lastShowTime = System.currentTimeMillis();
        assertFalse(tap());
        assertFalse(tap());
        assertFalse("third tap, but within the same-ad gap", tap());
        manager.lastShowTime -= 31_000L;
        assertTrue(tap());

        rules(0);
        assertFalse("an unknown rule shows nothing, but the action goes on", tap());
    }

    @Test
    public void aShowThatFailsLetsTheWaitingActionGoOn() throws Exception {
        rules(1);
        // A failed show must still release the action that was waiting for dismissal, and it drops
        // the unusable ad.
        manager.pendingCallback = () -> actions++;
        new FullScreenCallback(manager, activity).onAdFailedToShowFullScreenContent(null);
        assertEquals(1, actions);
        assertNull(manager.interstitialAd);
    }

    @Test
    public void afterASaveTheAdShowsWhateverTheRulesThenShareOpensAndTheEditorCloses() throws Exception {
        rules(1);
        // This show time would block rule 1, so the ad going up below proves the after-save path
        // skips the gap check.
        manager.lastShowTime = System.currentTimeMillis();
        Prefs.preferences = activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        ExclusiveBlender_ExposureActivity.bmp_save = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        ExclusiveBlender_EditingActivity editor = Robolectric.buildActivity(ExclusiveBlender_EditingActivity.class).setup().get();
        Intent share = new Intent(editor, ExclusiveBlender_ShareImageActivity.class);
        manager.showInterstitialAdFromFragment(editor, new IntentLaunchAction(editor.new SaveImageTask(), share));
        assertTrue(manager.isShowing);
        assertFalse(editor.isFinishing());
        // On dismissal the launch action opens the share screen and only then finishes the editor.
        idleMainLooper();
        assertEquals(share.getComponent(), shadowOf(editor).getNextStartedActivity().getComponent());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void clickLimitAndLocalSwitchSkipTheAdButTheSaveAdIgnoresTheRules() throws Exception {
        rules(1);
        assertTrue(tap());
        // Within the same-ad gap, the after-save interstitial still shows.
        int before = actions;
        // Even within the 30 s same-ad gap right after a shown tap, the after-save show goes up.
        manager.showInterstitialAdFromFragment(activity, () -> actions++);
        assertTrue(manager.isShowing);
        idleMainLooper();
        assertEquals(before + 1, actions);

        manager.lastShowTime = 0L;
        // The local switch off stops both the tap path and the after-save path.
        activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).edit().putBoolean("is_enable_ads", false).commit();
        assertFalse(tap());
        manager.showInterstitialAdFromFragment(activity, () -> actions++);
        assertFalse(manager.isShowing);

        // Three stored clicks meet the limit of 3, so neither a show nor a new load happens.
        activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).edit().putBoolean("is_enable_ads", true)
                .putInt("number_click_ads_to_limit", 3).commit();
        assertFalse(tap());
        manager.interstitialAd = null;
        manager.loadInterstitialAd(activity);
        idleMainLooper();
        assertNull("no load past the click limit", manager.interstitialAd);
    }
}
