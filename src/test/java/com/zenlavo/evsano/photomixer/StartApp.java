/*
 * Starts the app the way its launcher does and follows the splash to whichever screen it opens.
 * launch reads the manifest's launcher intent, starts it through start, advances the main looper
 * in 250 ms steps until the splash finishes, and then starts the activity the splash asked for.
 * The tests use this path to save a picture of the first screen, to check what the application
 * prepares before any screen, and to check the order in which onboarding flags move the splash to
 * later screens. Prefs and the ad singletons keep their state across launches within a test.
 */
package com.zenlavo.evsano.photomixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;
import com.zenlavo.evsano.photomixer.activities.intro.IntroActivity;
import com.zenlavo.evsano.photomixer.activities.permission.FirstPermissionActivity;
import com.zenlavo.evsano.photomixer.activities.welcome.WelcomeActivity;
import com.zenlavo.evsano.photomixer.language.SettingLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.ads.InterstitialAdManager;
import app.evsano.util.Prefs;
import config.RemoteConfig;

/**
 * Starts the app as its host does: the application and the launcher activity from the manifest,
 * the main looper run until the splash has routed; prints the screen then shown and writes its
 * picture to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    /** Runs the launcher activity until it has finished and returns the screen it opened, started. */
    public static Activity launch() throws Exception {
        // This is the manifest's application, so its own start-up runs before the splash.
        Application app = RuntimeEnvironment.getApplication();
        // It resolves the same launcher intent the home screen would fire, so the test does not
        // hard-code the splash class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        // At most 120 steps of 250 ms, or 30 seconds of looper time, each running every task that
        // has come due; the loop ends early once the splash is finishing.
        for (int i = 0; i < 120 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue("the splash finishes", splash.isFinishing());
        // The intent the splash started names the next screen; clearing afterwards leaves nothing
        // pending on this splash's shadow.
        Intent next = shadowOf(splash).getNextStartedActivity();
        shadowOf(splash).clearNextStartedActivities();
        return start(next);
    }

    public static Activity start(Intent intent) throws Exception {
        // The component class must extend Activity; asSubclass throws ClassCastException
        // otherwise, and Class.forName throws if the name is unknown.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed in so the screen sees any extras the splash put on it.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs tasks posted during setup, so the returned screen has finished its first
        // layout and any posted start-up work.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("Shown: " + screen.getClass().getName());
        // NATIVE graphics mode and the fixed qualifiers give the decor view a real size and real
        // pixels to draw.
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the test's working directory.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        // With no onboarding flag set, the first screen is the language screen.
        assertEquals(SettingLanguageActivity.class, screen.getClass());
    }

    @Test
    public void applicationIsReadyBeforeTheFirstScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The application assigns Prefs.preferences before any activity exists.
        assertNotNull(Prefs.preferences);
        Prefs.setFlag("set_intro");
        // setFlag stores the flag as true in the app_prefs file.
        assertTrue(app.getSharedPreferences("app_prefs", 0).getBoolean("set_intro", false));
        // The application registers at least one process lifecycle observer, which gives it a
        // foreground hook.
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
        // A receiver for the permission-request broadcast is registered at start-up.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("send_request_permission")));
    }

    @Test
    public void splashRoutesToTheFirstUnsetFlagInOrder() throws Exception {
        // The arrays run in parallel: once flags[i] is set, the splash opens screens[i]. Flags are
        // never cleared inside the loop, so launch i sees flags 0 to i set.
        String[] flags = {"first_language", "set_intro", "set_welcome", "set_permission"};
        Class<?>[] screens = {IntroActivity.class, WelcomeActivity.class, FirstPermissionActivity.class,
                HomeActivity.class};
        for (int i = 0; i < flags.length; i++) {
            Prefs.setFlag(flags[i]);
            assertEquals(screens[i], launch().getClass());
        }
        // on the way the splash served the remote-config defaults and started the ads
        assertTrue(RemoteConfig.getInstance().getBoolean("is_show_native_intro_full"));
        assertTrue(InterstitialAdManager.SingletonHolder.instance.isInitialized.get());
        // a later flag alone does not skip an earlier screen
        Prefs.preferences.edit().clear().putBoolean("set_welcome", true).apply();
        // first_language is unset, so the splash goes back to the language screen even though
        // set_welcome is set.
        assertEquals(SettingLanguageActivity.class, launch().getClass());
    }
}
