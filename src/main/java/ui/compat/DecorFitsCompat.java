package ui.compat;

import android.view.View;
import android.view.Window;

/**
 * Before API 30 the decor view's layout flags let content draw behind the system bars.
 */
public final class DecorFitsCompat {

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~flags : visibility | flags);
    }
}
