package com.zenlavo.evsano.photomixer.activities;

import android.view.View;

/**
 * The selected layer and its transform as last seen in each mirror state, written by the layer
 * touch listener and restored by MirrorClickListener.
 */
public final class ViewTransformState {
    public static View currentView;
    public static Snapshot normalSnapshot;
    public static Snapshot mirroredSnapshot;

    private ViewTransformState() {
    }

    public static final class Snapshot {
        public final int viewId;
        public final float x, y, scale, rotation;

        public Snapshot(View view) {
            this.viewId = view.getId();
            this.x = view.getX();
            this.y = view.getY();
            this.scale = view.getScaleY();
            this.rotation = view.getRotation();
        }
    }
}
