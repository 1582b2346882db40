package ui.compat;

import android.view.Window;

/**
 * From API 30 the window itself decides whether its content fits inside the system bars.
 */
public final class DecorFitsApi30 {

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
