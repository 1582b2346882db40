/*
 * Presents a view's screen-reader-focusable flag as a Boolean property stored under the
 * tag_screen_reader_focusable tag. Reads and writes go through the API 28 helpers. Whether two
 * values differ is decided by TaggedViewProperty.booleansEqual rather than by object identity.
 */
package ui.compat;

import android.os.Build;
import android.view.View;

import com.zenlavo.evsano.photomixer.R;

import accessibility.Api28Accessibility;
import accessibility.TaggedViewProperty;

public final class ScreenReaderFocusableProperty extends TaggedViewProperty {

    public ScreenReaderFocusableProperty() {
        super(R.id.tag_screen_reader_focusable, Boolean.class, 0,
                Build.VERSION_CODES.P);
    }
    @Override
    public final Object getValue(View view) {
        return Api28Accessibility.isScreenReaderFocusable(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        // A value that is not a Boolean throws ClassCastException here.
        Api28Accessibility.setScreenReaderFocusable(view, (Boolean) value);
    }

    @Override
    public final boolean valuesDiffer(Object value1, Object value2) {
        return !TaggedViewProperty.booleansEqual((Boolean) value1, (Boolean) value2);
    }
}
