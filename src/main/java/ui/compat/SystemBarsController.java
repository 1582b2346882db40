/*
 * Drives the system bars of one Window through its WindowInsetsController. Hiding calls the
 * controller directly. Making the status bars light first sets the legacy decor flag when a window
 * is present, then passes the controller to i_2.f.
 */
package ui.compat;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.collection.SimpleArrayMap;

import insets.InsetsControllerBase;

public final class SystemBarsController extends InsetsControllerBase {

    public final Window window;
    public final WindowInsetsController insetsController;

    public SystemBarsController(Window window) {
        super();
        this.insetsController = window.getInsetsController();
        new SimpleArrayMap<>();
        this.window = window;
    }


    @Override
    public final void setLightStatusBars() {
        if (window != null) {
            View decorView = window.getDecorView();
            // The flag is ORed in, so any other visibility flags already set are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        com.google.android.gms.internal.ads.i_2.f(insetsController);
    }

    @Override
    public final void hideSystemBars() {
        // systemBars() covers both the status bar and the navigation bar.
        insetsController.hide(WindowInsets.Type.systemBars());
    }
}
