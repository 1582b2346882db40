/*
 * Walks the first-run flow: the language screen, the intro pager, the welcome choices and the
 * first permission screen. launchWith sets Prefs flags before StartApp.launch, so each test starts
 * at the screen after the steps it marks done: no flag gives the language screen, "first_language"
 * the intro, with "set_intro" the welcome screen, and with "set_welcome" the permission screen.
 * Each test checks what its screen saves (the language key or the next flag) and which screen it
 * starts next. The fixed screen qualifiers give the views a definite size, which the fake drag
 * scales by.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.StartApp;
import com.zenlavo.evsano.photomixer.activities.intro.IntroActivity;
import com.zenlavo.evsano.photomixer.activities.permission.FirstPermissionActivity;
import com.zenlavo.evsano.photomixer.activities.welcome.WelcomeActivity;
import com.zenlavo.evsano.photomixer.language.SettingLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.evsano.util.Prefs;
import app.language.Language;
import app.welcome.WelcomeAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OnboardingTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles so pending starts are recorded, then reads the next started activity's class; it
     * throws if nothing was started.
     */
    static String next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static Activity launchWith(String... flags) throws Exception {
        for (String flag : flags) {
            Prefs.setFlag(flag);
        }
        return StartApp.launch();
    }

    @Test
    public void languageIsListedSavedAppliedAndSkippedOnTheNextLaunch() throws Exception {
        SettingLanguageActivity screen = (SettingLanguageActivity) launchWith();
        RadioGroup group = screen.binding.languageGroup;
        // One radio button per language; the checked id is ordinal + 1 while getChildAt takes the
        // ordinal, e.g. English at ordinal 0 is child 0 with id 1.
        assertEquals(Language.values().length, group.getChildCount());
        assertEquals(Language.ENGLISH.ordinal() + 1, group.getCheckedRadioButtonId());
        group.getChildAt(Language.SPANISH.ordinal()).performClick();
        screen.binding.btnDone.performClick();
        assertEquals("es", Prefs.preferences.getString("key_language", null));
        assertTrue(screen.isFinishing());
        // The intro started from the saved choice is in Spanish, which the button label shows.
        Activity intro = StartApp.start(shadowOf(screen).getNextStartedActivity());
        assertTrue(intro instanceof IntroActivity);
        assertEquals("es", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Siguiente", ((IntroActivity) intro).binding.btnNext.getText().toString());
        // With the language saved, a new launch goes straight to the intro.
        assertTrue(StartApp.launch() instanceof IntroActivity);
    }

    @Test
    public void introMovesByNextAndSwipeShowsTheAdPageAndTheLastNextOpensWelcome() throws Exception {
        IntroActivity intro = (IntroActivity) launchWith("first_language");
        ViewPager2 pager = intro.binding.viewPager;
        // Two pages: Next moves to the second, relabels the button to start and shows the ad
        // fragment with its progress group, which is hidden after a second of looper time.
        assertEquals(2, pager.getAdapter().getItemCount());
        intro.binding.btnNext.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(intro.getString(R.string.tv_start), intro.binding.btnNext.getText().toString());
        IntroAdsFragment ad = (IntroAdsFragment) intro.getSupportFragmentManager().findFragmentById(R.id.adContainer);
        assertEquals(View.VISIBLE, ad.binding.groupProgress.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, ad.binding.groupProgress.getVisibility());
        // Tapping the ad image removes its fragment from the container.
        ad.binding.imageView.performClick();
        idle();
        assertNull(intro.getSupportFragmentManager().findFragmentById(R.id.adContainer));

        // a swipe back is seen by Next: it moves on again instead of leaving
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, intro.currentPosition);
        assertEquals(intro.getString(R.string.tv_next), intro.binding.btnNext.getText().toString());
        intro.binding.btnNext.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(Prefs.getFlag("set_intro"));

        // Next on the last page sets "set_intro", starts the welcome screen and finishes the
        // intro.
        intro.binding.btnNext.performClick();
        assertTrue(Prefs.getFlag("set_intro"));
        assertEquals(WelcomeActivity.class.getName(), next(intro));
        assertTrue(intro.isFinishing());
    }

    static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void welcomeTogglesItemsConfirmsOnlyWithAChoiceAndLogsEachChoice() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) launchWith("first_language", "set_intro");
        RecyclerView list = welcome.binding.recyclerView;
        WelcomeAdapter adapter = (WelcomeAdapter) list.getAdapter();
        // Seven choices; confirm is enabled only while at least one is selected, and a second tap
        // on an item clears it.
        assertEquals(7, adapter.getItemCount());
        View confirm = welcome.binding.confirmButton;
        assertFalse(confirm.isEnabled());
        tap(list, 0);
        assertTrue(adapter.selected.contains(0));
        assertTrue(confirm.isEnabled());
        tap(list, 0);
        assertFalse(adapter.selected.contains(0));
        assertFalse(confirm.isEnabled());
        tap(list, 1);
        tap(list, 3);
        // Earlier log lines are dropped so only the events from confirming are checked: one per
        // selected category, and none for the item toggled off.
        ShadowLog.clear();
        confirm.performClick();
        assertTrue(Prefs.getFlag("set_welcome"));
        String log = ShadowLog.getLogsForTag("FirebaseAnalytics").toString();
        assertTrue(log, log.contains("category_name=CHRISTMAS") && log.contains("category_name=BEACH"));
        assertFalse(log, log.contains("HALLOWEEN"));
        assertEquals(FirstPermissionActivity.class.getName(), next(welcome));
    }

    static void answer(FirstPermissionActivity screen, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Only the first requested permission is checked against the screen's permission.
        assertEquals(screen.permission, request.requestedPermissions[0]);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        idle();
    }

    /** The app's settings page if the screen opened it (the system's permission dialogs are passed over). */
    static Intent settingsOpened(FirstPermissionActivity screen) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        return null;
    }

    @Test
    public void permissionDenialsPastTheLimitOpenSettingsWhoseGrantIsCheckedOnReturn() throws Exception {
        FirstPermissionActivity screen =
                (FirstPermissionActivity) launchWith("first_language", "set_intro", "set_welcome");
        SwitchCompat permissionSwitch = screen.binding.permissionLayout.permissionSwitch;
        // The first two denials only leave the switch off; from the third on, the screen opens
        // this package's settings page, whose scheme-specific part is the package name.
        for (int denial = 1; denial <= 4; denial++) {
            permissionSwitch.performClick();
            answer(screen, PackageManager.PERMISSION_DENIED);
            Intent settings = settingsOpened(screen);
            if (denial <= 2) {
                assertFalse(permissionSwitch.isChecked());
                assertNull(settings);
                continue;
            }
            assertEquals(screen.getPackageName(), settings.getData().getSchemeSpecificPart());
            if (denial == 4) {
                shadowOf(screen.getApplication()).grantPermissions(screen.permission);
            }
            // The result code is canceled even on the fourth round, yet the switch and
            // "set_permission" follow the grant, so the screen checks the permission itself on
            // return.
            shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
            assertEquals(denial == 4, permissionSwitch.isChecked());
            assertEquals(denial == 4, Prefs.getFlag("set_permission"));
        }
        // Once granted, the switch is disabled and the status text reads allowed.
        assertFalse(permissionSwitch.isEnabled());
        assertEquals(screen.getString(R.string.tv_permission_is_allowed), screen.binding.tvPermissionStatus.getText().toString());

        // Continue starts the home screen and finishes this one.
        screen.binding.btnContinue.performClick();
        assertTrue(next(screen).endsWith(".HomeActivity"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aGrantFromTheDialogSetsTheFlagAndShowsAllowed() throws Exception {
        FirstPermissionActivity screen =
                (FirstPermissionActivity) launchWith("first_language", "set_intro", "set_welcome");
        screen.binding.permissionLayout.permissionSwitch.performClick();
        // A grant straight from the dialog sets the flag, disables the switch and colors the
        // status text blue.
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertTrue(Prefs.getFlag("set_permission"));
        assertFalse(screen.binding.permissionLayout.permissionSwitch.isEnabled());
        assertEquals(screen.getColor(R.color.blue_005bea), screen.binding.tvPermissionStatus.getCurrentTextColor());
    }
}
