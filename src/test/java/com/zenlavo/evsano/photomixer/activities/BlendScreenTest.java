/*
 * Drives the blend screen, where picked photos become transformable layers over a preset
 * background. addLayer takes the photo button, the gallery dialog, the picked result and the crop
 * screen's result, and leaves a new layer that is selected. Each layer is a RelativeLayout in rel1
 * holding a bitmap copy at child 0 and the shown overlay at child 1. touch sends real touch events
 * through the decor view, in coordinates relative to rel1, to move, scale, rotate, select and
 * erase layers. The screen keeps the current overlay, the sliders and the saved bitmap in static
 * fields, so the tests read those and setUp resets the chooser's statics before each run.
 */
package com.zenlavo.evsano.photomixer.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.evsano.util.Prefs;

/**
 * A plain Application skips the app's own start-up, so setUp sets Prefs.preferences itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendScreenTest {
    /**
     * The controller is kept so a test can pause and resume the screen, as happens when returning
     * from the chooser.
     */
    private ActivityController<ExclusiveBlender_ExposureActivity> controller;
    private ExclusiveBlender_ExposureActivity activity;
    /**
     * Counts the pictures made in this test, to give each file its own name.
     */
    private int pictures;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        Prefs.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        ExclusiveBlender_BackgroundActivity.hasSelectedImage = false;
        // The screen reads these chooser statics on setup, so they are reset to no picked image
        // and the halloween_5 background.
        ExclusiveBlender_BackgroundActivity.defaultBackgroundRes = R.drawable.halloween_5;
        controller = Robolectric.buildActivity(ExclusiveBlender_ExposureActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Writes a solid red PNG of the given size to the cache and returns its file URI, which a
     * picker result can carry.
     */
    private Uri picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // With a distinct name, a second layer in the same test does not overwrite the first
        // layer's file.
        File file = new File(activity.getCacheDir(), "picture" + (pictures++) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Photo button, gallery, the picked picture, the crop screen's answer. Returns the crop request. */
    private Intent addLayer(Uri uri) {
        activity.findViewById(R.id.camgal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnGallery).performClick();
        // The gallery button starts a picker for a result; it is answered with the test's URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Handling the pick starts the crop screen for a result, which the idle lets happen before
        // it is read.
        shadowOf(getMainLooper()).idle();
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop screen's answer returns the same URI, which becomes the new layer's picture.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(getMainLooper()).idle();
        return crop;
    }

    /**
     * Layers are children of rel1 in the order they were added.
     */
    private RelativeLayout layer(int index) {
        return (RelativeLayout) ((RelativeLayout) activity.findViewById(R.id.rel1)).getChildAt(index);
    }

    /** A touch on the window, at points given relative to the layer container. */
    private void touch(int action, float... xy) {
        // The event is dispatched at the decor view, which uses window coordinates, so points are
        // shifted by rel1's position in the window.
        int[] origin = new int[2];
        activity.findViewById(R.id.rel1).getLocationInWindow(origin);
        // Points come in x, y pairs, one pair per pointer; an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0 to count − 1 stay the same from one event to the next, so pointers can
            // be matched across down, pointer-down and move events.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = origin[0] + xy[2 * i];
            coords[i].y = origin[1] + xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Times are 0; metaState and buttonState are 0; x and y precision are 1; device id, edge
        // flags and flags are 0; the source is a touchscreen.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // Runs whatever the touch handlers post, before the caller checks the result.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aPickedPhotoIsCroppedForAResultAndBecomesALayer() throws Exception {
        Uri uri = picture(100, 80);
        Intent crop = addLayer(uri);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is asked to edit the photo, not to crop it freely.
        assertTrue(crop.getBooleanExtra("is_edit_photo", false));
        RelativeLayout frame = layer(0);
        // The new layer holds its bitmap copy and its overlay, and the overlay becomes the current
        // selection.
        assertEquals(2, frame.getChildCount());
        assertSame(frame.getChildAt(1), ExclusiveBlender_ExposureActivity.currentOverlay);
        // The mirror button (ivCompare) appears only once a layer exists.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCompare).getVisibility());
    }

    @Test
    public void aLayerMovesScalesRotatesMirrorsAndDeletes() throws Exception {
        addLayer(picture(100, 80));
        RelativeLayout frame = layer(0);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 120);
        touch(MotionEvent.ACTION_UP, 130, 120);
        // A one-finger drag from (100,100) to (130,120) moves the layer by (30,20).
        assertEquals(30f, frame.getTranslationX(), 0.01f);
        assertEquals(20f, frame.getTranslationY(), 0.01f);
        // Two fingers at (140,180) and (240,180) are 100 apart and horizontal; moved to (190,80)
        // and (190,280), they are 200 apart and vertical, giving scale 200/100 = 2 and a 90° turn.
        float cx = 190, cy = 180;
        touch(MotionEvent.ACTION_DOWN, cx - 50, cy);
        // The second pointer goes down at index 1, encoded in the action's pointer-index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 50, cy, cx + 50, cy);
        touch(MotionEvent.ACTION_MOVE, cx, cy - 100, cx, cy + 100);
        assertEquals(2f, frame.getScaleX(), 0.01f);
        assertEquals(2f, frame.getScaleY(), 0.01f);
        assertEquals(90f, frame.getRotation(), 0.01f);

        ImageView overlay = ExclusiveBlender_ExposureActivity.currentOverlay;
        View mirror = activity.findViewById(R.id.ivCompare);
        mirror.performClick();
        // Mirroring flips the sign of the overlay's scaleX, not the frame's, so the frame's
        // transform stays as set.
        assertEquals(-1f, overlay.getScaleX(), 0f);
        mirror.performClick();
        assertEquals(1f, overlay.getScaleX(), 0f);

        activity.findViewById(R.id.delete).performClick();
        // Delete empties the frame, clears the selection and hides the mirror button.
        assertEquals(0, frame.getChildCount());
        assertNull(ExclusiveBlender_ExposureActivity.currentOverlay);
        assertEquals(View.GONE, mirror.getVisibility());
    }

    @Test
    public void slidersChangeTheSelectedLayerAndSelectionShowsItsValues() throws Exception {
        addLayer(picture(100, 80));
        addLayer(picture(60, 120));
        ImageView second = (ImageView) layer(1).getChildAt(1);
        // The newest layer is the one selected.
        assertSame(second, ExclusiveBlender_ExposureActivity.currentOverlay);
        Bitmap shown = ((BitmapDrawable) second.getDrawable()).getBitmap();
        // The slider is inverted: progress 55 gives alpha 255 − 55 = 200.
        ExclusiveBlender_ExposureActivity.seek.setProgress(55);
        ExclusiveBlender_ExposureActivity.sideblur_seekBar.setProgress(7);
        assertEquals(200, second.getImageAlpha());
        // The blur amount is kept as the overlay's content description, which is how selection
        // later reads it back.
        assertEquals("7", second.getContentDescription().toString());
        Bitmap blurred = ((BitmapDrawable) second.getDrawable()).getBitmap();
        // Blurring swaps in a new bitmap of the same size instead of drawing over the old one.
        assertNotEquals(shown, blurred);
        assertEquals(shown.getWidth(), blurred.getWidth());
        assertEquals(shown.getHeight(), blurred.getHeight());

        ImageView first = (ImageView) layer(0).getChildAt(1);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 400);
        touch(MotionEvent.ACTION_UP, 100, 400);
        // A gesture that ends 300 pixels from where it started does not change the selection.
        assertSame(second, ExclusiveBlender_ExposureActivity.currentOverlay);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        // A tap at (100,100) with no movement selects the first layer.
        assertSame(first, ExclusiveBlender_ExposureActivity.currentOverlay);
        // Selecting a layer loads its alpha and blur into the sliders, using the same 255 − alpha
        // mapping.
        assertEquals(255 - first.getImageAlpha(), ExclusiveBlender_ExposureActivity.seek.getProgress());
        assertEquals(first.getContentDescription().toString(), "" + ExclusiveBlender_ExposureActivity.sideblur_seekBar.getProgress());
        // Selecting another layer leaves the second layer's values untouched.
        assertEquals(200, second.getImageAlpha());
    }

    @Test
    public void theEraserClearsTheSelectedLayerThroughItsTransform() throws Exception {
        View eraser = activity.findViewById(R.id.llEraser);
        eraser.performClick();
        // With no layer the eraser shows the select-image toast and keeps its slider hidden.
        assertEquals(activity.getString(R.string.selectim), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ExclusiveBlender_ExposureActivity.llSeekEraser.getVisibility());

        addLayer(picture(100, 80));
        RelativeLayout frame = layer(0);
        Bitmap shown = ((BitmapDrawable) ExclusiveBlender_ExposureActivity.currentOverlay.getDrawable()).getBitmap();
        // The frame's child 0 is the copy that erasing and later blurs start from.
        Bitmap copy = ((BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
        // Robolectric decodes every picture as a blank 100x100 one: paint the layer's two bitmaps.
        shown.eraseColor(Color.RED);
        copy.eraseColor(Color.RED);
        // The transform is set directly so that the eraser's mapping from screen to bitmap can be
        // checked against known numbers.
        frame.setTranslationX(30);
        frame.setTranslationY(20);
        frame.setScaleX(1.5f);
        frame.setScaleY(1.5f);
        frame.setRotation(90);
        // Mirroring makes the eraser invert the flip as well when it maps points.
        activity.findViewById(R.id.ivCompare).performClick();
        eraser.performClick();
        // Once a layer is selected, the eraser shows its size slider.
        assertEquals(View.VISIBLE, ExclusiveBlender_ExposureActivity.llSeekEraser.getVisibility());

        // The 320x320 layer's bitmap point (200,170): mirrored to (120,170), then (-40,10) from the
        // centre (160,160) turns to (-10,-40), scales to (-15,-60) and moves by (30,20): (175,120).
        touch(MotionEvent.ACTION_DOWN, 175, 120);
        // A one-pixel move turns the touch into a stroke.
        touch(MotionEvent.ACTION_MOVE, 176, 120);
        touch(MotionEvent.ACTION_UP, 176, 120);
        // The mapped point is cleared in both the shown bitmap and the copy.
        assertEquals(0, Color.alpha(shown.getPixel(200, 170)));
        assertEquals(0, Color.alpha(copy.getPixel(200, 170)));
        // Points 12 bitmap pixels from the stroke, below or to the left, stay opaque at the
        // default size.
        assertEquals(255, Color.alpha(shown.getPixel(200, 182)));
        assertEquals(255, Color.alpha(shown.getPixel(188, 170)));

        // Progress 99 widens the eraser: 12 pixels away is now cleared, 22 stays opaque.
        ExclusiveBlender_ExposureActivity.seekEraser.setProgress(99);
        touch(MotionEvent.ACTION_DOWN, 175, 120);
        touch(MotionEvent.ACTION_MOVE, 176, 120);
        touch(MotionEvent.ACTION_UP, 176, 120);
        assertEquals(0, Color.alpha(shown.getPixel(200, 182)));
        assertEquals(255, Color.alpha(shown.getPixel(200, 192)));
        // A new edge blur starts from the erased copy, so the erased spot stays clear.
        ExclusiveBlender_ExposureActivity.sideblur_seekBar.setProgress(5);
        // The reblurred bitmap is built from the erased copy, so the hole survives while untouched
        // areas stay opaque.
        Bitmap reblurred = ((BitmapDrawable) ExclusiveBlender_ExposureActivity.currentOverlay.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(reblurred.getPixel(200, 170)));
        assertEquals(255, Color.alpha(reblurred.getPixel(200, 200)));
    }

    @Test
    public void changeBackgroundOpensTheChooserAndTheChoiceShowsOnReturn() {
        // The change-background button opens the chooser through a plain start.
        activity.findViewById(R.id.backs).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExclusiveBlender_BackgroundActivity.class.getName(), next.getComponent().getClassName());
        // Setting the static directly takes the place of a choice made in the chooser.
        ExclusiveBlender_BackgroundActivity.defaultBackgroundRes = R.drawable.city_2;
        // Pausing and resuming makes the screen reapply the background on resume, as it does on
        // return from the chooser.
        controller.pause().resume();
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.city_2);
        ImageView background = activity.findViewById(R.id.image);
        assertEquals(expected.getPixel(0, 0), ((BitmapDrawable) background.getBackground()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void saveCapturesTheBlendAndOpensTheEditor() throws Exception {
        // Saving with no layer only shows the toast and starts nothing.
        shadowOf(activity).clickMenuItem(R.id.item_save);
        assertEquals(activity.getString(R.string.selectim), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        addLayer(picture(100, 80));
        shadowOf(activity).clickMenuItem(R.id.item_save);
        // The capture is stored in a static before the editor starts, and the idle lets the posted
        // start happen.
        assertNotNull(ExclusiveBlender_ExposureActivity.bmp_save);
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExclusiveBlender_EditingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void upLeavesAfterTheInterstitial() {
        // Up goes through the interstitial step, which the idle runs, before the screen finishes.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
