/*
 * Static pass-throughs to the View accessibility methods added in API 28. Calls to them belong
 * behind a platform-level check, because those View methods do not exist on earlier versions.
 */
package accessibility;

import android.view.View;

/**
 * The accessibility properties that views have from API 28.
 */
public final class Api28Accessibility {

    public static CharSequence getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setPaneTitle(View view, CharSequence paneTitle) {
        view.setAccessibilityPaneTitle(paneTitle);
    }

    public static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setScreenReaderFocusable(View view, boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }
}
