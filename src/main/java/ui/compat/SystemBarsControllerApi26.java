package ui.compat;

import android.view.View;
import android.view.Window;

/**
 * The system bars controller for API 26 to 29: light status bars and hiding as on API 23.
 */
public class SystemBarsControllerApi26 extends SystemBarsControllerApi23 {

    public SystemBarsControllerApi26(Window window, View view) {
        super(window, view);
    }
}
