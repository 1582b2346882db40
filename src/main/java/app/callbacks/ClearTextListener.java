/*
 * Click listener that empties two text fields together: the editing activity's textInput and a
 * separate TextView supplied at construction.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

public final class ClearTextListener implements View.OnClickListener {
    public final ExclusiveBlender_EditingActivity activity;
    public final TextView textView;

    public ClearTextListener(final ExclusiveBlender_EditingActivity exclusiveBlender_EditingActivity, final TextView textView) {
        this.activity = exclusiveBlender_EditingActivity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // Each click clears both fields; nothing else in the activity is reset.
        this.activity.textInput.setText("");
        this.textView.setText("");
    }
}
