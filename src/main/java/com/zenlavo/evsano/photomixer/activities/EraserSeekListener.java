/*
 * Updates the eraser label and the drawing view's eraser size as the slider moves, and keeps the
 * drawing view in presentation mode while a drag is in progress.
 */
package com.zenlavo.evsano.photomixer.activities;

import android.widget.SeekBar;

import com.zenlavo.evsano.photomixer.view.ExclusiveBlender_DrawingView;

/**
 * ─────────────────────────────────────────────────
 * SEEK LISTENER
 * ─────────────────────────────────────────────────
 */
public final class EraserSeekListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is 0..99 after setMax(99)
        String text = "" + (progress + 1);  // show 1..100
        ExclusiveBlender_ExposureActivity.tvSeekEraser.setText(text);
        ExclusiveBlender_DrawingView drawingView = ExclusiveBlender_ExposureActivity.viewDrawing;
        // With the activity's setMax(99), progress 0..99 maps to 1.0..50.5 before toPixels. The
        // starting progress 49 gives 50/99 * 49.5 + 0.5 = 25.5.
        drawingView.eraserSize = drawingView.toPixels((progress + 1f) / seekBar.getMax() * 49.5f + 0.5f);
        drawingView.invalidate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ExclusiveBlender_ExposureActivity.viewDrawing.setPresentationMode(true);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ExclusiveBlender_ExposureActivity.viewDrawing.setPresentationMode(false);
    }
}
