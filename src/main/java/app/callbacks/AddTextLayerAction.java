package app.callbacks;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

import sticker.EditingState;

/**
 * The app's posted action by kind. Kind 2, posted by the text tool's done button: the text
 * preview becomes a text layer on the sticker layer, the active one, and the tool closes.
 */
public final class AddTextLayerAction implements Runnable {
    public final int kind;
    public final Object target;

    public AddTextLayerAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ExclusiveBlender_EditingActivity activity = (ExclusiveBlender_EditingActivity) target;
                EditingState state = new EditingState(activity);
                state.setBitmap(Bitmap.createBitmap(activity.textPreview.getDrawingCache()));
                activity.stickerLayer.addView(state, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                activity.stickerViews.add(state);
                ExclusiveBlender_EditingActivity.setActiveState(state);
                state.setOperationListener(new TextLayerListener(activity));
                activity.textDialog.dismiss();
                break;
        }
    }
}
