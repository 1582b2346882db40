/*
 * Pairs a Window with a View for the flag-based insets path. Only hiding is overridden, and it
 * works by adding decor view flags.
 */
package ui.compat;

import android.view.View;
import android.view.Window;

import insets.InsetsControllerBase;

public class WindowViewHolder extends InsetsControllerBase {

    public final Window window;
    public final View view;

    public WindowViewHolder(Window window, View view) {
        this.window = window;
        this.view = view;
    }

    /**
     * Hides the status and navigation bars through the legacy decor view flags.
     */
    @Override
    public void hideSystemBars() {
        View decorView = window.getDecorView();
        // The flags are ORed into the current value, so any flags already set on the decor view
        // are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
