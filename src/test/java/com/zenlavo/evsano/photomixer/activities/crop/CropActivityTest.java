/*
 * Drives the crop screen under Robolectric with native graphics, so real bitmaps are decoded and
 * cropped. open writes a 400x300 picture, launches the screen on its file URI and waits until the
 * cropper can produce a crop. The tests then check the ratio buttons and the crop menu action.
 * waitFor idles the main looper between polls, which lets work posted back to the main thread
 * finish. The "is_edit_photo" extra picks the outcome of cropping: false starts the editor, and
 * true finishes the screen with a result.
 */
package com.zenlavo.evsano.photomixer.activities.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import com.canhub.cropper.BitmapUtils;
import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;
import com.zenlavo.evsano.photomixer.activities.FakeMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import app.evsano.util.Prefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /**
     * Polls up to 250 times, running pending main-looper tasks and then sleeping 20 ms each round,
     * so it gives up after about 5 seconds; the final assert fails the test if the condition never
     * held.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static CropActivity open(boolean forResult) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Prefs reads through a static field, so it has to point at a preferences store before the
        // activity is built below.
        Prefs.preferences = app.getSharedPreferences("app_prefs", 0);
        // The cropper asks EGL for its largest texture size, and there is no EGL here.
        ReflectionHelpers.setStaticField(BitmapUtils.class, "mMaxTextureSize", 4096);
        // The 400 pixel width is what the first test reads back from the whole-image rectangle.
        File picture = FakeMediaStore.picture(new File(app.getCacheDir(), "picked.png"), 400, 300, false);
        Intent intent = new Intent(app, CropActivity.class).setData(Uri.fromFile(picture)).putExtra("is_edit_photo", forResult);
        // setup() takes the activity through create, start and resume before the test touches its
        // views.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // The image loads asynchronously and getCroppedImage stays null until it has, so every
        // caller gets a screen whose picture is ready.
        waitFor(() -> activity.binding.cropImageView.getCroppedImage() != null);
        return activity;
    }

    @Test
    public void showsThePictureAndEachRatioButtonSetsAndMarksItsRatio() throws Exception {
        CropActivity activity = open(false);
        assertEquals(400, activity.binding.cropImageView.getWholeImageRect().width());
        View[] buttons = {activity.binding.ratio1x1, activity.binding.ratio2x3, activity.binding.ratio3x2,
                activity.binding.ratio3x4, activity.binding.ratio4x3, activity.binding.ratio4x5, activity.binding.ratio5x4,
                activity.binding.btnRatio57, activity.binding.ratio9x16, activity.binding.ratio16x9};
        int[][] ratios = {{1, 1}, {2, 3}, {3, 2}, {3, 4}, {4, 3}, {4, 5}, {5, 4}, {5, 7}, {9, 16}, {16, 9}};
        // Clicks the buttons in order; the wrapped index checks that the previous button lost its
        // mark, e.g. i = 3 gives (3 + 10 - 1) % 10 = 2, the 3:2 button, while i = 0 checks 16:9,
        // which has not been clicked yet.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(new Pair<>(ratios[i][0], ratios[i][1]), activity.binding.cropImageView.getAspectRatio());
            assertTrue(activity.binding.cropImageView.isFixAspectRatio());
            assertTrue(buttons[i].isSelected());
            assertFalse(buttons[(i + buttons.length - 1) % buttons.length].isSelected());
        }
        // After 16:9, the last ratio clicked, this button turns the fixed ratio off and takes the
        // selection mark from 16:9.
        activity.binding.ratioSquareButton.performClick();
        assertFalse(activity.binding.cropImageView.isFixAspectRatio());
        assertTrue(activity.binding.ratioSquareButton.isSelected());
        assertFalse(activity.binding.ratio16x9.isSelected());
    }

    @Test
    public void cropSavesAtHalfSizeThenOpensTheEditorOrReturnsTheCrop() throws Exception {
        CropActivity activity = open(false);
        // The crop is taken before the menu action so the saved size can be compared with it.
        Bitmap crop = activity.binding.cropImageView.getCroppedImage();
        shadowOf(activity).clickMenuItem(R.id.item_crop);
        // Saving runs off the main thread, so the test waits until the next screen has been
        // started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExclusiveBlender_EditingActivity.class.getName(), editor.getComponent().getClassName());
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cropped_image.png");
        assertEquals(Uri.fromFile(saved), editor.getData());
        Bitmap written = BitmapFactory.decodeStream(new FileInputStream(saved));
        // The file is half the crop in each dimension, using integer division: a 400x300 crop
        // would be written as 200x150.
        assertEquals(crop.getWidth() / 2, written.getWidth());
        assertEquals(crop.getHeight() / 2, written.getHeight());
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertFalse(activity.isFinishing());

        // A second screen in result mode; it writes to the same file path as the first.
        CropActivity asked = open(true);
        shadowOf(asked).clickMenuItem(R.id.item_crop);
        // The result is checked only once the screen is finishing, after it has been set.
        waitFor(asked::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(asked).getResultCode());
        assertEquals(Uri.fromFile(saved), shadowOf(asked).getResultIntent().getData());
    }
}
