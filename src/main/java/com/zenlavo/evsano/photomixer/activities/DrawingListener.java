package com.zenlavo.evsano.photomixer.activities;

import com.zenlavo.evsano.photomixer.view.ExclusiveBlender_DrawingView;

/**
 * ─────────────────────────────────────────────────
 * DRAWING CALLBACK
 * ─────────────────────────────────────────────────
 */
public final class DrawingListener implements ExclusiveBlender_DrawingView.DrawingCallback {
}
