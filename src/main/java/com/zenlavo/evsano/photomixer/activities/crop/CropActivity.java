/*
 * Shows the picture from the intent's data in a crop view, with a row of ratio buttons whose
 * listeners each receive this activity. highlightRatioButton keeps exactly one ratio button marked
 * as selected at a time. The crop menu item disables itself, shows the loading view and hands the
 * work to a CropHelper executor, with a CropMenuItemListener holding the item for the outcome.
 * returnResult keeps the caller's "is_edit_photo" flag for that later step.
 */
package com.zenlavo.evsano.photomixer.activities.crop;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zenlavo.evsano.photomixer.R;

import app.callbacks.ClickHandler;
import app.callbacks.SwitchingClickListener;
import app.callbacks.SwitchingClickListener2;
import app.callbacks.SwitchingClickListener3;
import app.callbacks.ViewClickListener;
import app.evsano.util.CropHelper;
import app.evsano.util.TaskRunnable;
import app.ui.listeners.CameraPermissionClickListener;
import app.ui.listeners.CropMenuItemListener;
import app.ui.listeners.CropRatioClickListener;
import app.ui.listeners.CropSquareClickListener;
import app.ui.listeners.FinishClickListener;
import app.ui.listeners.PermissionClickListener;
import app.ui.listeners.RouterClickListener;
import base.BaseActivity;
import databinding.ActivityCropBinding;

/**
 * Crops the picture from the intent's data. The crop item saves the crop and either returns it
 * (when the caller asked with "is_edit_photo") or opens it in the editor.
 */
public class CropActivity extends BaseActivity {
    public ActivityCropBinding binding;
    public boolean returnResult;
    /**
     * The ratio button currently marked as selected; it is null until onCreate marks the square
     * button.
     */
    public View selectedRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before
        // it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new FinishClickListener(this, 1));

        // Read once at creation; a missing extra gives false.
        returnResult = getIntent().getBooleanExtra("is_edit_photo", false);
        binding.cropImageView.setImageUriAsync(getIntent().getData());

        binding.ratioSquareButton.setOnClickListener(new ViewClickListener(2, this));
        binding.ratio1x1.setOnClickListener(new CropSquareClickListener(this));
        binding.ratio2x3.setOnClickListener(new SwitchingClickListener3(2, this));
        binding.ratio3x2.setOnClickListener(new RouterClickListener(0, this));
        binding.ratio3x4.setOnClickListener(new SwitchingClickListener(this, 1));
        binding.ratio4x3.setOnClickListener(new FinishClickListener(this, 0));
        binding.ratio4x5.setOnClickListener(new CropRatioClickListener(0, this));
        binding.ratio5x4.setOnClickListener(new PermissionClickListener(0, this));
        binding.btnRatio57.setOnClickListener(new ClickHandler(1, this));
        binding.ratio9x16.setOnClickListener(new SwitchingClickListener2(this, 1));
        binding.ratio16x9.setOnClickListener(new CameraPermissionClickListener(0, this));
        // The square button starts out selected, so selectedRatio is already set before any tap.
        highlightRatioButton(binding.ratioSquareButton);
    }

    /** Marks the chosen ratio button and unmarks the one before. */
    public void highlightRatioButton(View button) {
        // Null on the first call, when nothing is marked yet.
        if (selectedRatio != null) {
            selectedRatio.setSelected(false);
        }
        selectedRatio = button;
        button.setSelected(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_crop) {
            // Disabling the item stops a second tap from starting another crop while this one
            // runs.
            item.setEnabled(false);
            binding.loadingView.setVisibility(View.VISIBLE);
            CropHelper cropHelper = new CropHelper(this, binding.cropImageView);
            cropHelper.executor.execute(new TaskRunnable(cropHelper, 0, new CropMenuItemListener(this, item)));
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
