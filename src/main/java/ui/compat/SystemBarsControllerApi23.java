package ui.compat;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The system bars controller for API 23 to 25: adds light status bars to what the basic holder
 * does.
 */
public class SystemBarsControllerApi23 extends WindowViewHolder {

    public SystemBarsControllerApi23(Window window, View view) {
        super(window, view);
    }

    @Override
    public void setLightStatusBars() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
