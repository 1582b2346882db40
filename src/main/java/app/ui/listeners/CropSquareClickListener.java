/*
 * Locks a CropActivity's crop box to a 1:1 square and highlights the square ratio button, so the
 * selected button stays in step with the crop shape.
 */
package app.ui.listeners;

import android.view.View;

import com.zenlavo.evsano.photomixer.activities.crop.CropActivity;

public final class CropSquareClickListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropSquareClickListener(CropActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
            activity.binding.cropImageView.setAspectRatio(1, 1);
            activity.highlightRatioButton(activity.binding.ratio1x1);
    }
}
