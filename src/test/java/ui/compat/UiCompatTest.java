/*
 * Robolectric tests for the wrappers that set accessibility properties on a View and system-bar
 * appearance on a Window. The first test writes through the properties at the runner's API level.
 * It then lowers Build.VERSION.SDK_INT by reflection to drive the branches for older levels. The
 * second test checks the WindowInsetsController path and, on a second window, the legacy
 * system-UI-visibility flags.
 */
package ui.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.zenlavo.evsano.photomixer.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiCompatTest {

    @Test
    public void accessibilityPropertiesAreReadAndWrittenPerApiLevel() {
        View view = new View(RuntimeEnvironment.getApplication());
        PaneTitleProperty paneTitle = new PaneTitleProperty();
        ScreenReaderFocusableProperty focusable = new ScreenReaderFocusableProperty();
        StateDescriptionProperty state = new StateDescriptionProperty();
        paneTitle.set(view, "Pane");
        focusable.set(view, true);
        state.set(view, "On");
        // At the runner's level the values land in the View's own platform accessors;
        // getStateDescription exists only from API 30.
        assertEquals("Pane", view.getAccessibilityPaneTitle());
        assertTrue(view.isScreenReaderFocusable());
        assertEquals("On", view.getStateDescription());
        assertEquals("On", state.get(view));

        // The real level is kept so the finally block can put it back; otherwise later tests in
        // the same JVM would run at the faked level.
        int sdk = Build.VERSION.SDK_INT;
        View older = new View(view.getContext());
        try {
            // At 29 the pane title still goes to the platform, which has it from API 28. The state
            // description instead lives in the tag_state_description view tag, so the View's own
            // getStateDescription stays null.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
            paneTitle.set(older, "Pane");
            state.set(older, "Off");
            assertEquals("Pane", paneTitle.get(older));
            assertEquals("Off", state.get(older));
            assertEquals("Off", older.getTag(R.id.tag_state_description));
            assertNull(older.getStateDescription());
            // At 27, below API 28, reading the pane title gives null even though one was stored at
            // 29. The focusable value reads back TRUE, but the later isScreenReaderFocusable
            // assert shows it was not put in the platform flag.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
            assertNull(paneTitle.get(older));
            focusable.set(older, true);
            assertEquals(Boolean.TRUE, focusable.get(older));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // With the real level back, the platform shows what the faked levels wrote: the title set
        // at 29 reached the View, while the flag set at 27 did not.
        assertEquals("Pane", older.getAccessibilityPaneTitle());
        assertFalse(older.isScreenReaderFocusable());
    }

    @Test
    public void controllersSetLightStatusBarsAndHideTheSystemBars() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        // At the runner's level the controller works through the window's WindowInsetsController.
        SystemBarsController controller = new SystemBarsController(window);
        controller.setLightStatusBars();
        controller.hideSystemBars();
        WindowInsetsController insets = window.getInsetsController();
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                insets.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        // Zero after masking with systemBars() means neither the status bar nor the navigation bar
        // is still requested visible.
        assertEquals(0, insets.getRequestedVisibleTypes() & WindowInsets.Type.systemBars());

        // The older paths are driven by building the API 26 and API 23 controllers directly on a
        // fresh window, not by faking SDK_INT.
        Window older = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        View olderDecor = older.getDecorView();
        DecorFitsCompat.setDecorFitsSystemWindows(older, false);
        new SystemBarsControllerApi26(older, olderDecor).setLightStatusBars();
        new SystemBarsControllerApi23(older, olderDecor).hideSystemBars();
        int flags = olderDecor.getSystemUiVisibility();
        // The two LAYOUT flags come from setDecorFitsSystemWindows(false), LIGHT_STATUS_BAR from
        // the API 26 controller, and FULLSCREEN and HIDE_NAVIGATION from the API 23 one.
        int expected = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Masking checks only these five bits, so any other flags on the decor do not matter; if
        // HIDE_NAVIGATION were missing, the masked value would fall short of expected by that one
        // bit.
        assertEquals(expected, flags & expected);
        DecorFitsCompat.setDecorFitsSystemWindows(older, true);
        // Fitting the decor to the system windows again clears LAYOUT_FULLSCREEN.
        assertEquals(0, olderDecor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
