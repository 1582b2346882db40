package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;

/**
 * The blend screen's eraser button: without a selected layer it asks for one; otherwise it opens
 * the eraser slider with drawing on (closing the opacity panel), or closes it with drawing off.
 */
public final class EraserClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (ExclusiveBlender_ExposureActivity.currentOverlay == null) {
            Toast.makeText(view.getContext(), R.string.selectim, Toast.LENGTH_SHORT).show();
        } else if (ExclusiveBlender_ExposureActivity.llSeekEraser.getVisibility() != View.VISIBLE) {
            ExclusiveBlender_ExposureActivity.llSeekEraser.setVisibility(View.VISIBLE);
            ExclusiveBlender_ExposureActivity.all_seek.setVisibility(View.GONE);
            ExclusiveBlender_ExposureActivity.overlay = true;
            ExclusiveBlender_ExposureActivity.viewDrawing.setEnableDraw(true);
        } else {
            ExclusiveBlender_ExposureActivity.llSeekEraser.setVisibility(View.GONE);
            ExclusiveBlender_ExposureActivity.viewDrawing.setEnableDraw(false);
        }
    }
}
