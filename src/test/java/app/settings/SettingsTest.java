/*
 * Robolectric tests for the settings tab of the home screen and for the separate settings and
 * in-app policy screens. Setup saves French as the language, installs the fake media store, opens
 * the home screen and selects the settings tab. Helpers click a row, run the main looper and
 * return the next started intent, or null if none, and can cut off the network to reach the
 * offline branches. Together the tests cover the language flag and row, the policy link online and
 * offline, sharing after a storage permission grant, the rating dialog's bands, the more-apps
 * link, and the settings screen's own rows and back press.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_WebActivity;
import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;
import com.zenlavo.evsano.photomixer.activities.setting.SettingActivity;
import com.zenlavo.evsano.photomixer.language.SettingLanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.evsano.util.AppConfig;
import app.evsano.util.Constants;
import app.evsano.util.Prefs;
import app.language.Language;
import com.zenlavo.evsano.photomixer.activities.FakeMediaStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {
    /**
     * Robolectric reports a permission request as a started activity with this action.
     */
    static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * The store page every good or excellent rating is expected to open.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.zenlavo.evsano.photomixer";
    HomeActivity activity;

    @Before
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        Prefs.preferences = app.getSharedPreferences("app_prefs", 0);
        // Saved before the activity is built, so the screen shows the French flag.
        Prefs.preferences.edit().putString("key_language", Language.FRENCH.code).commit();
        FakeMediaStore.install();
        // insertImage sets no RELATIVE_PATH, so the fake store files the banner under "null".
        new File(Environment.getExternalStorageDirectory(), "null").mkdirs();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navSettings);
        // Runs posted work so the tab switch has taken effect before any test touches the views.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the click started nothing, which the offline and failure cases rely on.
     */
    Intent click(int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app's connectivity checks see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void showsTheSavedLanguagesFlagAndTheLanguageRowOpensTheLanguageScreen() {
        ImageView flag = activity.findViewById(R.id.imgFlag);
        Object request = flag.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The flag is loaded through Glide; the request stored in the view tag has the French flag
        // resource as its model.
        assertEquals(Language.FRENCH.flagResId, (int) ReflectionHelpers.getField(request, "model"));
        assertEquals(SettingLanguageActivity.class.getName(), click(R.id.tvLanguage).getComponent().getClassName());
    }

    @Test
    public void policyRowOpensThePolicyOnlineAndTheInAppPageKeepsWebLinks() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.privacyPolicyUrl));
        // Without a resolvable handler the policy click would start nothing, so one is registered
        // for the view intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        assertEquals(AppConfig.privacyPolicyUrl, click(R.id.tvPolicy).getDataString());
        offline();
        // Offline, the row starts nothing and shows a toast instead.
        assertNull(click(R.id.tvPolicy));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());

        // The toolbar's policy item opens the in-app page, not the browser.
        activity.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.menuPolicy, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExclusiveBlender_WebActivity.class.getName(), page.getComponent().getClassName());
        ExclusiveBlender_WebActivity web = Robolectric.buildActivity(ExclusiveBlender_WebActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(AppConfig.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
        // A web link stays in the WebView (false), while a mailto link is handed to another app
        // (true) and started.
        assertFalse(web.webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/terms"));
        assertTrue(web.webView.getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:privacy@example.com"));
        assertEquals("mailto:privacy@example.com", shadowOf(web).getNextStartedActivity().getDataString());
        // A link that no installed app handles does nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(web.webView.getWebViewClient().shouldOverrideUrlLoading(webView, "unknown:page"));
    }

    @Test
    public void shareRowAsksForStorageThenSharesTheBanner() {
        assertEquals(ASK, click(R.id.tvShare).getAction());
        // The first click requests storage permission with request code 999; granting it continues
        // into the share.
        assertEquals(999, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(999, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps an ACTION_SEND carrying the share text and the saved banner as a
        // stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Constants.SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Opens the rating dialog and reports the new rating as if the user set it (fromUser true).
     */
    Dialog rate(float rating) {
        click(R.id.tvRate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar bar = dialog.findViewById(R.id.ratingBar);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, rating, true);
        return dialog;
    }

    /**
     * Every band shows the animation, sets its own title and button text, and closes the dialog
     * when the button is pressed.
     */
    void assertBand(Dialog dialog, int title, int button) {
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lottie).getVisibility());
        assertEquals(activity.getString(title), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(button), ((TextView) dialog.findViewById(R.id.tvRateUs)).getText().toString());
        dialog.findViewById(R.id.tvRateUs).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogBandsSetTextsAndActionsAndMaybeCloses() {
        // 3.5 falls in the bad band, whose button opens an email draft of type message/rfc822.
        assertBand(rate(3.5f), R.string.tv_title_rate_app_bad, R.string.tv_rate_app_bad);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());

        assertBand(rate(4.5f), R.string.tv_title_rate_app_good, R.string.tv_rate_app_good);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        // 5 gets its own excellent title but shares the good band's button text and its store
        // link.
        assertBand(rate(5f), R.string.tv_title_rate_app_excellent, R.string.tv_rate_app_good);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());

        click(R.id.tvRate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvMaybe).performClick();
        // "Maybe" only closes the dialog and starts nothing.
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensTheStoreOnlineElseSaysWhy() {
        // Online, with the store link resolvable, the row opens the store page.
        assertEquals(AppConfig.storeUrl, click(R.id.tvMore).getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        // Once nothing can resolve the link, no activity starts and a toast explains why; offline,
        // a connection toast shows instead.
        assertNull(click(R.id.tvMore));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        offline();
        click(R.id.tvMore);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingScreenRowsLanguageShareAndBack() {
        activity.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.menuSettings, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        screen.findViewById(R.id.tvShare).performClick();
        // The settings screen's share row uses the same permission request (code 999) and, once
        // granted, ends in a chooser.
        assertEquals(ASK, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(999, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(999, shadowOf(screen).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());

        screen.findViewById(R.id.tvLanguage).performClick();
        idle();
        assertEquals(SettingLanguageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Opening the language screen also finishes the settings screen.
        assertTrue(screen.isFinishing());

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        again.onBackPressed();
        idle();
        // A back press finishes the settings screen.
        assertTrue(again.isFinishing());
    }
}
