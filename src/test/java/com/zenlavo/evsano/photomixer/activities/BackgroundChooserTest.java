/*
 * Exercises the background chooser and the blend screen that reads its result. The chooser keeps
 * its choice in static fields of ExclusiveBlender_BackgroundActivity: a preset resource, or a
 * picked image flag and URI. setUp resets them and opens a fresh chooser, and each test opens a
 * new blend screen, or checks the next started intent, to see the choice applied. The tests cover
 * category filtering, free and locked presets (a locked one goes through the rewarded-ad dialog),
 * a camera picture taken after the permission, and the same flow from the home screen's background
 * tab. Clicks go through the real RecyclerView holders, with the main looper idled after each
 * step.
 */
package com.zenlavo.evsano.photomixer.activities;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;

import app.ads.RewardedAdLoader;
import app.background.Category;
import app.evsano.util.Prefs;
import background.BackgroundCategory;
import background.ui.BackgroundFragment;

/**
 * Replacing the manifest's application with a plain Application skips the app's own start-up,
 * which is why setUp assigns Prefs.preferences itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundChooserTest {
    private ExclusiveBlender_BackgroundActivity activity;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Prefs reads this static, so it has to be set before any activity touches preferences.
        Prefs.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // These statics outlive a test, so each test resets them: no picked image and halloween_5
        // as the background, which the close-path check later expects to see unchanged.
        ExclusiveBlender_BackgroundActivity.hasSelectedImage = false;
        ExclusiveBlender_BackgroundActivity.defaultBackgroundRes = R.drawable.halloween_5;
        activity = Robolectric.buildActivity(ExclusiveBlender_BackgroundActivity.class).setup().get();
        // Runs what the activity posted during setup, such as adapter binding, before the test
        // clicks.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Scrolling first binds the holder, because findViewHolderForAdapterPosition returns null for
     * an unbound position and the click would throw; the idle after the click runs the work the
     * click handler posts.
     */
    private void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The blend screen opened now shows the chosen preset as its background. */
    private void assertBlendScreenShows(int drawable) {
        // A fresh blend screen reads the static choice during setup, so it shows whatever the
        // chooser stored last.
        ExclusiveBlender_ExposureActivity blend = Robolectric.buildActivity(ExclusiveBlender_ExposureActivity.class).setup().get();
        Bitmap expected = BitmapFactory.decodeResource(blend.getResources(), drawable);
        Bitmap shown = ((BitmapDrawable) ((ImageView) blend.findViewById(R.id.image)).getBackground()).getBitmap();
        // One pixel of the decoded resource matched against the view's background bitmap is enough
        // to tell presets apart here.
        assertEquals(expected.getPixel(0, 0), shown.getPixel(0, 0));
    }

    @Test
    public void categoriesFilterTheGridAndAllShowsEveryBackground() {
        RecyclerView categories = activity.binding.rcvCategory;
        RecyclerView grid = activity.binding.rcvView;
        // There is one chip per Category constant in declaration order, so a chip's adapter
        // position is its ordinal.
        assertEquals(Category.values().length, categories.getAdapter().getItemCount());
        // 40 is the full list, shown before any category is picked; the ALL click below brings
        // back the same 40.
        assertEquals(40, grid.getAdapter().getItemCount());
        click(categories, Category.CHRISTMAS.ordinal());
        // The grid adapter gets that category's item list, compared by equals.
        assertEquals(BackgroundCategory.CHRISTMAS.items, activity.backgroundAdapter.items);
        assertTrue(categories.findViewHolderForAdapterPosition(Category.CHRISTMAS.ordinal()).itemView.isSelected());
        click(categories, Category.ALL.ordinal());
        assertEquals(40, grid.getAdapter().getItemCount());
        assertEquals(40, BackgroundCategory.ALL.items.size());
    }

    @Test
    public void aFreeBackgroundIsChosenAfterTheInterstitial() {
        // Position 0 is below FREE_COUNT and therefore free; its item is hot_1.
        click(activity.binding.rcvView, 0);
        assertEquals(R.drawable.hot_1, ExclusiveBlender_BackgroundActivity.defaultBackgroundRes);
        // A preset keeps hasSelectedImage false, so the blend screen draws the resource and not a
        // picked picture.
        assertFalse(ExclusiveBlender_BackgroundActivity.hasSelectedImage);
        // The chooser closes itself once the choice is made, returning to the blend screen.
        assertTrue(activity.isFinishing());
        assertBlendScreenShows(R.drawable.hot_1);
    }

    @Test
    public void aLockedBackgroundNeedsTheRewardedAdAndCloseLeavesItLocked() throws Exception {
        // A fetched click limit above the clicks so far, so that the rewarded ad is loaded and shown.
        FirebaseRemoteConfig.getInstance().e_3.d(new ja.f_2(new JSONObject().put("number_click_ads_to_limit", "3"), new Date(), new JSONArray(), new JSONObject(), 0L));
        // The rewarded ad is loaded up front and idled, so it is ready when the locked item is
        // clicked.
        RewardedAdLoader.RewardedLoaderHolder.INSTANCE.loadRewardedAd(activity);
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = activity.binding.rcvView;
        // Free items fill positions 0 to FREE_COUNT − 1, so FREE_COUNT is the first locked item;
        // here that is hot_4.
        click(grid, BackgroundCategory.FREE_COUNT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Closing the dialog leaves the setUp background in place and the chooser open, so the
        // item stays locked.
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.halloween_5, ExclusiveBlender_BackgroundActivity.defaultBackgroundRes);
        assertFalse(activity.isFinishing());

        // A second click on the still-locked item opens the dialog again.
        click(grid, BackgroundCategory.FREE_COUNT);
        dialog = ShadowDialog.getLatestDialog();
        assertNotNull(RewardedAdLoader.RewardedLoaderHolder.INSTANCE.rewardedAd);
        // The R.id.view button plays the rewarded ad; after idling, the reward unlocks hot_4,
        // closes the dialog and finishes the chooser.
        dialog.findViewById(R.id.view).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.hot_4, ExclusiveBlender_BackgroundActivity.defaultBackgroundRes);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertBlendScreenShows(R.drawable.hot_4);
        FirebaseRemoteConfig.getInstance().e_3.d(null);
    }

    @Test
    public void ownCameraPictureAfterThePermissionBecomesTheBackground() throws Exception {
        // fabAdd opens the dialog that offers camera or gallery.
        activity.binding.fabAdd.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCamera).performClick();
        // The camera choice first asks for the permission and dismisses the dialog.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(dialog.isShowing());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 3104 is passed as the request code; 0 in the results is
        // PackageManager.PERMISSION_GRANTED for the camera.
        activity.onRequestPermissionsResult(3104, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the picture into the FileProvider file that the picker asked for.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written where the test expects the provider URI's last segment to live,
        // inside cache/EasyImage, before the result arrives.
        try (OutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "EasyImage/" + output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A camera result carries no data intent; the picture comes only from the EXTRA_OUTPUT
        // file written above.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        // A camera picture sets hasSelectedImage, so the blend screen shows it instead of a
        // preset.
        assertTrue(ExclusiveBlender_BackgroundActivity.hasSelectedImage);
        assertTrue(activity.isFinishing());

        ExclusiveBlender_ExposureActivity blend = Robolectric.buildActivity(ExclusiveBlender_ExposureActivity.class).setup().get();
        ImageView background = blend.findViewById(R.id.image);
        // The picture loads off the main thread, so the loop waits up to 200 × 20 ms (4 s real
        // time) and idles the looper so the posted result reaches the view.
        for (int i = 0; i < 200 && background.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(background.getDrawable());
    }

    @Test
    public void theHomeBackgroundTabOpensTheBlendScreenWithAPresetOrAGalleryPicture() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navBackground);
        shadowOf(getMainLooper()).idle();
        BackgroundFragment tab = (BackgroundFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Position 1 of the tab's grid is hot_2, which it stores in the same static as the
        // chooser.
        click(tab.binding.rcvView, 1);
        assertEquals(R.drawable.hot_2, ExclusiveBlender_BackgroundActivity.defaultBackgroundRes);
        // The tab opens the blend screen from home, rather than finishing as the chooser does.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExclusiveBlender_ExposureActivity.class.getName(), next.getComponent().getClassName());

        tab.binding.fabAdd.performClick();
        // The gallery choice starts a picker for a result, without the permission step that the
        // camera needs.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        File picture = new File(home.getCacheDir(), "own.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A gallery result carries the picture as its data URI, which is stored in
        // selectedImageUri before the blend screen opens.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(getMainLooper()).idle();
        assertTrue(ExclusiveBlender_BackgroundActivity.hasSelectedImage);
        assertNotNull(ExclusiveBlender_BackgroundActivity.selectedImageUri);
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExclusiveBlender_ExposureActivity.class.getName(), next.getComponent().getClassName());
    }
}
