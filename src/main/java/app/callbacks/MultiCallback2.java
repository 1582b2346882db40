/*
 * Serves as one callback class for many unrelated screens and services: ad-dismiss navigation,
 * bottom navigation, a background image load, an activity result, a cursor scan, a task
 * continuation and a deferred provider. Only onFinish reads kind. Every other method casts target
 * to one fixed type, so an instance must be built with the target its registered interface
 * expects, or the cast throws ClassCastException. The splash routing in onFinish depends on
 * onboarding flags read through Prefs, and handle publishes new state on its target inside a block
 * synchronized on that target.
 */
package app.callbacks;

import com.google.android.datatransport.Encoding;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.AppOpenAdHolder;
import app.ads.InterstitialAdManager;
import app.evsano.util.Prefs;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_SplashActivity;
import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;
import com.zenlavo.evsano.photomixer.activities.intro.IntroActivity;
import com.zenlavo.evsano.photomixer.activities.permission.FirstPermissionActivity;
import com.zenlavo.evsano.photomixer.activities.setting.SettingActivity;
import com.zenlavo.evsano.photomixer.activities.welcome.WelcomeActivity;
import com.zenlavo.evsano.photomixer.language.SettingLanguageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import home.HomeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class MultiCallback2 implements
        AppOpenAdHolder.FullScreenListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        InterstitialAdManager.DismissListener,
        java.util.concurrent.Callable,
        ActivityResultCallback,
        p5.s_2.a_2,
        Deferred.DeferredHandler,
        Continuation
{
    /**
     * Read only by onFinish: 1 is the splash, 3 the home fragment, 4 the intro, and every other
     * value, 0 and 2 included, the settings screen.
     */
    public final int kind;
    public final Object target;

    public MultiCallback2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0: the blend screen's background load. Reads the picked background picture, so that an
     * unreadable one ends in the error path; the picture itself is shown by ActivityActionHandler.
     */
    @Override
    public final Object call() throws Exception {
        // getBitmap decodes the whole image into memory on whatever thread calls call(), and
        // throws IOException when the URI cannot be opened.
        ExclusiveBlender_ExposureActivity activity = (ExclusiveBlender_ExposureActivity) target;
        return android.provider.MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
                com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity.selectedImageUri);
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 1: {
                ExclusiveBlender_SplashActivity exclusiveBlender_SplashActivity = (ExclusiveBlender_SplashActivity) target;
                exclusiveBlender_SplashActivity.getClass();

                Intent intent;

                // Onboarding steps are checked in order, and the first unset flag picks the
                // screen. Example: first_language and set_intro set but set_welcome not gives
                // WelcomeActivity; all four set gives HomeActivity.
                Boolean flag = Prefs.getFlag("first_language");

                if (flag.booleanValue()) {
                    Boolean flag2 = Prefs.getFlag("set_intro");

                    if (flag2.booleanValue()) {
                        Boolean flag3 = Prefs.getFlag("set_welcome");

                        if (flag3.booleanValue()) {
                            Boolean flag4 = Prefs.getFlag("set_permission");

                            if (flag4.booleanValue()) {
                                intent = new Intent(exclusiveBlender_SplashActivity, HomeActivity.class);
                            } else {
                                intent = new Intent(exclusiveBlender_SplashActivity, FirstPermissionActivity.class);
                            }
                        } else {
                            intent = new Intent(exclusiveBlender_SplashActivity, WelcomeActivity.class);
                        }
                    } else {
                        intent = new Intent(exclusiveBlender_SplashActivity, IntroActivity.class);
                    }
                } else {
                    intent = new Intent(exclusiveBlender_SplashActivity, SettingLanguageActivity.class);
                }

                exclusiveBlender_SplashActivity.startActivity(intent);
                // The splash is finished after the next screen starts, so back never returns to
                // it.
                exclusiveBlender_SplashActivity.finish();
                break;
            }

            case 3:
            {
                HomeFragment homeFragment = (HomeFragment) target;
                int i = HomeFragment.DEFAULT_FLAG;

                homeFragment.getClass();

                // The host activity is not finished, so back from the blend screen returns to
                // home.
                Intent intent = new Intent(homeFragment.getActivity(), ExclusiveBlender_ExposureActivity.class);
                homeFragment.startActivity(intent);
                break;
            }

            case 4: {
                IntroActivity introActivity = (IntroActivity) target;

                introActivity.getClass();

                Intent intent = new Intent(introActivity, WelcomeActivity.class);
                introActivity.startActivity(intent);
                // Finishing removes the intro from the back stack once the welcome screen has
                // started.
                introActivity.finish();
                break;
            }

            default: {
                SettingActivity settingActivity = (SettingActivity) target;

                int i = SettingActivity.DEFAULT_VALUE;

                settingActivity.getClass();

                Intent intent = new Intent(settingActivity, SettingLanguageActivity.class);
                settingActivity.startActivity(intent);
                // Settings is finished, so the language screen replaces it instead of stacking
                // above it.
                settingActivity.finish();
                break;
            }
        }
    }

    /**
     * Home's bottom navigation: target is the HomeActivity, which shows the chosen tab.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // BottomNavigationView marks the item as selected only when this returns true, so
        // showTab's result decides whether the highlight moves.
        return ((HomeActivity) target).showTab(item.getItemId());
    }

    @Override
    public final Object apply(Object obj)
    {
        p5.s_2 eventStore = (p5.s_2) target;
        Cursor cursor = (Cursor) obj;
        Encoding logger = p5.s_2.v;

        eventStore.getClass();
        // Walks the cursor from its current position to the end, passing each row's int column 0
        // and string column 1 to i with MESSAGE_TOO_OLD. NavigationHandler.apply does the same
        // with MAX_RETRIES_REACHED. An empty cursor does nothing.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String name = cursor.getString(1);
            eventStore.i(i, l5.c_2.a_2.MESSAGE_TOO_OLD, name);
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        a5.r_2 picker = (a5.r_2) this.target;
        ActivityResult result = (ActivityResult) obj;
        // Throws NullPointerException if picker is null, before the result is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picker, "this$0");

        // On success the returned intent's data URI is used, falling
        // back to picker.e when the intent or its data is null. Any other result code goes to
        // callback.b().
        int i = result.getResultCode();
        com.canhub.cropper.CropImageIntentChooser.ResultCallback callback = picker.b;
        if (i == Activity.RESULT_OK) {
            Intent intent = result.getData();
            Uri intentUri;

            // The assignment inside the condition runs only when intent is non-null, so a missing
            // intent and a missing data URI both end on picker.e.
            if (intent == null || (intentUri = intent.getData()) == null ) {
                intentUri = picker.e;
            }
            callback.onSuccess(intentUri);

        } else {
            // RESULT_CANCELED and any other non-OK code are handled alike.
            callback.onCancelled();
        }
    }

    @Override
    public final Object then(Task task) {
        ((k9.i0_2) target).getClass();

        // The returned Boolean becomes the result of the task this continuation produces. It is
        // true only when the incoming task succeeded.
        boolean flag = false;
        if (task.isSuccessful()) {
            k9.y_2 report = (k9.y_2) task.getResult();
            a3.f_2 logger = a3.f_2.e0;
            String crashlyticsOk = "Crashlytics report successfully enqueued to DataTransport: " + report.c();
            logger.H(crashlyticsOk);
            File f = report.b();
            // A failed delete is only logged; the enqueue still counts as success, and true is
            // returned.
            if (f.delete()) {
                String str = "Deleted report file: " + f.getPath();
                logger.H(str);
            } else {
                String str = "Crashlytics could not delete report file: " + f.getPath();
                logger.P(str, null);
            }
            flag = true;

        } else {
            // On failure, the task's exception is logged at warning level and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        }

        return flag;
    }

    @Override
    public final void handle(Provider provider) {
        g9.a_2 bridge   = (g9.a_2) target;
        bridge.getClass();

        a3.f_2 logger = a3.f_2.e0;
        logger.H("AnalyticsConnector now available.");
        b9.a_2 connector = (b9.a_2) provider.get();
        d2.a_2 eventLogger = new d2.a_2(connector);
        g9.b_2 listener = new g9.b_2();
        // Registration is tried under "clx" first, then under "crash". A null handle means that
        // origin was not accepted. Only when both fail is the error logged, and bridge is left
        // unchanged.
        b9.b_2 handle = connector.b("clx", listener);
        if (handle == null) {
            String str = "Could not register AnalyticsConnectorListener with Crashlytics origin.";
            // 3 is Log.DEBUG, so this message is written only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, (Throwable) null);
            }
            handle = connector.b("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable) null);
            }
        }

        if (handle != null) {
            logger.H("Registered Firebase Analytics listener.");

            w2.e eVar  = new w2.e();
            i9.c_2 blockingLogger = new i9.c_2(eventLogger, TimeUnit.MILLISECONDS);
            Object object = bridge;

            // Each item of bridge.c is passed to eVar.c, and the four fields are then set, all
            // inside one block synchronized on bridge. Code that locks bridge therefore sees
            // either the old pair or the new one, never a mix. Items are read from bridge.c, not
            // removed.
            synchronized (object) {
                Iterator it = ((ArrayList) bridge.c).iterator();

                while (it.hasNext()) {
                    eVar.c((j9.a_2) it.next());
                }

                // listener and bridge receive the same eVar and blockingLogger instances.
                listener.b = eVar;
                listener.a = blockingLogger;

                bridge.b = eVar;
                bridge.a = blockingLogger;
            }

        } else {
            logger.P("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
