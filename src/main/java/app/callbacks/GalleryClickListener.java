package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;

/**
 * The gallery button of the blend screen's picker dialog (kind 0): as the camera button does, it
 * tells the app of the coming outside screen, opens the gallery and closes the dialog.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GalleryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ExclusiveBlender_ExposureActivity activity = (ExclusiveBlender_ExposureActivity) this.target;
        activity.sendBroadcast(new Intent("send_request_permission"));
        activity.shareImageViewModel.openGallery(activity);
        activity.dialog.dismiss();
    }
}
