/*
 * Handles remove, duplicate and select events from sticker layers on the editing screen. A
 * duplicate is added to the layer container and list, made the active layer, and given a listener
 * of its own with the same remove and select behaviour. Selecting moves edit mode from the static
 * currentState to the chosen layer.
 */
package app.callbacks;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

import sticker.EditingState;

/**
 * Keeps stickerViews and stickerLayer in step, so removals and duplicates touch both.
 */
public final class TextLayerListener implements EditingState.OperationListener {
    public final ExclusiveBlender_EditingActivity activity;

    public TextLayerListener(ExclusiveBlender_EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRemove(EditingState editingState) {
        // Both the list and the container must drop the layer, or the list would keep a view that
        // is no longer shown.
        this.activity.stickerViews.remove(editingState);
        this.activity.stickerLayer.removeView(editingState);
    }

    @Override
    public final void onDuplicate(EditingState editingState) {
        // The copy from copy() fills the container, is centered with gravity 17, and becomes the
        // active layer.
        EditingState duplicatedState = editingState.copy();
        this.activity.stickerLayer.addView(duplicatedState, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        this.activity.stickerViews.add(duplicatedState);
        duplicatedState.setInEdit(true);
        ExclusiveBlender_EditingActivity.setActiveState(duplicatedState);
        // Copies do not get this listener back; they get an inner one whose onDuplicate hands
        // itself to each further copy.
        duplicatedState.setOperationListener(new EditingState.OperationListener() {
            @Override
            public final void onRemove(EditingState editingState2) {
                activity.stickerViews.remove(editingState2);
                activity.stickerLayer.removeView(editingState2);
            }

            @Override
            public final void onDuplicate(EditingState editingState2) {
                EditingState addedState = editingState2.copy();
                activity.stickerLayer.addView(addedState, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                activity.stickerViews.add(addedState);
                addedState.setInEdit(true);
                ExclusiveBlender_EditingActivity.setActiveState(addedState);
                // Here this is the inner listener, so every later copy shares it.
                addedState.setOperationListener(this);
            }

            @Override
            public final void onSelect(EditingState editingState2) {
                // Like the outer onSelect, this needs currentState to be non-null.
                EditingState previousState = ExclusiveBlender_EditingActivity.currentState;
                previousState.setInEdit(false);
                ExclusiveBlender_EditingActivity.currentState = editingState2;
                editingState2.setInEdit(true);
            }
        });
    }

    @Override
    public final void onSelect(EditingState editingState) {
        // currentState is static and must already be set, or this throws NullPointerException. The
        // old layer leaves edit mode before the new one enters it.
        EditingState previousState = ExclusiveBlender_EditingActivity.currentState;
        previousState.setInEdit(false);
        ExclusiveBlender_EditingActivity.currentState = editingState;
        editingState.setInEdit(true);
    }
}
