/*
 * Drives the home screen under Robolectric: the bottom navigation tabs, the exit dialog on back,
 * and the flows from the edit, blend and background buttons to the next screen. Runtime permission
 * requests are answered by hand through answer, since no system dialog runs here. next and
 * nextForResult pass over the permission-request activities Robolectric records, so assertions see
 * only the real target. Before every test, Prefs is pointed at the app's preferences and a fresh
 * activity is built.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;
import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;

import app.evsano.util.Prefs;
import app.settings.SettingsFragment;
import background.BackgroundCategory;
import background.ui.BackgroundFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeActivityTest {
    static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    /**
     * The platform shows its permission dialog by starting an activity with this action, and
     * Robolectric records it like any other started activity.
     */
    static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    HomeActivity activity;

    @Before
    public void start() {
        Prefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Work posted during setup, such as the first tab's fragment transaction, runs before a
        // test starts.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment tab() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The next screen started, past the permission dialogs. */
    Intent next() {
        // Idles first so that pending starts are recorded; the loop consumes permission-dialog
        // intents and returns the first other intent, or null if none is left.
        idle();
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && ASK.equals(intent.getAction()));
        return intent;
    }

    /**
     * Unlike next it does not idle first, and it consumes permission-dialog entries in the same
     * way.
     */
    ShadowActivity.IntentForResult nextForResult() {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && ASK.equals(started.intent.getAction()));
        return started;
    }

    /** Answers the last permission request as the system does. */
    void answer(int requestCode, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        // Activity keeps this flag set while a request is outstanding and refuses new requests
        // until it clears; the result is delivered directly here, so clearing it lets a later
        // request in the same test go through.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // Only one grant result is passed, so this fits requests for a single permission.
        activity.onRequestPermissionsResult(requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void tabsSwitchAndBackAsksBeforeTheExitButtonCloses() {
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        // Three items, one for each of the home, background and settings tabs checked below.
        assertEquals(3, nav.getMenu().size());
        assertTrue(tab() instanceof HomeFragment);
        nav.setSelectedItemId(R.id.navBackground);
        idle();
        assertTrue(tab() instanceof BackgroundFragment);
        nav.setSelectedItemId(R.id.navSettings);
        idle();
        assertTrue(tab() instanceof SettingsFragment);
        nav.setSelectedItemId(R.id.navHome);
        idle();
        assertTrue(tab() instanceof HomeFragment);

        // The first back press only shows the dialog; cancel closes it with the screen still open,
        // and the exit button on a second dialog finishes it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryPictureGoesToCropAfterTheInterstitial() {
        activity.findViewById(R.id.btnEdit).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btnGallery).performClick();
        assertFalse(picker.isShowing());
        // The gallery path asks with request code 3105 and, once granted, starts a pick for result
        // with code 34962.
        answer(3105, GRANTED);
        ShadowActivity.IntentForResult pick = nextForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(34962, pick.requestCode);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked URI is given three bytes of content so the screen can open it; the crop
        // screen then receives a file URI rather than the content URI.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = next();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("file", crop.getData().getScheme());
    }

    @Test
    public void cameraAsksForItsPermissionAndTheGrantReachesTheHomeTab() {
        activity.findViewById(R.id.btnEdit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
        // Nothing is started before the permission is answered; a denial only shows a toast, so
        // the camera button is pressed again for the grant.
        assertEquals(null, nextForResult());
        answer(3104, PackageManager.PERMISSION_DENIED);
        assertEquals("Permission denied ..!", ShadowToast.getTextOfLatestToast());

        ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
        answer(3104, GRANTED);
        ShadowActivity.IntentForResult camera = nextForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(34964, camera.requestCode);
    }

    @Test
    public void blendButtonOpensTheBlendScreenWithStorageHeldOrOnceGranted() {
        activity.findViewById(R.id.btnPhoto).performClick();
        // Without the storage permission the blend screen waits for request 3106; once the
        // permission is held, the button starts it with no request.
        assertEquals(null, next());
        answer(3106, GRANTED);
        assertEquals(ExclusiveBlender_ExposureActivity.class.getName(), next().getComponent().getClassName());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(R.id.btnPhoto).performClick();
        assertEquals(ExclusiveBlender_ExposureActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void hotBackgroundOpensTheBlendScreenWithThatBackground() {
        // Set beforehand so the assertion at the end shows that the click clears it.
        ExclusiveBlender_BackgroundActivity.hasSelectedImage = true;
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // RecyclerView creates view holders only after it is measured and laid out, so without
        // this findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ExclusiveBlender_ExposureActivity.class.getName(), next().getComponent().getClassName());
        // Row 1 of the list maps to item 1 of the hot background category, whose resource the
        // click must pass on.
        Pair<Integer, Boolean> item = BackgroundCategory.HOT_BACKGROUND.items.get(1);
        assertEquals((int) item.first, ExclusiveBlender_BackgroundActivity.defaultBackgroundRes);
        assertFalse(ExclusiveBlender_BackgroundActivity.hasSelectedImage);
    }
}
