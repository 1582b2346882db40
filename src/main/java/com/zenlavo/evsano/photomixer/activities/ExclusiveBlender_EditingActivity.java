/*
 * Lets the user edit one picture and save it as a PNG. The picture is loaded from the launching
 * intent's data URI or from a static bitmap, and can be given colour effects, a brightness offset,
 * a mirror flip and quarter-turn rotations, with stickers and text layered on top. Each tap on a
 * sticker or state marks it as "in edit"; activeSticker and the static currentState hold that
 * selection, and each must be cleared before the next is set. Text is entered in a full-screen
 * dialog with keyboard, font and colour modes. Saving works in stages: the main frame's drawing
 * cache is copied on the UI thread, trimmed to its non-transparent bounds on a background thread,
 * and written through a file stream or MediaStore depending on the SDK level. On success the share
 * screen is launched through the interstitial ad manager.
 */
package com.zenlavo.evsano.photomixer.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.evsano.photomixer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ads.BannerAdLoader;
import app.ads.InterstitialAdManager;
import adapters.FontAdapter;
import base.BaseActivity;
import app.callbacks.ActivityFinishAction;
import app.callbacks.AlignToggleListener;
import app.callbacks.ClearTextListener;
import app.callbacks.ColorPickListener;
import app.callbacks.ColorSwatchAdapter;
import app.callbacks.EditTextWatcher;
import app.callbacks.FocusListener;
import app.callbacks.ViewClickListener;
import app.evsano.util.StickerCategory;
import effects.ImageEffects;
import fragments.StickerBottomSheet;
import app.launch.IntentLaunchAction;
import sticker.EditingState;
import sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as the click handler for the toolbar buttons and effect thumbnails, as the callback for
 * sticker picks and sheet dismissal, and as the font adapter's selection callback.
 */
public class ExclusiveBlender_EditingActivity extends BaseActivity implements View.OnClickListener, StickerBottomSheet.StickerSelectListener, FontAdapter.FontSelectListener {

    /**
     * Static, so one EditingState is tracked across every instance of this activity;
     * setActiveState drops the edit flag on the old value before storing the new one.
     */
    public static EditingState currentState;

    public FrameLayout listFrame;
    /**
     * Rebuilt from scratch on every tap of the text button, so none of its views or listeners
     * carry over between openings.
     */
    public Dialog textDialog;
    public FrameLayout mainFrame;

    public ImageView mainImage;
    public InputMethodManager inputMethodManager;

    public SeekBar brightnessSeekBar;
    public LinearLayout effectListLayout;

    public EditText textInput;
    public ImageView clearTextButton;
    public TextView textPreview;
    public ImageView doneButton;
    /**
     * Filled by onFontSelected and reset to null each time the text dialog opens.
     */
    public Typeface selectedTypeface;

    /**
     * The four mode icons in the text dialog; the active mode's icon is tinted blue and the other
     * three black.
     */
    public ImageView keyboardButton,fontStyleButton,colorButton,gravityButton;
    public RecyclerView fontList;
    public GridView colorGrid;
    public LinearLayout fontListLayout,colorListLayout;

    /**
     * Set in the background half of the save task and read in onPostExecute to pass its path to
     * the share screen.
     */
    public File savedFile;
    /**
     * Set in onCreate; the save task uses it both as the folder name on disk and in the MediaStore
     * relative path.
     */
    public String folderName;

    public ArrayList<View> stickerViews;
    public FrameLayout stickerLayer;

    /**
     * Every sticker view added to stickerLayer, whether picked from the sheet or copied, is
     * appended here and removed again on delete.
     */
    public ArrayList<View> allStickerViews;

    /**
     * Each thumbnail previews its own ImageEffects method in onCreate, and a click applies the
     * same-numbered method to mainImage.
     */
    public ImageView effectOriginal, effect1, effect2, effect3, effect4, effect5, effect6, effect9, effect10, effect11, effect12,
            effect13, effect14, effect15, effect16, effect17, effect18, effect19, effect20, effect21, effect22;
    public LinearLayout detailLayout;

    /**
     * True while mainImage shows its unmirrored side; the flip button toggles it together with
     * rotationY.
     */
    public boolean unflipped = true;
    /**
     * True means the next filter tap opens the effect panel; false means it closes it.
     */
    public boolean effectsToggle =true;

    /**
     * Reset to -1 each time the text dialog is opened.
     */
    public int selectedFontPosition = -1;
    /**
     * The sticker currently in edit. It stays null until the first sticker is added, and the shown
     * code never sets it back to null.
     */
    public StickerView activeSticker;
    /**
     * The sticker created during the current sheet session. While it is set, later picks only swap
     * its image; onStickerDismissed clears it so the next pick makes a new view.
     */
    public StickerView pendingSticker;

    /**
     * A 4x5 colour matrix stored row by row and starting as the identity. Indexes 4, 9 and 14 are
     * the constant offsets added to red, green and blue, and the brightness listener rewrites only
     * those three.
     */
    public final float[] colorMatrix = {
            1.0f,0.0f,0.0f,0.0f,0.0f,
            0.0f,1.0f,0.0f,0.0f,0.0f,
            0.0f,0.0f,1.0f,0.0f,0.0f,
            0.0f,0.0f,0.0f,1.0f,0.0f
    };

    /**
     * Runs through 1 to 4; each rotate tap applies step times 90 degrees and moves to the next
     * step, wrapping after 4.
     */
    public int rotationStep = 1;

    /**
     * Collected in onCreate from all StickerCategory values and passed as arguments when the
     * shared sticker sheet is first created.
     */
    public final ArrayList<Integer> stickerIds = new ArrayList<>();

    // Font files in the assets folder, in the order shown by the font list
    public final String[] fontFiles = {"atop_9.ttf", "bagek_7.otf", "bountelan_trial_4.otf", "buycat_11.otf",
            "faster_one_31.ttf", "fleur_de_leah_17.ttf", "great_vibes_3.ttf", "honk_12.ttf", "indie_flower_18.ttf",
            "kablammo_27.ttf", "kavoon_19.ttf", "know_rule_no_pain_14.ttf", "lovin_kites_1.ttf", "making_moves_32.ttf",
            "masheiyo_8.otf", "monoleft_29.ttf", "moo_lah_lah_20.ttf", "nabla_28.ttf", "nosifer_21.ttf",
            "pacifico_34.ttf", "pinko_6.ttf", "rampart_one_22.ttf", "reason_loves_5.ttf", "romeria_note_10.otf",
            "rubik_broken_15.ttf", "rubik_bubbles_30.ttf", "rubik_doodle_16.ttf", "rubik_glitch_13.ttf",
            "rubik_puddles_35.ttf", "ruthie_23.ttf", "sacramento_24.ttf", "silkscreen_25.ttf", "splash_26.ttf",
            "whitestone_formal_2.otf"};

    public int gravityIndex = 0;
    public int textColor = Color.BLACK;

    /**
     * Builds an opaque colour from a hue in degrees and saturation and value in 0..1; for example
     * hsvColor(120, 1, 1) gives pure green, 0xFF00FF00.
     */
    public static int hsvColor(float hue, float sat, float val) {
        return Color.HSVToColor(255, new float[]{hue, sat, val});
    }

    /**
     * Clears the edit flag on the previous state, then sets it on the new one. The argument must
     * be non-null. Passing the state that is already current still leaves it in edit, because it
     * is set false and then true.
     */
    public static void setActiveState(EditingState state) {
        EditingState previous = currentState;
        if (previous != null) {
            previous.setInEdit(false);
        }
        currentState = state;
        state.setInEdit(true);
    }

    /**
     * Up navigation shows an interstitial and hands it an ActivityFinishAction built for this
     * activity; returning true tells the framework the Up event was handled here.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(this, new ActivityFinishAction(this, 0));
        return true;
    }

    /**
     * Same handover as setActiveState but for sticker views: the old sticker loses its edit flag
     * before the new, non-null one gains it.
     */
    public final void setActiveSticker(StickerView sticker) {
        StickerView previous = activeSticker;
        if (previous != null) {
            previous.setInEdit(false);
        }
        activeSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * The adapter position indexes fontFiles directly, so the list order must match that array.
     * The typeface is loaded from assets anew on each pick and shown at once in the preview.
     */
    @Override
    public final void onFontSelected(int position) {
        String assetFont = fontFiles[position];

        Typeface newTypeface = Typeface.createFromAsset(getAssets(), assetFont);
        selectedTypeface = newTypeface;
        textPreview.setTypeface(newTypeface);
    }

    /**
     * Routes every click registered with this activity by view id: effect thumbnails, the
     * brightness icon, taps on the main frame, flip, rotate, filter, sticker and text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each effect case applies to mainImage the same ImageEffects method its thumbnail was
            // previewed with in onCreate.
            case R.id.ef9:
                ImageEffects.applyEffect9(mainImage);
                break;
            case R.id.ef_original:
                ImageEffects.applyOriginal(mainImage);
                break;
            case R.id.ef1:
                ImageEffects.applyEffect1(mainImage);
                break;
            case R.id.ef2:
                ImageEffects.applyEffect2(mainImage);
                break;
            case R.id.ef3:
                ImageEffects.applyEffect3(mainImage);
                break;
            case R.id.ef4:
                ImageEffects.applyEffect4(mainImage);
                break;
            case R.id.ef5:
                ImageEffects.applyEffect5(mainImage);
                break;
            case R.id.ef6:
                ImageEffects.applyEffect6(mainImage);
                break;
            case R.id.ef10:
                ImageEffects.applyEffect10(mainImage);
                break;
            case R.id.ef11:
                ImageEffects.applyEffect11(mainImage);
                break;
            case R.id.ef12:
                ImageEffects.applyEffect12(mainImage);
                break;
            case R.id.ef13:
                ImageEffects.applyEffect13(mainImage);
                break;
            case R.id.ef14:
                ImageEffects.applyEffect14(mainImage);
                break;
            case R.id.ef15:
                ImageEffects.applyEffect15(mainImage);
                break;
            case R.id.ef16:
                ImageEffects.applyEffect16(mainImage);
                break;
            case R.id.ef17:
                ImageEffects.applyEffect17(mainImage);
                break;
            case R.id.ef18:
                ImageEffects.applyEffect18(mainImage);
                break;
            case R.id.ef19:
                ImageEffects.applyEffect19(mainImage);
                break;
            case R.id.ef20:
                ImageEffects.applyEffect20(mainImage);
                break;
            case R.id.ef21:
                ImageEffects.applyEffect21(mainImage);
                break;
            case R.id.ef22:
                ImageEffects.applyEffect22(mainImage);
                break;
            case R.id.Img_light:
                brightnessSeekBar.setVisibility(View.VISIBLE);
                break;
            // A tap on the main frame drops the edit flag on both the active sticker and the
            // current state, but keeps both references.
            case R.id.frm_Main:

                StickerView sticker = activeSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                EditingState state = currentState;
                if (state != null) {
                    state.setInEdit(false);
                }
                break;

            // Mirrors around the vertical axis with absolute angles, so taps alternate between 180
            // and 360 degrees; 360 looks the same as the starting 0.
            case R.id.ll_Flip:
                effectListLayout.setVisibility(View.GONE);
                if (unflipped) {
                    mainImage.setRotationY(180.0F);
                    unflipped = false;
                } else {
                    mainImage.setRotationY(360.0F);
                    unflipped = true;
                }
                break;

            // Sets absolute rotations rather than adding to the current one. From the start, four
            // taps give 90, 180, 270 and then 360, which is back to upright with the step at 1
            // again.
            case R.id.ll_Rotate:
                if (rotationStep == 1) {
                    mainImage.setRotation(90.0F);
                    rotationStep = 2;
                } else if (rotationStep == 2) {
                    mainImage.setRotation(180.0F);
                    rotationStep = 3;
                } else if (rotationStep == 3) {
                    mainImage.setRotation(270.0F);
                    rotationStep = 4;
                } else if (rotationStep == 4) {
                    mainImage.setRotation(360.0F);
                    rotationStep = 1;
                }
                break;

            // The first three calls are always overridden by the toggle below. In effect the seek
            // bar is hidden, and both panels open when effectsToggle was true or close when it was
            // false.
            case R.id.ll_filter:
                brightnessSeekBar.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                effectListLayout.setVisibility(View.VISIBLE);
                if (effectsToggle) {
                    effectListLayout.setVisibility(View.VISIBLE);
                    detailLayout.setVisibility(View.VISIBLE);
                    brightnessSeekBar.setVisibility(View.GONE);
                    effectsToggle = false;
                } else {
                    effectListLayout.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.GONE);
                    brightnessSeekBar.setVisibility(View.GONE);
                    effectsToggle = true;
                }
                break;

            case R.id.ll_sticker:
                effectListLayout.setVisibility(View.GONE);

                // The sticker sheet is created once and reused
                StickerBottomSheet bottomSheet;
                // Lazily creates one shared sheet under the class lock. Its argument list is
                // attached only on first creation, and later taps reuse that same instance and
                // arguments.
                synchronized (StickerBottomSheet.class) {
                    if (StickerBottomSheet.instance == null) {
                        StickerBottomSheet.instance = new StickerBottomSheet();
                        Bundle args = new Bundle();
                        args.putIntegerArrayList("data_sticker", this.stickerIds);
                        StickerBottomSheet.instance.setArguments(args);
                    }
                    bottomSheet = StickerBottomSheet.instance;
                }
                // A new Bundle is built only when the instance is first created; every later tap
                // shows the existing instance again under the same tag.
                bottomSheet.show(getSupportFragmentManager(), "MyBottomSheet");
                break;

            // Each opening builds a fresh dialog and clears the previous font choice, so the new
            // text starts without a custom typeface.
            case R.id.ll_text:
                effectListLayout.setVisibility(View.GONE);
                textDialog = new Dialog(this);
                textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                textDialog.setContentView(R.layout.activity_text);
                selectedTypeface = null;
                selectedFontPosition = -1;
                Window window = textDialog.getWindow();
                // A colour of 0 is fully transparent, so only the dialog layout's own background
                // is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // A fresh TextView that is never added to a layout; it is only handed to
                // ClearTextListener.
                TextView textView = new TextView(this);

                textInput = textDialog.findViewById(R.id.edittext);
                clearTextButton = textDialog.findViewById(R.id.ivClearText);

                keyboardButton = textDialog.findViewById(R.id.iv_keyboard);
                keyboardButton.setOnClickListener(new ExclusiveBlender_EditingActivity.KeyboardClickListener());

                fontStyleButton = textDialog.findViewById(R.id.iv_fontstyle);
                fontStyleButton.setOnClickListener(new ExclusiveBlender_EditingActivity.FontStyleClickListener());

                colorButton = textDialog.findViewById(R.id.iv_color);
                colorButton.setOnClickListener(new ExclusiveBlender_EditingActivity.ColorStyleClickListener());

                gravityButton = textDialog.findViewById(R.id.iv_gravity);
                textPreview = textDialog.findViewById(R.id.txtEnteredText);

                // The preview starts with the placeholder "Text" until the watcher on the input
                // reacts to typing.
                textPreview.setText("Text");
                textInput.addTextChangedListener(new EditTextWatcher(this));
                clearTextButton.setOnClickListener(new ClearTextListener(this,textView));
                fontListLayout = textDialog.findViewById(R.id.lyfontlist);
                listFrame = textDialog.findViewById(R.id.frameList);
                fontListLayout.setVisibility(View.GONE);

                fontList = textDialog.findViewById(R.id.gvfontlist);
                // The activity is passed to the adapter and implements
                // FontAdapter.FontSelectListener, so a tap in this 4-column grid ends up in
                // onFontSelected.
                FontAdapter adapter = new FontAdapter(ExclusiveBlender_EditingActivity.this, fontFiles);
                fontList.setLayoutManager(new GridLayoutManager(this, 4));
                fontList.setAdapter(adapter);

                colorListLayout = textDialog.findViewById(R.id.lycolorlist);
                colorListLayout.setVisibility(View.GONE);

                colorGrid = textDialog.findViewById(R.id.gvcolorlist);

                // The palette has four bands. First come 19 fully saturated hues from 0 to 360
                // degrees in steps of 20; 360 is the same hue as 0, so red appears at both ends.
                ArrayList<Integer> intColorList = new ArrayList<>();
                int degrees;
                for (degrees = 0; degrees <= 360; degrees += 20) {
                    float hue = degrees;
                    int color = hsvColor(hue, 1.0f, 1.0f);
                    intColorList.add(color);}

                // Then three lighter tints per hue at saturation 0.25, 0.5 and 0.75, which adds 57
                // swatches.
                for (degrees = 0; degrees <= 360; degrees += 20) {
                    float hue = degrees;
                    intColorList.add(hsvColor(hue, 0.25f, 1.0f));
                    intColorList.add(hsvColor(hue, 0.5f, 1.0f));
                    intColorList.add(hsvColor(hue, 0.75f, 1.0f));
                }

                // Then two darker shades per hue at value 0.5 and 0.75 (38 more), for 114
                // hue-based swatches in total.
                for (degrees = 0; degrees <= 360; degrees += 20) {
                    float hue = degrees;
                    intColorList.add(hsvColor(hue, 1.0f, 0.5f));
                    intColorList.add(hsvColor(hue, 1.0f, 0.75f));
                }
                // Last comes a grey ramp with saturation 0, running up from black in float steps
                // of 0.1 in value.
                for (float value = 0; value <= 1; value += 0.1f){
                    int gray = hsvColor(0, 0, value);
                    intColorList.add(gray);
                }
                ColorSwatchAdapter colorAdapter = new ColorSwatchAdapter(getApplicationContext(),intColorList,intColorList);
                colorGrid.setAdapter(colorAdapter);
                colorGrid.setOnItemClickListener(new ColorPickListener(this));

                textInput.setOnFocusChangeListener(new FocusListener(this));
                // Focus starts on the input, so the dialog opens in keyboard mode.
                textInput.requestFocus();

                gravityButton.setOnClickListener(new AlignToggleListener(this));

                doneButton = textDialog.findViewById(R.id.iv_done);
                textPreview.setDrawingCacheEnabled(true);
                doneButton.setOnClickListener(new ViewClickListener(0, this));

                // The size is applied after show(), on a copy of the window's current attributes;
                // -1 is MATCH_PARENT in both directions, so the dialog fills the screen.
                textDialog.show();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());

                layoutParams.width = -1;
                layoutParams.height = -1;
                window.setAttributes(layoutParams);
                break;
        }
    }

    /**
     * Wires every toolbar button and thumbnail to this activity, loads the picture, renders the
     * effect previews, collects the sticker ids, prepares the output folder and loads a banner.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getResources().getColor(R.color.white);
        setContentView(R.layout.activity_image_editing);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            android.graphics.drawable.Drawable nav = toolbar.getNavigationIcon();
            if (nav != null) {
                // Tints the Up arrow black to match the toolbar.
                nav.setTint(getResources().getColor(android.R.color.black));
            }
        }

        allStickerViews = new ArrayList<>();
        stickerViews = new ArrayList<>();

        detailLayout = findViewById(R.id.ll_detail);
        effectListLayout = findViewById(R.id.ll_effect_list);

        findViewById(R.id.ll_text).setOnClickListener(this);
        mainFrame = findViewById(R.id.frm_Main);

        findViewById(R.id.ll_filter).setOnClickListener(this);
        findViewById(R.id.ll_sticker).setOnClickListener(this);
        findViewById(R.id.ll_Rotate).setOnClickListener(this);
        findViewById(R.id.ll_Flip).setOnClickListener(this);

        mainImage = findViewById(R.id.org_Img);

        // Intent data takes priority; Glide skips both the disk and memory caches, so each load
        // decodes straight from the URI. Without data, the static bitmap from
        // ExclusiveBlender_ExposureActivity is shown.
        if (getIntent().getData() != null) {
            Uri imageUri = getIntent().getData();
            Glide.with(this).load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(mainImage);
        }else {
            mainImage.setImageBitmap(ExclusiveBlender_ExposureActivity.bmp_save);
        }

        stickerLayer = findViewById(R.id.fl_Sticker);

        ImageView lightImage = findViewById(R.id.Img_light);
        lightImage.setOnClickListener(this);

        brightnessSeekBar = findViewById(R.id.seek_brightness);
        brightnessSeekBar.setOnSeekBarChangeListener(new ExclusiveBlender_EditingActivity.BrightnessChangeListener());

        stickerLayer.setOnClickListener(new ExclusiveBlender_EditingActivity.StickerOverlayClickListener());

        effectOriginal = findViewById(R.id.ef_original);
        effectOriginal.setOnClickListener(this);

        effect1 = findViewById(R.id.ef1);
        effect1.setOnClickListener(this);

        effect2 = findViewById(R.id.ef2);
        effect2.setOnClickListener(this);

        effect3 = findViewById(R.id.ef3);
        effect3.setOnClickListener(this);

        effect4 = findViewById(R.id.ef4);
        effect4.setOnClickListener(this);

        effect5 = findViewById(R.id.ef5);
        effect5.setOnClickListener(this);

        effect6 = findViewById(R.id.ef6);
        effect6.setOnClickListener(this);

        effect9 = findViewById(R.id.ef9);
        effect9.setOnClickListener(this);

        effect10 = findViewById(R.id.ef10);
        effect10.setOnClickListener(this);

        effect11 = findViewById(R.id.ef11);
        effect11.setOnClickListener(this);

        effect12 = findViewById(R.id.ef12);
        effect12.setOnClickListener(this);

        effect13 = findViewById(R.id.ef13);
        effect13.setOnClickListener(this);

        effect14 = findViewById(R.id.ef14);
        effect14.setOnClickListener(this);

        effect15 = findViewById(R.id.ef15);
        effect15.setOnClickListener(this);

        effect16 = findViewById(R.id.ef16);
        effect16.setOnClickListener(this);

        effect17 = findViewById(R.id.ef17);
        effect17.setOnClickListener(this);

        effect18 = findViewById(R.id.ef18);
        effect18.setOnClickListener(this);

        effect19 = findViewById(R.id.ef19);
        effect19.setOnClickListener(this);

        effect20 = findViewById(R.id.ef20);
        effect20.setOnClickListener(this);

        effect21 = findViewById(R.id.ef21);
        effect21.setOnClickListener(this);

        effect22 = findViewById(R.id.ef22);
        effect22.setOnClickListener(this);

        // Preview every effect on its own thumbnail
        ImageEffects.applyOriginal(effectOriginal);
        ImageEffects.applyEffect1(effect1);
        ImageEffects.applyEffect2(effect2);
        ImageEffects.applyEffect3(effect3);
        ImageEffects.applyEffect4(effect4);
        ImageEffects.applyEffect5(effect5);
        ImageEffects.applyEffect6(effect6);

        ImageEffects.applyEffect9(effect9);
        ImageEffects.applyEffect10(effect10);
        ImageEffects.applyEffect11(effect11);

        ImageEffects.applyEffect12(effect12);
        ImageEffects.applyEffect13(effect13);
        ImageEffects.applyEffect14(effect14);

        ImageEffects.applyEffect15(effect15);
        ImageEffects.applyEffect16(effect16);
        ImageEffects.applyEffect17(effect17);

        ImageEffects.applyEffect18(effect18);
        ImageEffects.applyEffect19(effect19);

        ImageEffects.applyEffect20(effect20);
        ImageEffects.applyEffect21(effect21);
        ImageEffects.applyEffect22(effect22);

        // Concatenates each category's ids in enum declaration order, which sets the order the
        // sheet receives them in.
        ArrayList<Integer> stickerIds = new ArrayList<>();
        for (int i = 0; i < StickerCategory.values().length; i++) {
            stickerIds.addAll(StickerCategory.values()[i].stickerIds);
        }
        this.stickerIds.clear();
        this.stickerIds.addAll(stickerIds);

        // This folder sits at the storage root. On newer SDK levels the save task instead writes
        // under DCIM with the same folderName.
        File folder = new File(Environment.getExternalStorageDirectory(), "/Photo Blender Effect");

        if (folder.exists()) {
            System.out.println("Can't create folder");
        } else {
            folder.mkdir();
            folder.mkdirs();
        }
        folderName = "Photo Blender Effect";

        BannerAdLoader.InstanceHolder.INSTANCE.loadBanner(this, null, null);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Before saving, all panels are hidden and the edit flag is dropped on the active sticker and
     * state, because the save task captures mainFrame exactly as it is drawn.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_save) {
            effectListLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            brightnessSeekBar.setVisibility(View.GONE);
            effectListLayout.setVisibility(View.GONE);

            StickerView sticker = activeSticker;
            if (sticker != null) {
                sticker.setInEdit(false);
            }
            EditingState state = currentState;
            if (state != null) {
                state.setInEdit(false);
            }
            // A new task is created for each save, as an AsyncTask instance can be executed only
            // once.
            new ExclusiveBlender_EditingActivity.SaveImageTask().execute();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The first pick in a sheet session creates a full-size StickerView, registers its listener,
     * adds it to the layer and list, and makes it active. Later picks in the same session only
     * replace the image on that same view.
     */
    @Override
    public final void onStickerSelected(int stickerId) {
        StickerView sticker = pendingSticker;
        if (sticker != null) {
            sticker.setImageResource(stickerId);
        } else {
            pendingSticker = new StickerView(this);
            pendingSticker.setImageResource(stickerId);
            pendingSticker.setOperationListener(new ExclusiveBlender_EditingActivity.StickerOperationListener(this));
            stickerLayer.addView(pendingSticker, new RelativeLayout.LayoutParams(-1, -1));
            allStickerViews.add(pendingSticker);
            setActiveSticker(pendingSticker);
        }
    }

    /**
     * Ends the sheet session, so the next pick creates a new sticker instead of overwriting the
     * last one.
     */
    @Override
    public final void onStickerDismissed() {
        pendingSticker = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Turns the seek bar position into one offset shared by the red, green and blue channels and
     * applies it as a colour filter on mainImage.
     */
    public final class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {

        /**
         * Notification that the progress level has changed.
         *
         * @param progress Current brightness level.
         * @param fromUser Whether the change originated from a user interaction.
         */
        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The offset is progress minus 155. For example, progress 155 gives 0 (no change), 55
            // gives -100 (darker), and 255 gives +100 (brighter). The alpha row is left untouched.
            float add = progress + 100 - 255;
            colorMatrix[4] = add;
            colorMatrix[9] = add;
            colorMatrix[14] = add;
            mainImage.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            // Keeps the bar visible while it is being dragged.
            brightnessSeekBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * A tap on the empty sticker layer deselects in the same way as a tap on the main frame.
     */
    public final class StickerOverlayClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            StickerView sticker = activeSticker;
            if (sticker != null) {
                sticker.setInEdit(false);
            }
            EditingState state = currentState;
            if (state != null) {
                state.setInEdit(false);
            }
        }
    }

    /**
     * Static, so it reaches the activity only through the reference it is given. It handles
     * delete, copy and select for stickers added from the sheet.
     */
    public static final class StickerOperationListener implements StickerView.OperationListener {
        public final ExclusiveBlender_EditingActivity activity;

        public StickerOperationListener(ExclusiveBlender_EditingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDelete(StickerView stickerView) {
            // Removes the view from both the tracking list and the layer, so the two stay in step.
            activity.allStickerViews.remove(stickerView);
            activity.stickerLayer.removeView(stickerView);
        }

        @Override
        public final void onCopy(StickerView stickerView) {
            // The copy shares the source's bitmap field, fills the layer centred, becomes the
            // active sticker, and gets a ChildOperationListener that wraps this one.
            StickerView newSticker = new StickerView(stickerView.getContext());
            newSticker.setBitmap(stickerView.bitmap);
            activity.stickerLayer.addView(newSticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            activity.allStickerViews.add(newSticker);
            newSticker.setInEdit(true);
            activity.setActiveSticker(newSticker);
            newSticker.setOperationListener(
                    new ExclusiveBlender_EditingActivity.StickerOperationListener.ChildOperationListener(this));
        }

        /**
         * Unlike setActiveSticker, this reads activeSticker with no null check. Every sticker
         * carrying this listener was made active when added, and activeSticker is never reset to
         * null, so there is always a previous sticker to clear.
         */
        @Override
        public final void onSelected(StickerView stickerView) {
            activity.activeSticker.setInEdit(false);
            activity.activeSticker = stickerView;
            stickerView.setInEdit(true);
        }

        /**
         * Serves copied stickers and reaches the activity through its parent listener. Copies of
         * copies are given this same instance, so one listener serves a whole chain of copies.
         */
        public static final class ChildOperationListener implements StickerView.OperationListener {
            public final ExclusiveBlender_EditingActivity.StickerOperationListener parent;

            public ChildOperationListener(ExclusiveBlender_EditingActivity.StickerOperationListener parent) {
                this.parent = parent;
            }

            @Override
            public final void onDelete(StickerView stickerView) {
                parent.activity.allStickerViews.remove(stickerView);
                parent.activity.stickerLayer.removeView(stickerView);
            }

            @Override
            public final void onCopy(StickerView stickerView) {
                StickerView newSticker = new StickerView(stickerView.getContext());
                newSticker.setBitmap(stickerView.bitmap);
                // Same handling as the parent's copy, except that the layout params have no CENTER
                // gravity.
                parent.activity.stickerLayer.addView(newSticker, new FrameLayout.LayoutParams(-1, -1));
                parent.activity.allStickerViews.add(newSticker);
                newSticker.setInEdit(true);
                parent.activity.setActiveSticker(newSticker);
                newSticker.setOperationListener(this);
            }

            @Override
            public final void onSelected(StickerView stickerView) {
                parent.activity.activeSticker.setInEdit(false);
                parent.activity.activeSticker = stickerView;
                stickerView.setInEdit(true);
            }
        }
    }

    /**
     * Runs the save in three stages: capture on the UI thread, then crop and write in the
     * background, then a result step back on the UI thread. doInBackground returns null on success
     * or the caught exception on failure.
     */
    public final class SaveImageTask extends AsyncTask {

        public ProgressDialog progressDialog;
        public final ExclusiveBlender_EditingActivity activity = ExclusiveBlender_EditingActivity.this;
        /**
         * The copy taken from the drawing cache in onPreExecute; doInBackground reads it after the
         * cache has been destroyed.
         */
        public Bitmap bitmap;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ExclusiveBlender_EditingActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Saving Image!!");
            progressDialog.show();
            // The frame's drawing cache supplies the pixels that are saved. It is read here, on the
            // UI thread, and destroyed once the bitmap has been taken from it.
            mainFrame.postInvalidate();
            mainFrame.setDrawingCacheEnabled(true);
            mainFrame.buildDrawingCache();
            bitmap = Bitmap.createBitmap(mainFrame.getDrawingCache());
            mainFrame.destroyDrawingCache();
        }

        @Override
        public final Object doInBackground(Object... objArr) {
            // Up to SDK 29 the file goes straight into storage-root/folderName. Above that, the
            // bytes go through MediaStore into DCIM/folderName, and savedFile names the same
            // relative location under the storage root for the scan and the share screen.
            String folderPath = Build.VERSION.SDK_INT <= 29
                    ? Environment.getExternalStorageDirectory() + File.separator + folderName
                    : Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + folderName;

            File folder = new File(folderPath);

            if (!folder.exists()) {
                folder.mkdirs();
            }

            // Trim the transparent border: find the first and last non-transparent column and row
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            int left = -1;
            for (int x = 0; x < width && left == -1; x++) {
                for (int y = 0; y < height; y++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        left = x;
                        break;
                    }
                }
            }
            int right = -1;
            for (int x = width - 1; x >= 0 && right == -1; x--) {
                for (int y = 0; y < height; y++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        right = x;
                        break;
                    }
                }
            }
            int top = -1;
            for (int y = 0; y < height && top == -1; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        top = y;
                        break;
                    }
                }
            }
            int bottom = -1;
            for (int y = height - 1; y >= 0 && bottom == -1; y--) {
                for (int x = 0; x < width; x++) {
                    if (bitmap.getPixel(x, y) != 0) {
                        bottom = y;
                        break;
                    }
                }
            }
            // The crop starts at (left, top) and runs to (right, bottom), both included.
            Bitmap resultBitmap = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
            // The millisecond timestamp makes the name unique. Any existing file with that name is
            // deleted first.
            String str = "ExclusiveEvsaNo_" + System.currentTimeMillis() + ".png";
            savedFile = new File(folder, str);
            if (savedFile.exists()) {
                savedFile.delete();
            }
            try {
                OutputStream fileOutputStream = null;
                if (Build.VERSION.SDK_INT <= 29) {
                    FileOutputStream fileOutputStream2 = new FileOutputStream(savedFile);
                    try {
                        // PNG is lossless, so the quality value of 80 does not reduce the image.
                        resultBitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream2);
                        fileOutputStream2.flush();
                    } finally {
                        fileOutputStream2.close();
                    }
                } else {
                    ContentResolver resolver = getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, str);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    values.put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_DCIM + File.separator + folderName
                    );
                    // Insert creates the MediaStore entry from the display name, MIME type and
                    // relative path. A null URI or stream fails requireNonNull inside the try, so
                    // it ends in the error toast rather than the share screen.
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Objects.requireNonNull(imageUri);
                    fileOutputStream = resolver.openOutputStream(imageUri);
                    Objects.requireNonNull(fileOutputStream);
                    try {
                        resultBitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                    } finally {
                        fileOutputStream.close();
                    }
                }
                // The file is announced twice, once through MediaScannerConnection and once
                // through the scan-file broadcast, both using the absolute path in savedFile.
                MediaScannerConnection.scanFile(
                        ExclusiveBlender_EditingActivity.this,
                        new String[]{savedFile.getAbsolutePath()},
                        new String[]{"image/png"}, null);
                File file = savedFile;
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is handed to onPostExecute, so no share screen opens for it.
                return e;
            }
            return null;
        }

        /**
         * The progress dialog is dismissed only if the activity still exists. A non-null result
         * means the save failed, so a toast is shown and nothing more happens. Otherwise the share
         * screen is started with the saved path and back set to "1", passed through the
         * interstitial manager inside an IntentLaunchAction.
         */
        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            if (progressDialog != null && !isDestroyed()) {
                progressDialog.dismiss();
            }
            if (obj != null) {
                Toast.makeText(ExclusiveBlender_EditingActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(ExclusiveBlender_EditingActivity.this, ExclusiveBlender_ShareImageActivity.class);
            intent.putExtra("imgPath", savedFile.getAbsolutePath());
            intent.putExtra("back", "1");

            InterstitialAdManager.SingletonHolder.instance.showInterstitialAdFromFragment(ExclusiveBlender_EditingActivity.this,
                    new IntentLaunchAction(this, intent));
        }
    }

    /**
     * Keyboard mode: the list frame and both pickers are hidden, the keyboard icon is tinted blue,
     * and the soft keyboard is forced open for the input.
     */
    public final class KeyboardClickListener implements View.OnClickListener {

        /**
         * Called when a view has been clicked.
         *
         * @param view The view that was clicked.
         */
        @Override
        public final void onClick(View view) {
            listFrame.setVisibility(View.GONE);
            keyboardButton.setColorFilter(ContextCompat.getColor(ExclusiveBlender_EditingActivity.this,R.color.blue_005bea));
            fontStyleButton.setColorFilter(ContextCompat.getColor(ExclusiveBlender_EditingActivity.this,R.color.black));
            colorButton.setColorFilter(ContextCompat.getColor(ExclusiveBlender_EditingActivity.this,R.color.black));
            InputMethodManager keyboard = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(textInput, InputMethodManager.SHOW_FORCED);
            fontListLayout.setVisibility(View.GONE);
            colorListLayout.setVisibility(View.GONE);
        }
    }

    public final class FontStyleClickListener implements View.OnClickListener {

        /**
         * Called when a view has been clicked.
         *
         * @param view The view that was clicked.
         */
        @Override
        public final void onClick(View view) {
            // Font mode: focus is taken off the input and the keyboard is hidden, so the font grid
            // can use the space under the preview.
            listFrame.setVisibility(View.VISIBLE);
            textInput.clearFocus();
            keyboardButton.setColorFilter(ContextCompat.getColor(ExclusiveBlender_EditingActivity.this,R.color.black));
            fontStyleButton.setColorFilter(ContextCompat.getColor(ExclusiveBlender_EditingActivity.this,R.color.blue_005bea));
            colorButton.setColorFilter(ContextCompat.getColor(ExclusiveBlender_EditingActivity.this,R.color.black));
            fontListLayout.setVisibility(View.VISIBLE);
            colorListLayout.setVisibility(View.GONE);
            InputMethodManager keyboard = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(textInput.getWindowToken(),0);
        }
    }

    public final class ColorStyleClickListener implements View.OnClickListener {

        /**
         * Called when a view has been clicked.
         *
         * @param view The view that was clicked.
         */
        @Override
        public final void onClick(View view) {
            // Colour mode mirrors font mode but shows the colour grid instead; at most one of the
            // two pickers is visible at a time.
            listFrame.setVisibility(View.VISIBLE);
            textInput.clearFocus();
            keyboardButton.setColorFilter(ContextCompat.getColor(ExclusiveBlender_EditingActivity.this,R.color.black));
            fontStyleButton.setColorFilter(ContextCompat.getColor(ExclusiveBlender_EditingActivity.this,R.color.black));
            colorButton.setColorFilter(ContextCompat.getColor(ExclusiveBlender_EditingActivity.this,R.color.blue_005bea));
            InputMethodManager keyboard = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(textInput.getWindowToken(),0);
            colorListLayout.setVisibility(View.VISIBLE);
            fontListLayout.setVisibility(View.GONE);
        }
    }

}
