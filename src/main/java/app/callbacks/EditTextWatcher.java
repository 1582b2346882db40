/*
 * Copies the text typed in the editor's input field into the live preview after each edit.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

public final class EditTextWatcher implements TextWatcher {
    public final ExclusiveBlender_EditingActivity activity;

    public EditTextWatcher(ExclusiveBlender_EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The preview gets the whole current text each time, not just the changed span.
        this.activity.textPreview.setText(editable.toString());
    }
}
