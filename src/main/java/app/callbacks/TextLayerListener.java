package app.callbacks;

import android.widget.FrameLayout;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

import views.EditingState;

/**
 * Keeps textLayers and layerContainer in step, so removals and duplicates touch both.
 */
public final class TextLayerListener implements EditingState.OperationListener {
    public final ExclusiveBlender_EditingActivity activity;

    public TextLayerListener(ExclusiveBlender_EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRemove(EditingState editingState) {
        this.activity.textLayers.remove(editingState);
        this.activity.layerContainer.removeView(editingState);
    }

    @Override
    public final void onDuplicate(EditingState editingState) {
        // The copy from b() fills the container, is centered with gravity 17, and becomes the
        // active layer.
        EditingState duplicatedState = editingState.b();
        this.activity.layerContainer.addView(duplicatedState, new FrameLayout.LayoutParams(-1, -1, 17));
        this.activity.textLayers.add(duplicatedState);
        duplicatedState.setInEdit(true);
        ExclusiveBlender_EditingActivity.activateLayer(duplicatedState);
        // The copy gets its own listener so it can be removed, duplicated and selected too.
        duplicatedState.setOperationListener(new EditingState.OperationListener() {
            @Override
            public final void onRemove(EditingState editingState2) {
                activity.textLayers.remove(editingState2);
                activity.layerContainer.removeView(editingState2);
            }

            @Override
            public final void onDuplicate(EditingState editingState2) {
                EditingState addedState = editingState2.b();
                activity.layerContainer.addView(addedState, new FrameLayout.LayoutParams(-1, -1, 17));
                activity.textLayers.add(addedState);
                editingState2.setInEdit(true);
                ExclusiveBlender_EditingActivity.activateLayer(editingState2);
            }

            @Override
            public final void onSelect(EditingState editingState2) {
                EditingState previousState = ExclusiveBlender_EditingActivity.currentLayer;
                previousState.setInEdit(false);
                ExclusiveBlender_EditingActivity.currentLayer = editingState2;
                editingState2.setInEdit(true);
            }
        });
    }

    @Override
    public final void onSelect(EditingState editingState) {
        // currentLayer is static and must already be set, or this throws NullPointerException. The
        // old layer leaves edit mode before the new one enters it.
        EditingState previousState = ExclusiveBlender_EditingActivity.currentLayer;
        previousState.setInEdit(false);
        ExclusiveBlender_EditingActivity.currentLayer = editingState;
        editingState.setInEdit(true);
    }
}
