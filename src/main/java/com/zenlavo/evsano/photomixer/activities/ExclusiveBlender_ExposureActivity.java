/*
 * Runs a photo-blending screen in which each image becomes a layer frame on top of a background
 * view. Each frame holds a hidden scaled copy as child 0 and a translucent, edge-blurred copy as
 * child 1. LayerTouchListener.select publishes the chosen layer through static fields such as
 * currentOverlay, originalBitmap, isBusy and ViewTransformState.currentView, and the opacity,
 * blur, delete, mirror and eraser listeners then read and change those fields. Saving captures the
 * rel container into the static bmp_save before handing off to NavigationHandler. onResume reloads
 * the background each time the screen returns.
 */
package com.zenlavo.evsano.photomixer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import app.ads.BannerAdLoader;
import app.ads.InterstitialAdManager;
import app.callbacks.ActivityActionHandler;
import app.callbacks.ClickHandler;
import app.callbacks.CropLauncher;
import app.callbacks.EraserClickListener;
import app.callbacks.MirrorClickListener;
import app.callbacks.MultiCallback;
import app.callbacks.MultiCallback2;
import app.callbacks.NavigationHandler;
import app.callbacks.ResultHandler;
import app.callbacks.SwitchingClickListener3;
import app.callbacks.TaskCallbackHandler;
import app.callbacks.TaskCompletionListener;

import base.BaseActivity;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;
import com.zenlavo.evsano.photomixer.view.ExclusiveBlender_DrawingView;

import com.canhub.cropper.CropImageContract;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import imagepicker.MediaFile;
import imagepicker.MediaSource;
import imagepicker.ShareImageViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Its static views and values are read directly by separate listener classes, such as
 * EraserSeekListener, which hold no reference to the activity.
 */
public class ExclusiveBlender_ExposureActivity extends BaseActivity {

    /**
     * Visible view (child 1) of the selected layer frame, or null when nothing is selected. The
     * toggle, opacity and delete listeners test it before acting.
     */
    public static ImageView currentOverlay = null;
    public RelativeLayout rel;
    /**
     * Source that the blur slider re-blurs from. loadImage first stores a full decode here. select
     * then replaces it with the scaled bitmap held by the frame's hidden child 0, both when a
     * layer is added and on each touch-down.
     */
    public static Bitmap originalBitmap;
    public RelativeLayout relativeLayout;
    public LinearLayout laybotts;
    public static RelativeLayout tutorialLayout, tutorialLayout2;
    /**
     * TRUE while the opacity and blur panel all_seek is hidden. ToggleOverlayClickListener flips
     * it, and delete and save set it back to TRUE when they hide the panel.
     */
    public static Boolean overlay = Boolean.TRUE;
    public static SeekBar seek;
    public static RelativeLayout all_seek;
    public static SharedPreferences prefs;
    public Dialog dialog;
    public static Button btnDelete;
    public BlurRadiusSeekListener blurRadiusSeekListener;
    public static ImageView ivmirror;

    public ShareImageViewModel shareImageViewModel;
    public static LinearLayout cam_gal_ll;
    public static LinearLayout backs_ll;
    public static LinearLayout oppo_ll;
    public static SeekBar sideblur_seekBar;
    public static LinearLayout llEraser;

    public static LinearLayout llSeekEraser;
    public static SeekBar seekEraser;
    public static TextView tvSeekEraser;
    /**
     * EraserSeekListener writes eraserSize on this view and toggles its presentation mode.
     */
    public static ExclusiveBlender_DrawingView viewDrawing;
    /**
     * Mirror flag for the selected layer. select sets it from the sign of the overlay's scaleX,
     * and the touch listener uses it to choose which ViewTransformState snapshot to overwrite.
     */
    public static boolean isBusy = false;
    public ImageView iv;
    public RelativeLayout toolLayout;

    public Bitmap bmp;
    /**
     * Result of a save: rel's drawing scaled by scaleToScreen, set before the interstitial and
     * NavigationHandler run. It is null if scaling ran out of memory.
     */
    public static Bitmap bmp_save;

    public ActivityResultLauncher resultLauncher;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Frames that still hold images, in the order they were added. Whether it is empty decides if
     * the mirror button shows and if save goes ahead.
     */
    public final ArrayList<RelativeLayout> layerList = new ArrayList<>();

    /**
     * The crop contract is registered during construction because AndroidX accepts
     * registerForActivityResult only before the activity reaches STARTED. Crop results go to
     * MultiCallback(1, this).
     */
    public ExclusiveBlender_ExposureActivity() {
        CropImageContract contract = new CropImageContract();
        registerForActivityResult(contract, new MultiCallback(1, this));
    }

    /**
     * Returns a new bitmap of the same size in which the source fades out toward its borders. A
     * rectangle inset by blurRadius on every side is filled through a blur mask, so its alpha
     * falls off over roughly blurRadius pixels around the rectangle's edge. The source is then
     * drawn through that alpha. Example: a 300x200 source with radius 50 has a solid core from
     * (50,50) to (250,150), with soft margins out to the border.
     */
    public static Bitmap applyEdgeBlur(Bitmap srcBitmap, int blurRadius) {
        // Create a new bitmap with the same dimensions as the source
        Bitmap blurredBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), srcBitmap.getConfig());
        Canvas canvas = new Canvas(blurredBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Apply a blur mask filter to the paint, blur only on the edges
        BlurMaskFilter maskFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(maskFilter);

        // Create a Path for the rectangle edge blur
        Path edgePath = new Path();
        // The corners are inset by blurRadius so that the blur spreading outward from the edge
        // still lies inside the bitmap.
        edgePath.moveTo(blurRadius, blurRadius);
        edgePath.lineTo(canvas.getWidth() - blurRadius, blurRadius);
        edgePath.lineTo(canvas.getWidth() - blurRadius, canvas.getHeight() - blurRadius);
        edgePath.lineTo(blurRadius, canvas.getHeight() - blurRadius);
        edgePath.lineTo(blurRadius, blurRadius);
        edgePath.close();

        // Draw the bitmap with edge blur
        canvas.drawPath(edgePath, paint);

        // Draw the original bitmap only where the blurred mask was drawn
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps source pixels only where the mask already has alpha, scaled by that alpha,
        // so the mask's soft edges become the image's soft edges.
        canvas.drawBitmap(srcBitmap, 0, 0, paint);

        return blurredBitmap;
    }

    /**
     * Going up is passed to TaskCompletionListener through the interstitial manager rather than
     * handled here. Returning true marks the up action as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        String tag = InterstitialAdManager.TAG;
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(ExclusiveBlender_ExposureActivity.this, new TaskCompletionListener(ExclusiveBlender_ExposureActivity.this));
        return true;
    }


    /**
     * Decodes the Uri twice. bmp is scaled for display, while originalBitmap keeps the full decode
     * and is static so the blur slider can re-blur from it. A picture that cannot be read adds no
     * layer; if only the second decode fails, originalBitmap keeps its previous value.
     */
    public final void loadImage(Uri uri) {
        try {
            bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap scaledBitmap = scaleToScreen(bmp);  // Use the scaled bitmap for blur effect

        // scaleToScreen returns null when it runs out of memory. In that case no layer is added,
        // but the tutorial step below still runs.
        if (scaledBitmap != null) {
            // The child order matters: select reads index 0 as the unblurred source and index 1 as
            // the visible overlay.
            RelativeLayout frameLayout = new RelativeLayout(getApplicationContext());
            ImageView imageView_ = new ImageView(getApplicationContext());
            imageView_.setImageBitmap(scaledBitmap);
            imageView_.setVisibility(View.INVISIBLE);
            frameLayout.addView(imageView_);

            ImageView imageView = new ImageView(getApplicationContext());
            // The listener is detached so the setMax and setProgress calls below do not fire
            // BlurRadiusSeekListener against the previously selected overlay. It is reattached
            // once the new layer is built.
            sideblur_seekBar.setOnSeekBarChangeListener(null);
            int imageWidth = scaledBitmap.getWidth();
            int imageHeight = scaledBitmap.getHeight();
            // The slider's range is a third of the shorter side, and the starting radius is half
            // of that. For example, 1080x810 gives max 270 and radius 135. A square image takes
            // the last branch, which matches the width branch.
            if (imageHeight < imageWidth) {
                sideblur_seekBar.setMax(imageHeight / 3);
                sideblur_seekBar.setProgress(((imageHeight / 3) / 2));
                blurRadius = ((imageHeight / 3) / 2);
            } else if (imageWidth < imageHeight) {
                sideblur_seekBar.setMax(imageWidth / 3);
                sideblur_seekBar.setProgress(((imageWidth / 3) / 2));
                blurRadius = ((imageWidth / 3) / 2);
            } else {
                sideblur_seekBar.setMax(imageWidth / 3);
                sideblur_seekBar.setProgress(((imageWidth / 3) / 2));
                blurRadius = ((imageWidth / 3) / 2);
            }
            imageView.setImageBitmap(applyEdgeBlur(scaledBitmap, blurRadius));
            // The radius is stored as text on the view, and select parses it back with
            // Integer.parseInt to restore the slider.
            imageView.setContentDescription("" + blurRadius);


            // The layer starts at alpha 125 of 255, which select shows on the opacity slider as
            // 255 - 125 = 130.
            imageView.setImageAlpha(125);
            frameLayout.addView(imageView);

            imageView_.setVisibility(View.INVISIBLE);
            sideblur_seekBar.setOnSeekBarChangeListener(blurRadiusSeekListener);

            LayerTouchListener layerTouchListener = new LayerTouchListener();
            frameLayout.setOnTouchListener(layerTouchListener);
            // The id is the container's child count before this frame is added, so it counts every
            // earlier frame, including frames emptied by delete.
            frameLayout.setId(relativeLayout.getChildCount());
            relativeLayout.addView(frameLayout);
            layerList.add(frameLayout);
            // Selects the new layer at once. This also replaces originalBitmap with the scaled
            // copy in child 0 and sets the sliders to this layer's values.
            layerTouchListener.select(frameLayout);
        }

        // Tutorial step: when the stored step is 1, the opacity button is the only one of these
        // controls left enabled, and the step advances to 2. commit writes the change
        // synchronously.
        if (prefs.getInt("tut", 0) == 1) {

            cam_gal_ll.setEnabled(false);
            oppo_ll.setEnabled(true);
            btnDelete.setEnabled(false);
            llEraser.setEnabled(false);

            backs_ll.setEnabled(false);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("tut", 2);
            editor.commit();

        }
        // The mirror button appears once any layer exists, and DeleteClickListener hides it again
        // when the list becomes empty.
        if (!layerList.isEmpty()) {
            ivmirror.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scales a bitmap to fit either the screen width or the height that remains after subtracting
     * toolLayout's height, keeping the aspect ratio. It can scale up as well as down. It returns
     * null if the allocation runs out of memory, and loadImage then adds no layer.
     */
    public final Bitmap scaleToScreen(Bitmap bitmap) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float targetWidth = displayMetrics.widthPixels;
        float targetHeight = (float) displayMetrics.heightPixels - toolLayout.getHeight();
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        float widthFactor = bitmapWidth / bitmapHeight;
        float heightFactor = bitmapHeight / bitmapWidth;

        // Fit to the screen width, or else to the height available below the tool layout
        if (bitmapWidth > targetWidth || !(bitmapHeight > targetHeight) && (widthFactor > 0.75f || !(heightFactor > 1.5f))) {
            // Width is used when the bitmap is wider than the screen. It is also used when the
            // bitmap fits the available height and its h/w ratio is at most 1.5; widthFactor >
            // 0.75 already implies that ratio. Example: on a screen 1080 wide with 1800 available,
            // a 2000x1500 bitmap is wider, so it becomes 1080x810.
            targetHeight = targetWidth * heightFactor;
        } else {
            // Otherwise the available height is used. An 800x1900 bitmap is taller than 1800, so
            // it becomes 1800 * 800/1900 ≈ 757.9 wide, cast to 757, by 1800 high.
            targetWidth = targetHeight * widthFactor;
        }


        try {
            // The int casts truncate, and filter false selects nearest-neighbour sampling.
            return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight,
                    false);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Results for request code 34964 are passed on whatever their result code. Results for
        // 34962 are passed on only when the result code is -1, Activity.RESULT_OK. All other codes
        // are ignored here.
        if (i == 34964 || (i == 34962 && i2 == -1)) {
            this.shareImageViewModel.handleActivityResult(i, i2, intent, ExclusiveBlender_ExposureActivity.this, new ShareImageViewModel.Callbacks() {
                @Override
                public final void onMediaFilesPicked(MediaFile[] mediaItems) {
                    // Only the first picked file is used. After the interstitial, CropLauncher
                    // opens it in CropActivity as a file Uri with is_edit_photo set.
                    Uri uri = Uri.fromFile(new File(mediaItems[0].file.toString()));
                    ExclusiveBlender_ExposureActivity activity = ExclusiveBlender_ExposureActivity.this;
                    Intent intent = new Intent(activity.getBaseContext(), CropActivity.class);
                    intent.putExtra("is_edit_photo", true);
                    intent.setData(uri);
                    String tag = InterstitialAdManager.TAG;
                    InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(activity,
                            new CropLauncher(activity, intent));
                }

                @Override
                public final void onImagePickerError(MediaSource source) {
                    // Errors and cancellations are only logged, so the screen stays as it was.
                    Log.d("TAG", "onCanceled: " + source);

                }

                @Override
                public final void onCanceled(MediaSource source) {
                    Log.d("TAG", "onCanceled: " + source);
                }
            });
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.love_photo_blender);
        // The statics outlive an earlier visit; its layers and panels are gone.
        currentOverlay = null;
        overlay = Boolean.TRUE;
        ViewTransformState.normalSnapshot = ViewTransformState.mirroredSnapshot = null;
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Results of launches made through resultLauncher go to ResultHandler(0, this).
        this.resultLauncher = registerForActivityResult(contract, new ResultHandler(0, this));
        Toolbar _toolbar = findViewById(R.id.toolbarExposureActivity);
        setSupportActionBar(_toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Change the tint color of the navigation icon
            Drawable navigationIcon = _toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.setTint(getResources().getColor(android.R.color.black));
            }

        }
        ProgressBar progressBar = findViewById(R.id.progressBar);
        iv = (ImageView) findViewById(R.id.image);
        cam_gal_ll = (LinearLayout) findViewById(R.id.camgal);
        backs_ll = (LinearLayout) findViewById(R.id.backs);
        oppo_ll = (LinearLayout) findViewById(R.id.opacity);
        llEraser = (LinearLayout) findViewById(R.id.llEraser);
        btnDelete = (Button) findViewById(R.id.delete);
        ivmirror = (ImageView) findViewById(R.id.ivCompare);
        llSeekEraser = (LinearLayout) findViewById(R.id.llSeekEraser);
        seekEraser = (SeekBar) findViewById(R.id.seekEraser);
        // The eraser slider runs 0..99 and starts at 49. EraserSeekListener adds 1, so the label
        // starts at "50" to match.
        seekEraser.setMax(99);
        seekEraser.setProgress(49);
        tvSeekEraser = (TextView) findViewById(R.id.tvSeekEraser);
        tvSeekEraser.setText("50");
        viewDrawing = (ExclusiveBlender_DrawingView) findViewById(R.id.viewDrawing);
        toolLayout = (RelativeLayout) findViewById(R.id.forcalrel);
        laybotts = (LinearLayout) findViewById(R.id.bootomlay);
        laybotts.setVisibility(View.INVISIBLE);
        seek = (SeekBar) findViewById(R.id.seek);
        // The opacity slider runs inverted: OpacitySeekListener sets the alpha to 255 minus the
        // progress.
        seek.setMax(255);
        seek.setProgress(125);

        sideblur_seekBar = (SeekBar) findViewById(R.id.sideblur_seek);
        sideblur_seekBar.setMax(255);
        // blurRadius still holds its initializer value of 150 here. The listener is attached only
        // further down, so this setProgress blurs nothing.
        sideblur_seekBar.setProgress(blurRadius);


        rel = (RelativeLayout) findViewById(R.id.rel);
        relativeLayout = (RelativeLayout) findViewById(R.id.rel1);
        all_seek = (RelativeLayout) findViewById(R.id.seek_rel);
        tutorialLayout = (RelativeLayout) findViewById(R.id.tutrel);
        tutorialLayout2 = (RelativeLayout) findViewById(R.id.tutrel1);

        laybotts.setVisibility(View.VISIBLE);


        PreferenceManager.getDefaultSharedPreferences(this);
        PreferenceManager.getDefaultSharedPreferences(this);
        // prefs is static and holds the tutorial step under the key "tut".
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        iv.setBackgroundResource(R.drawable.b13);


        rel.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        rel.setBackgroundColor(0);

        // The view model is built before the listeners are attached, and onActivityResult and
        // onRequestPermissionsResult call into it.
        this.shareImageViewModel = new ShareImageViewModel.Builder(this).build();
        cam_gal_ll.setOnClickListener(new SwitchingClickListener3(1, this));
        backs_ll.setOnClickListener(new ClickHandler(0, this));
        oppo_ll.setOnClickListener(new ToggleOverlayClickListener());
        seek.setOnSeekBarChangeListener(new OpacitySeekListener());
        blurRadiusSeekListener = new BlurRadiusSeekListener();
        sideblur_seekBar.setOnSeekBarChangeListener(blurRadiusSeekListener);


        btnDelete.setOnClickListener(new DeleteClickListener());
        ivmirror.setOnClickListener(new MirrorClickListener());
        llEraser.setOnClickListener(new EraserClickListener());
        seekEraser.setOnSeekBarChangeListener(new EraserSeekListener());
        viewDrawing.setDrawingListener(new DrawingListener());

        int loadState = BannerAdLoader.DEFAULT;
        BannerAdLoader.InstanceHolder.INSTANCE.loadBanner(this, null, "bottom");
    }


    /**
     * Shows or hides the opacity and blur panel for the selected layer. Opening it also hides the
     * eraser size slider and turns drawing off on viewDrawing; closing it changes only the panel.
     * With nothing selected it shows the selectim toast instead.
     */
    public final class ToggleOverlayClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {

            if (currentOverlay == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectim).toString(), Toast.LENGTH_SHORT).show();
            } else if (overlay) {
                all_seek.setVisibility(View.VISIBLE);
                overlay = false;
                llSeekEraser.setVisibility(View.GONE);
                viewDrawing.setEnableDraw(false);
            } else {
                all_seek.setVisibility(View.GONE);
                overlay = true;
            }
        }
    }


    /**
     * Maps slider progress to the selected overlay's alpha in reverse: progress 0 gives alpha 255
     * (fully opaque), and progress 130 gives 125. Nothing changes while no layer is selected.
     */
    public final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            int alpha = seek.getMax() - i;
            if (currentOverlay == null) {
                return;
            }
            currentOverlay.setImageAlpha(alpha);
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            // Each finished drag arms a two-step tutorial. The next touch on tutorialLayout hides
            // it and shows tutorialLayout2, and a touch on that hides it. A new listener is
            // installed every time.
            tutorialLayout.setOnTouchListener(new OpacityTutorialTouchListener());
        }

        public final class OpacityTutorialTouchListener implements View.OnTouchListener {

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                tutorialLayout.setVisibility(View.GONE);
                tutorialLayout2.setVisibility(View.VISIBLE);
                tutorialLayout2.setOnTouchListener(new OpacityTutorialDismissListener());
                return true;
            }

            public final class OpacityTutorialDismissListener implements View.OnTouchListener {

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    tutorialLayout2.setVisibility(View.GONE);
                    return true;
                }
            }
        }
    }

    /**
     * Re-blurs the selected layer from originalBitmap at the slider's radius and puts the result
     * on the overlay. It writes the radius to the overlay's content description so select can
     * restore it, and keeps the last value in blurRadius.
     */
    public final class BlurRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Apply blur effect to the current overlay based on progress
            if (progress == 0) {
                // Progress 0 is applied as radius 1 so the mask filter always gets a positive
                // radius. This branch runs before the originalBitmap check below.
                Bitmap bmp = applyEdgeBlur(originalBitmap, 1);
                currentOverlay.setImageBitmap(bmp);
                currentOverlay.setContentDescription("1");
                blurRadius = 1;
                return;
            }

            // With no source bitmap, the overlay keeps its current image.
            if (originalBitmap == null) {
                return;
            }
            // Apply blur to the original bitmap based on progress
            Bitmap bmp = applyEdgeBlur(originalBitmap, progress);

            // Update the current overlay with the blurred bitmap
            currentOverlay.setImageBitmap(bmp);
            currentOverlay.setContentDescription("" + progress);
            // Update the blur radius
            blurRadius = progress;
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * Arms the same two-step tutorial as OpacitySeekListener, here when a drag on the blur
         * slider ends.
         */
        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            // Handle when the user stops touching the SeekBar
            tutorialLayout.setOnTouchListener(new BlurTutorialTouchListener());
        }

        public final class BlurTutorialTouchListener implements View.OnTouchListener {

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                tutorialLayout.setVisibility(View.GONE);
                tutorialLayout2.setVisibility(View.VISIBLE);
                tutorialLayout2.setOnTouchListener(new BlurTutorialDismissListener());
                return true;
            }

            public final class BlurTutorialDismissListener implements
                    View.OnTouchListener {

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    tutorialLayout2.setVisibility(View.GONE);
                    return true;
                }
            }
        }
    }


    /**
     * Last blur radius applied. Its initial value of 150 seeds the blur slider in onCreate.
     * loadImage resets it to each new layer's starting radius, and the blur listener updates it.
     */
    public int blurRadius = 150;

    /**
     * Empties the selected frame and drops it from layerList. The frame itself stays in
     * relativeLayout, so the child counts used for new ids still include it. Afterwards nothing is
     * selected, the delete button and panel are hidden, and the mirror button goes away once no
     * layers are left.
     */
    public final class DeleteClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {

            if (currentOverlay != null) {
                currentOverlay.setImageBitmap(null);
                // The overlay's parent is its layer frame, as built in loadImage.
                RelativeLayout layout = (RelativeLayout) currentOverlay.getParent();
                layout.removeAllViews();
                layout.setOnTouchListener(null);
                layerList.remove(layout);
                bmp = null;
                currentOverlay = null;

                btnDelete.setVisibility(View.INVISIBLE);

                all_seek.setVisibility(View.GONE);
                overlay = true;

                if (layerList.isEmpty()) {
                    ivmirror.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Installed on each layer frame: a touch selects the layer, one finger moves it, two fingers
     * scale and rotate it. Finger positions are taken in the parent's coordinates, so they do not
     * depend on the frame's own transform.
     */
    public final class LayerTouchListener implements View.OnTouchListener {
        /**
         * lastX and lastY hold the previous finger position during a drag. The start fields hold
         * the finger distance and angle, and the frame's scale and rotation, captured when the
         * second finger lands.
         */
        private float lastX, lastY, startDistance, startAngle, startScale, startRotation;
        private int mode = 0; // 0 none, 1 drag, 2 pinch

        /** Makes the frame's visible view the selected layer and shows its values on the sliders. */
        public final void select(RelativeLayout frame) {
            // Child 1 is the translucent, blurred overlay and child 0 is the hidden, unblurred
            // scaled copy, both as built by loadImage.
            currentOverlay = (ImageView) frame.getChildAt(1);
            originalBitmap = ((BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
            ViewTransformState.currentView = frame;
            // The mirror flag follows the selected layer.
            isBusy = currentOverlay.getScaleX() < 0;
            btnDelete.setVisibility(View.VISIBLE);
            // This is the inverse of OpacitySeekListener, so the slider matches the layer's
            // current alpha.
            seek.setProgress(seek.getMax() - currentOverlay.getImageAlpha());
            // The listener is detached while the range and position change, so restoring this
            // layer's values does not re-blur it. The range uses the same shorter-side third as
            // loadImage, for example 270 for a 1080x810 bitmap.
            sideblur_seekBar.setOnSeekBarChangeListener(null);
            sideblur_seekBar.setMax(Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()) / 3);
            // The saved radius comes from the content description written by loadImage or by the
            // blur listener.
            sideblur_seekBar.setProgress(Integer.parseInt(currentOverlay.getContentDescription().toString()));
            sideblur_seekBar.setOnSeekBarChangeListener(blurRadiusSeekListener);
        }

        /**
         * Maps the pointer's local coordinates through the frame's transform (translation, plus
         * scale and rotation about its pivot), then offsets them by the frame's layout position,
         * giving coordinates in the parent. The frame moves and turns under the finger, so deltas
         * measured in local coordinates would shift along with it.
         */
        private float[] inParent(View view, MotionEvent event, int index) {
            float[] point = {event.getX(index), event.getY(index)};
            view.getMatrix().mapPoints(point);
            point[0] += view.getLeft();
            point[1] += view.getTop();
            return point;
        }

        /**
         * One finger drags the frame by adding the change in parent coordinates to its
         * translation. With two fingers, scale and rotation are set from the values at the start
         * of the pinch instead of being added up per event. It always returns true, so the frame
         * keeps receiving the whole gesture.
         */
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    select((RelativeLayout) view);
                    float[] down = inParent(view, event, 0);
                    lastX = down[0];
                    lastY = down[1];
                    mode = 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Only the second finger starts a pinch; a third finger leaves the current
                    // state as it is.
                    if (event.getPointerCount() == 2) {
                        float[] a = inParent(view, event, 0), b = inParent(view, event, 1);
                        startDistance = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
                        startAngle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
                        startScale = view.getScaleY();
                        startRotation = view.getRotation();
                        // Fingers closer than 10 px start no pinch, which keeps startDistance away
                        // from zero before it divides the scale below.
                        mode = startDistance > 10f ? 2 : 0;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == 1) {
                        float[] p = inParent(view, event, 0);
                        view.setTranslationX(view.getTranslationX() + p[0] - lastX);
                        view.setTranslationY(view.getTranslationY() + p[1] - lastY);
                        lastX = p[0];
                        lastY = p[1];
                    } else if (mode == 2 && event.getPointerCount() >= 2) {
                        float[] a = inParent(view, event, 0), b = inParent(view, event, 1);
                        // Example: with startScale 1, fingers that started 200 px apart and are
                        // now 300 px apart give scale 1.5. Rotation adds the change in the angle
                        // of the line between the fingers, so turning the fingers 30 degrees turns
                        // the frame 30 degrees.
                        float scale = startScale * (float) Math.hypot(b[0] - a[0], b[1] - a[1]) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        view.setRotation(startRotation + (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0])) - startAngle);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger ends the gesture, and dragging resumes only at the next
                    // ACTION_DOWN.
                    mode = 0;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mode = 0;
                    // Kept per mirror state, so that MirrorClickListener puts the layer back.
                    if (isBusy) {
                        ViewTransformState.mirroredSnapshot = new ViewTransformState.Snapshot(view);
                    } else {
                        ViewTransformState.normalSnapshot = new ViewTransformState.Snapshot(view);
                    }
                    break;
            }
            return true;
        }
    }


    /**
     * Tints each menu icon that exists black before the default handling runs.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon(); // Get the icon (drawable) from the MenuItem
            if (icon != null) {
                // Change the color programmatically
                icon.setTint(getResources().getColor(android.R.color.black));
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing stops the background loads started in onResume from delivering results to a
        // destroyed activity.
        this.disposables.dispose();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        // Save needs at least one layer. It hides the panel, captures rel, scales the capture into
        // bmp_save and, after the interstitial, leaves the next step to NavigationHandler.
        if (menuItem.getItemId() == R.id.item_save) {
            if (!layerList.isEmpty()) {
                bmp_save = null;
                all_seek.setVisibility(View.GONE);
                overlay = true;
                rel.setDrawingCacheEnabled(true);
                // createBitmap copies the cache because turning the cache off on the next line
                // discards it.
                Bitmap bitmap = Bitmap.createBitmap(rel.getDrawingCache());
                rel.setDrawingCacheEnabled(false);
                bmp_save = scaleToScreen(bitmap);
                String tag = InterstitialAdManager.TAG;
                InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(ExclusiveBlender_ExposureActivity.this, new NavigationHandler(0, this));
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectim), Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // For request code 3104 with a first grant result of 0
        // (PackageManager.PERMISSION_GRANTED), it broadcasts send_request_permission, opens the
        // camera through the view model and dismisses dialog, which must already be set. Any other
        // result shows the denial toast.
        if (i == 3104) {
            if (iArr.length > 0 && iArr[0] == 0) {
                sendBroadcast(new Intent("send_request_permission"));

                ShareImageViewModel shareImageViewModel = this.shareImageViewModel;
                // getClass() throws if the view model is null, before openCamera is reached.
                shareImageViewModel.getClass();
                shareImageViewModel.openCamera(this);
                dialog.dismiss();
                return;
            }
            Toast.makeText(this, "Permission denied ..!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs on every resume. With a custom background, each resume subscribes a new background load
     * whose result is delivered on the main thread. Otherwise the preset background resource
     * defaultBackgroundRes is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (ExclusiveBlender_BackgroundActivity.hasSelectedImage) {
            MultiCallback2 loadTask = new MultiCallback2(0, this);
            ActivityActionHandler activityActionHandler = new ActivityActionHandler(this);
            TaskCallbackHandler taskCallbackHandler = new TaskCallbackHandler(0, this);
            // Each subscription is added to disposables so onDestroy can dispose it.
            // MultiCallback2 runs on an io thread, and its result or error reaches
            // ActivityActionHandler or TaskCallbackHandler on the main thread.
            this.disposables.add(Observable.fromCallable(loadTask).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(activityActionHandler, taskCallbackHandler));
        } else {
            // Clears any custom image so that the preset background resource is what shows.
            iv.setImageBitmap(null);
            iv.setBackgroundResource(ExclusiveBlender_BackgroundActivity.defaultBackgroundRes);
            rel.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        }
        // rel's background is set to transparent in both branches.
        rel.setBackgroundColor(0);
    }


}
