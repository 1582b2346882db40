/*
 * Presents a view's accessibility state description as a text property stored under the
 * tag_state_description tag. Reads and writes go through the API 30 helpers. Descriptions are
 * compared as text with TextUtils.equals, so two nulls match and so do equal strings held in
 * different objects.
 */
package ui.compat;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.zenlavo.evsano.photomixer.R;

import accessibility.Api30Accessibility;
import accessibility.TaggedViewProperty;

public final class StateDescriptionProperty extends TaggedViewProperty {

    public StateDescriptionProperty() {
        super(R.id.tag_state_description, CharSequence.class, 64,
                Build.VERSION_CODES.R
        );
    }


    @Override
    public final Object getValue(View view) {
        return Api30Accessibility.getStateDescription(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        // A value that is not a CharSequence throws ClassCastException here.
        Api30Accessibility.setStateDescription(view, (CharSequence) value);
    }

    @Override
    public final boolean valuesDiffer(Object value1, Object value2) {
        return !TextUtils.equals((CharSequence) value1, (CharSequence) value2);
    }
}
