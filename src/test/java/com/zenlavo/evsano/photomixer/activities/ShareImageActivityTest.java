/*
 * Tests the share screen that previews a saved picture, shares it through a chooser, shows a popup
 * about five seconds after opening and deletes the picture. Each test starts with a 40 x 30
 * picture in the gallery folder that has a media store row. open() builds the screen with that
 * path in imgPath but only creates it, so each test drives the rest of the lifecycle.
 * confirmDelete accepts the confirmation and checks what every successful delete must leave.
 * Delete is covered below API 30, on API 30 and up with write access, and on API 30 and up when
 * write access must be granted first.
 */
package com.zenlavo.evsano.photomixer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;

import com.zenlavo.evsano.photomixer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import app.evsano.util.Prefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareImageActivityTest {
    /**
     * Recreated at the same path between deletes so each step has a file to remove.
     */
    File picture;

    @Before
    public void setUp() throws Exception {
        Prefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0);
        FakeMediaStore.install();
        picture = FakeMediaStore.picture(new File(Environment.getExternalStorageDirectory(),
                "DCIM/Photo Blender Effect/ExclusiveEvsaNo_1.png"), 40, 30, true);
    }

    ActivityController<ExclusiveBlender_ShareImageActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExclusiveBlender_ShareImageActivity.class)
                .putExtra("imgPath", picture.getAbsolutePath());
        // Only create() runs here, so the caller chooses the later lifecycle steps and can note
        // the time before resume.
        return Robolectric.buildActivity(ExclusiveBlender_ShareImageActivity.class, intent).create();
    }

    /** Confirms the delete dialog and checks the picture is gone, My Work opens and no spinner stays. */
    void confirmDelete(ExclusiveBlender_ShareImageActivity activity) {
        // The confirmation is the latest dialog; its message must be the delete_confirm string.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_confirm), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper runs so the delete finishes before the file, the spinner and the next screen
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picture.exists());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(ExclusiveBlender_MyWorkActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewsSharesAndShowsTheRatePopupAfterFiveSeconds() {
        ActivityController<ExclusiveBlender_ShareImageActivity> controller = open();
        long opened = SystemClock.uptimeMillis();
        ExclusiveBlender_ShareImageActivity activity = controller.start().resume().visible().get();
        assertNotNull(activity.previewImage.getDrawable());

        // The picture goes out as image/png inside a chooser, through a content URI of the app's
        // file provider rather than a file path.
        shadowOf(activity).clickMenuItem(R.id.item_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zenlavo.evsano.photomixer.provider", stream.getAuthority());

        // Earlier dialogs are forgotten, so the checks below see only one raised later.
        ShadowDialog.reset();
        // Timed from just before start: no dialog at 4900 ms, then after 200 ms more, at 5100 ms,
        // the popup shows, so it is due between 4.9 and 5.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 4900 - SystemClock.uptimeMillis()));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
    }

    @Test
    public void deletesOnEachApiPath() throws Exception {
        // Below API 30 the file itself is deleted.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // SDK_INT is put back to 35 in finally, so a failed assert cannot leave the later steps on
        // the old API path.
        try {
            ExclusiveBlender_ShareImageActivity activity = open().start().resume().visible().get();
            // A picture that is already gone leaves no spinner up.
            shadowOf(activity).clickMenuItem(R.id.item_delete);
            // The file goes after the dialog opens but before it is confirmed, so the delete finds
            // nothing.
            picture.delete();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.progressDialog.isShowing());
            // Recreated at the same path without a row; the file-path delete works without one.
            FakeMediaStore.picture(picture, 40, 30, false);

            shadowOf(activity).clickMenuItem(R.id.item_delete);
            confirmDelete(activity);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }

        // API 30 and up with write access: the media store row is deleted.
        picture = FakeMediaStore.picture(picture, 40, 30, true);
        ExclusiveBlender_ShareImageActivity activity = open().start().resume().visible().get();
        shadowOf(activity).clickMenuItem(R.id.item_delete);
        confirmDelete(activity);

        // Without write access the user is asked first; the confirmation follows the grant.
        picture = FakeMediaStore.picture(picture, 40, 30, true);
        // With writes denied, the delete tap raises no confirmation dialog at first.
        FakeMediaStore.denyWrite = true;
        activity = open().start().resume().visible().get();
        ShadowDialog.reset();
        shadowOf(activity).clickMenuItem(R.id.item_delete);
        assertNull(ShadowDialog.getLatestDialog());
        FakeMediaStore.denyWrite = false;
        // denyWrite is cleared before result code 500 with RESULT_OK is delivered, as after the
        // user grants access; the confirmation then appears.
        activity.onActivityResult(500, Activity.RESULT_OK, null);
        confirmDelete(activity);
    }
}
