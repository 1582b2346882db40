package app.evsano.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import com.zenlavo.evsano.photomixer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsTest {

    @Test
    public void flagsReadFalseUntilSetAndResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        Prefs.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        assertFalse(Prefs.getFlag("set_intro"));
        Prefs.setFlag("set_intro");
        assertTrue(Prefs.getFlag("set_intro"));
        assertEquals("Photo Blender", context.getString(R.string.app_name));
    }
}
