/*
 * Presents a view's accessibility pane title as a property stored under the
 * tag_accessibility_pane_title tag. Reads and writes go through the API 28 helpers. Titles are
 * compared as text with TextUtils.equals, so two null titles count as equal and so do equal
 * strings held in different objects.
 */
package ui.compat;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.zenlavo.evsano.photomixer.R;

import accessibility.Api28Accessibility;
import accessibility.TaggedViewProperty;

public final class PaneTitleProperty extends TaggedViewProperty {

    public PaneTitleProperty() {
        super(R.id.tag_accessibility_pane_title, CharSequence.class, 8, Build.VERSION_CODES.P
        );
    }


    @Override
    public final Object getValue(View view) {
        return Api28Accessibility.getPaneTitle(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        // A value that is not a CharSequence throws ClassCastException here.
        Api28Accessibility.setPaneTitle(view, (CharSequence) value);
    }

    @Override
    public final boolean valuesDiffer(Object value1, Object value2) {
        return !TextUtils.equals((CharSequence) value1, (CharSequence) value2);
    }
}
