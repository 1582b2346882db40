/*
 * Checks the My Work screen from start to finish: it asks for image read access, survives an empty
 * and a refused answer, lists saved pictures once access is granted, opens the share screen for a
 * tapped picture and returns home. Two 8 x 8 pictures are written straight into the gallery folder
 * with no media store rows, and the file whose name holds 2000 is expected to be listed before the
 * one whose name holds 1000.
 */
package com.zenlavo.evsano.photomixer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import app.evsano.util.Prefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyWorkActivityTest {

    @Test
    public void asksForStorageListsNewestFirstOpensAPictureAndGoesHome() throws Exception {
        // Prefs reads a static preferences object, so it is set before the screen is built.
        Prefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0);
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Blender Effect");
        File older = FakeMediaStore.picture(new File(folder, "ExclusiveEvsaNo_1000.png"), 8, 8, false);
        File newer = FakeMediaStore.picture(new File(folder, "ExclusiveEvsaNo_2000.png"), 8, 8, false);

        ActivityController<ExclusiveBlender_MyWorkActivity> controller =
                Robolectric.buildActivity(ExclusiveBlender_MyWorkActivity.class).setup();
        ExclusiveBlender_MyWorkActivity activity = controller.get();
        // Without access, opening requests READ_MEDIA_IMAGES and shows the empty-state image.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.VISIBLE, activity.noVideoImage.getVisibility());
        // An interrupted request, then a refusal for good: no crash and no asking in a loop.
        activity.onRequestPermissionsResult(5, new String[0], new int[0]);
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The last recorded request is still READ_MEDIA_IMAGES after both answers.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Access is granted on the application before the granted result arrives, so any later
        // permission check by the screen also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The controller's current activity is read again after the looper has run.
        activity = controller.get();
        assertEquals(View.VISIBLE, activity.gridList.getVisibility());
        assertEquals(newer, activity.gridList.getAdapter().getItem(0));
        assertEquals(older, activity.gridList.getAdapter().getItem(1));

        // The item view at position 1 opens the share screen with that file's absolute path in
        // imgPath.
        activity.gridList.getAdapter().getView(1, null, activity.gridList).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExclusiveBlender_ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), share.getStringExtra("imgPath"));

        activity.onSupportNavigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes home replace the existing task instead of stacking on it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Back leads to the home screen as well.
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
