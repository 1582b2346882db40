/*
 * Flips the selected overlay horizontally on each click, first restoring the view transform saved
 * for the mirror state it is in before the flip.
 */
package app.callbacks;

import android.view.View;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import com.zenlavo.evsano.photomixer.activities.ViewTransformState;

/**
 * Toggles a horizontal mirror of the selected layer. The static isBusy field is the mirrored flag that
 * each click flips.
 */
public final class MirrorClickListener implements View.OnClickListener
{
    public MirrorClickListener() {
    }

    @Override
    public final void onClick(View view)
    {
        // With no overlay selected, the click is ignored and isBusy is not flipped.
        if (ExclusiveBlender_ExposureActivity.currentOverlay == null)
        {
            return;
        }
        else
        {
            // mirrored is read before the flip, so the snapshot restored belongs to the state
            // being left: normalSnapshot when going from normal to mirrored, mirroredSnapshot when
            // going back.
            boolean mirrored = ExclusiveBlender_ExposureActivity.isBusy;
            // Restore the saved transform that belongs to the current mirror state
            if (mirrored && ViewTransformState.mirroredSnapshot != null) {
                int id = ViewTransformState.currentView.getId();
                ViewTransformState.Snapshot snapshot = ViewTransformState.mirroredSnapshot;
                // A snapshot saved for a different view is skipped, so selecting another layer
                // does not move it to the old layer's place.
                if (id == snapshot.viewId) {
                    ViewTransformState.currentView.setX(snapshot.x);
                    ViewTransformState.currentView.setY(ViewTransformState.mirroredSnapshot.y);
                    // The single stored scale is applied to both axes, keeping scaling uniform.
                    ViewTransformState.currentView.setScaleX(ViewTransformState.mirroredSnapshot.scale);
                    ViewTransformState.currentView.setScaleY(ViewTransformState.mirroredSnapshot.scale);
                    ViewTransformState.currentView.setRotation(ViewTransformState.mirroredSnapshot.rotation);
                }
            } else if (!mirrored && ViewTransformState.normalSnapshot != null) {
                int id2 = ViewTransformState.currentView.getId();
                ViewTransformState.Snapshot snapshot2 = ViewTransformState.normalSnapshot;
                if (id2 == snapshot2.viewId) {
                    ViewTransformState.currentView.setX(snapshot2.x);
                    ViewTransformState.currentView.setY(ViewTransformState.normalSnapshot.y);
                    ViewTransformState.currentView.setScaleX(ViewTransformState.normalSnapshot.scale);
                    ViewTransformState.currentView.setScaleY(ViewTransformState.normalSnapshot.scale);
                    ViewTransformState.currentView.setRotation(ViewTransformState.normalSnapshot.rotation);
                }
            }
            if (!ExclusiveBlender_ExposureActivity.isBusy) {
                // scaleX is set to exactly -1 or 1, not negated. Example: with isBusy false, a
                // click sets -1 and isBusy true; the next click sets 1 and false.
                ExclusiveBlender_ExposureActivity.currentOverlay.setScaleX(-1.0f);
                ExclusiveBlender_ExposureActivity.isBusy = true;
                return;
            }
            ExclusiveBlender_ExposureActivity.currentOverlay.setScaleX(1.0f);
            ExclusiveBlender_ExposureActivity.isBusy = false;
            return;
        }
    }
}
