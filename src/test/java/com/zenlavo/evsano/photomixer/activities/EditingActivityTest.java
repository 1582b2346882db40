/*
 * Drives the editing screen under Robolectric with native graphics and checks its starting
 * picture, colour effects, flip and rotate, brightness, stickers, text layers and saving. Before
 * each test the preferences and the fake media provider are reset, and a 60 x 40 bitmap of one
 * colour is put in the static bmp_save field the screen starts from. Any leftover sticker sheet is
 * cleared, then the activity is built and the main looper drained. The static helpers drain the
 * looper, send single touch events, tap a layer's corner handles and read back the colour matrix
 * an image view is filtered with. Tests call idle() after clicks that open a sheet or dialog, so
 * posted work runs before they look at its views.
 */
package com.zenlavo.evsano.photomixer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.evsano.util.Prefs;
import fragments.StickerBottomSheet;
import sticker.EditingState;
import sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingActivityTest {
    /**
     * Rebuilt by setUp for every test.
     */
    ExclusiveBlender_EditingActivity activity;

    @Before
    public void setUp() {
        // Prefs reads a static preferences object, so it is pointed at the test application's
        // store before the screen is built.
        Prefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0);
        // Empties the static rows and registers the provider again, so nothing from an earlier
        // test carries over.
        FakeMediaStore.install();
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 100, 50));
        ExclusiveBlender_ExposureActivity.bmp_save = picture;
        // Cleared so the sticker test reads the sheet this screen opens, not one left from an
        // earlier test.
        StickerBottomSheet.instance = null;
        // setup() takes the activity through to resumed and visible; idle() then runs what the
        // screen posted to the main looper.
        activity = Robolectric.buildActivity(ExclusiveBlender_EditingActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0, with no meta state; x and y are in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A tap (down, up) on corner i of a layer: 0 removes, 1 copies. */
    static void tapCorner(StickerView layer, int i) {
        // corners() packs an x, y pair for each corner, so corner i sits at indices 2i and 2i + 1;
        // pair 2 is the bottom right handle the tests drag.
        float[] c = layer.corners();
        touch(layer, MotionEvent.ACTION_DOWN, c[i * 2], c[i * 2 + 1]);
        touch(layer, MotionEvent.ACTION_UP, c[i * 2], c[i * 2 + 1]);
    }

    /**
     * Returns the 20 floats in row order, so index 4 is the red offset and 14 the blue offset. A
     * null filter or a filter of another type throws here, so call it only after an effect has
     * been set.
     */
    static float[] matrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void showsThePictureFromTheCropScreenOrTheBlendScreen() throws Exception {
        // With no data URI the screen shows the very bitmap object from bmp_save.
        assertSame(ExclusiveBlender_ExposureActivity.bmp_save, ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap());

        // A 30 x 20 PNG in the cache folder with no media store row, passed as the intent's data
        // URI.
        File cropped = FakeMediaStore.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.png"), 30, 20, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExclusiveBlender_EditingActivity.class).setData(Uri.fromFile(cropped));
        ExclusiveBlender_EditingActivity fromCrop = Robolectric.buildActivity(ExclusiveBlender_EditingActivity.class, intent).setup().get();
        // The picture from a URI may arrive after setup returns, so the test polls for a drawable
        // instead of checking at once.
        CropActivityTest.waitFor(() -> fromCrop.mainImage.getDrawable() != null);
    }

    @Test
    public void eachEffectAppliesItsOwnFilterAndOriginalRestores() {
        View[] thumbs = {activity.effect1, activity.effect2, activity.effect3, activity.effect4, activity.effect5, activity.effect6,
                activity.effect9, activity.effect10, activity.effect11, activity.effect12, activity.effect13, activity.effect14,
                activity.effect15, activity.effect16, activity.effect17, activity.effect18, activity.effect19, activity.effect20,
                activity.effect21, activity.effect22};
        // seen[i] keeps the matrix left by thumbnail i, so each later effect is compared against
        // every earlier one.
        float[][] seen = new float[thumbs.length][];
        for (int i = 0; i < thumbs.length; i++) {
            thumbs[i].performClick();
            seen[i] = matrix(activity.mainImage);
            // The main image carries the matrix its thumbnail previews, that matrix is not the
            // identity, and it differs from every effect clicked before.
            assertTrue(Arrays.equals(matrix((ImageView) thumbs[i]), seen[i]));
            assertFalse(Arrays.equals(new ColorMatrix().getArray(), seen[i]));
            for (int j = 0; j < i; j++) assertFalse(Arrays.equals(seen[j], seen[i]));
        }
        activity.effectOriginal.performClick();
        // Original removes the filter outright instead of setting an identity matrix.
        assertNull(activity.mainImage.getColorFilter());
    }

    @Test
    public void flipMirrorsRotateTurnsAQuarterAndBrightnessShiftsTheColours() {
        View flip = activity.findViewById(R.id.ll_Flip), rotate = activity.findViewById(R.id.ll_Rotate);
        flip.performClick();
        assertEquals(180f, activity.mainImage.getRotationY(), 0);
        flip.performClick();
        // The second flip returns rotationY to a multiple of 360, hence the modulo.
        assertEquals(0f, activity.mainImage.getRotationY() % 360, 0);
        // Four quarter turns give 90, 180, 270 and 360; the fifth gives 90, not 450, so rotation
        // wraps after a full turn.
        for (int turn = 1; turn <= 4; turn++) {
            rotate.performClick();
            assertEquals(90f * turn, activity.mainImage.getRotation(), 0);
        }
        rotate.performClick();
        assertEquals(90f, activity.mainImage.getRotation(), 0);

        activity.findViewById(R.id.ll_filter).performClick();
        // The brightness bar shows only after the filter tab and then the light tool are opened.
        activity.findViewById(R.id.Img_light).performClick();
        assertEquals(View.VISIBLE, activity.brightnessSeekBar.getVisibility());
        activity.brightnessSeekBar.setProgress(255);
        // Both ends fit an offset of progress minus 155: progress 255 gives a red offset of 100
        // and progress 0 gives a blue offset of -155.
        assertEquals(100f, matrix(activity.mainImage)[4], 0);
        activity.brightnessSeekBar.setProgress(0);
        assertEquals(-155f, matrix(activity.mainImage)[14], 0);
    }

    @Test
    public void stickerSheetListsByCategoryAndAStickerMovesScalesCopiesAndDeletes() {
        activity.findViewById(R.id.ll_sticker).performClick();
        idle();
        View sheet = StickerBottomSheet.instance.getView();
        RecyclerView list = sheet.findViewById(R.id.sticker_list);
        // Choosing tab 1 narrows the list from 113 to 31 items, so both counts must change with
        // the sticker lists.
        assertEquals(113, list.getAdapter().getItemCount());
        TabLayout tabs = sheet.findViewById(R.id.sticker_tabs);
        tabs.getTabAt(1).select();
        idle();
        assertEquals(31, list.getAdapter().getItemCount());
        // The picked sticker is added to the sticker layer as the active, editable layer.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        StickerView sticker = activity.activeSticker;
        assertSame(activity.stickerLayer, sticker.getParent());
        assertTrue(sticker.inEdit);
        // Closing the sheet clears the pending sticker but keeps the one already added.
        sheet.findViewById(R.id.sticker_close).performClick();
        idle();
        assertNull(activity.pendingSticker);

        float[] c = sticker.corners();
        // The centre is the midpoint of corners 0 and 2; size is the width of the top edge.
        float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2, size = c[2] - c[0];
        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sticker, MotionEvent.ACTION_MOVE, cx + 10, cy + 5);
        touch(sticker, MotionEvent.ACTION_UP, cx + 10, cy + 5);
        assertEquals(c[0] + 10, sticker.corners()[0], 0.01);
        // Dragging the bottom right handle twice as far from the centre, a quarter turn round.
        c = sticker.corners();
        cx = (c[0] + c[4]) / 2;
        cy = (c[1] + c[5]) / 2;
        touch(sticker, MotionEvent.ACTION_DOWN, c[4], c[5]);
        // The handle's offset from the centre (dx, dy) is turned to (-dy, dx) and doubled, which
        // rotates and scales the whole layer: the top edge (size, 0) becomes (0, 2 * size), so
        // corners 0 and 1 share an x and lie 2 * size apart vertically.
        touch(sticker, MotionEvent.ACTION_MOVE, cx - 2 * (c[5] - cy), cy + 2 * (c[4] - cx));
        touch(sticker, MotionEvent.ACTION_UP, cx - 2 * (c[5] - cy), cy + 2 * (c[4] - cx));
        c = sticker.corners();
        assertEquals(0, c[2] - c[0], 0.01);
        assertEquals(2 * size, c[3] - c[1], 0.01);

        tapCorner(sticker, 1);
        // The copy becomes active and the layer it came from leaves edit mode.
        StickerView copy = activity.activeSticker;
        assertNotEquals(sticker, copy);
        assertFalse(sticker.inEdit);
        tapCorner(copy, 1);
        StickerView copyOfCopy = activity.activeSticker;
        assertNotEquals(copy, copyOfCopy);
        assertTrue(copyOfCopy.inEdit && !copy.inEdit);
        // Original, copy and copy of the copy make three; removal detaches the layer and drops it
        // from the list.
        assertEquals(3, activity.allStickerViews.size());
        tapCorner(copyOfCopy, 0);
        assertNull(copyOfCopy.getParent());
        assertEquals(2, activity.allStickerViews.size());

        // A click on the empty sticker layer takes the active sticker out of edit mode.
        activity.stickerLayer.performClick();
        assertFalse(copy.inEdit);
    }

    @Test
    public void textToolPreviewsStylesAndAddsTextLayers() {
        activity.findViewById(R.id.ll_text).performClick();
        idle();
        activity.textInput.setText("Hello");
        assertEquals("Hello", activity.textPreview.getText().toString());
        activity.fontStyleButton.performClick();
        idle();
        // Font item 2 becomes selectedTypeface and is applied to the preview.
        activity.fontList.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertSame(activity.selectedTypeface, activity.textPreview.getTypeface());
        activity.colorButton.performClick();
        idle();
        // Colour cell 6 gives hue 120 at full saturation and value.
        activity.colorGrid.performItemClick(null, 6, 6);
        assertEquals(Color.HSVToColor(new float[]{120, 1, 1}), activity.textPreview.getCurrentTextColor());
        int[] gravities = {Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER_HORIZONTAL};
        // Each click moves the horizontal alignment on: right, then left, then centre; the mask
        // drops any vertical gravity bits.
        for (int gravity : gravities) {
            activity.gravityButton.performClick();
            assertEquals(gravity, activity.textPreview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        activity.doneButton.performClick();
        idle();
        assertFalse(activity.textDialog.isShowing());
        // Done adds a text layer, makes it the static currentState and leaves it in edit mode.
        EditingState layer = (EditingState) activity.stickerViews.get(0);
        assertSame(layer, ExclusiveBlender_EditingActivity.currentState);
        assertTrue(layer.inEdit);

        tapCorner(layer, 1);
        EditingState copy = ExclusiveBlender_EditingActivity.currentState;
        assertNotEquals(layer, copy);
        assertFalse(layer.inEdit);
        tapCorner(copy, 1);
        EditingState copyOfCopy = ExclusiveBlender_EditingActivity.currentState;
        assertTrue(copyOfCopy.inEdit && !copy.inEdit);
        assertEquals(3, activity.stickerViews.size());
        tapCorner(copyOfCopy, 0);
        assertNull(copyOfCopy.getParent());
        assertEquals(2, activity.stickerViews.size());
        float[] c = layer.corners();
        // A tap 30 px right of and 5 px below corner 0 makes the original editable again and takes
        // the copy out of edit mode.
        touch(layer, MotionEvent.ACTION_DOWN, c[0] + 30, c[1] + 5);
        touch(layer, MotionEvent.ACTION_UP, c[0] + 30, c[1] + 5);
        assertTrue(layer.inEdit);
        assertFalse(copy.inEdit);

        activity.findViewById(R.id.ll_text).performClick();
        idle();
        activity.textInput.setText("x");
        // Typed then cleared: Done still closes the dialog but adds no layer.
        activity.textInput.setText("");
        activity.doneButton.performClick();
        idle();
        assertFalse(activity.textDialog.isShowing());
        assertEquals(2, activity.stickerViews.size());
    }

    @Test
    public void saveWritesTheWholeFrameIntoTheGalleryFolderThenOpensShare() throws Exception {
        List<Runnable> work = new ArrayList<>();
        // Background tasks are queued instead of run, so the test decides when the save work
        // happens.
        ShadowPausedAsyncTask.overrideExecutor(work::add);
        shadowOf(activity).clickMenuItem(R.id.item_save);
        // The picture changes after the tap; the saved one is the frame as it was at the tap.
        Bitmap later = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        later.eraseColor(Color.BLUE);
        activity.mainImage.setImageBitmap(later);
        work.get(0).run();
        idle();
        // The save writes a PNG as wide as mainFrame into the gallery folder on external storage,
        // passes its path to the share screen in imgPath and finishes the editor.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExclusiveBlender_ShareImageActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("imgPath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Blender Effect"), saved.getParentFile());
        Bitmap written = BitmapFactory.decodeStream(new FileInputStream(saved));
        assertNotNull(written);
        assertEquals(activity.mainFrame.getWidth(), written.getWidth());
        assertEquals(Color.rgb(200, 100, 50), written.getPixel(written.getWidth() / 2, written.getHeight() / 2));
        assertTrue(activity.isFinishing());
    }
}
