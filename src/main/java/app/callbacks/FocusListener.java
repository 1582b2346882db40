/*
 * Focus listener for the editing activity's text field. When the field gains focus, it forces the
 * text dialog's soft keyboard to stay visible, tints the keyboard button blue and the font and
 * color buttons black, and hides the font list, the color list and their frame. Losing focus
 * changes nothing.
 */
package app.callbacks;

import android.view.View;
import android.view.WindowManager;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

import androidx.core.content.ContextCompat;

public final class FocusListener implements View.OnFocusChangeListener {
    public final ExclusiveBlender_EditingActivity activity;

    public FocusListener(ExclusiveBlender_EditingActivity exclusiveBlender_EditingActivity) {
        this.activity = exclusiveBlender_EditingActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            // getWindow() is not null-checked here, so textDialog must already exist and have a
            // window when focus arrives.
            this.activity.textDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            this.activity.keyboardButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.blue_005bea));
            this.activity.fontStyleButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.black));
            this.activity.colorButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.black));
            activity.fontListLayout.setVisibility(View.GONE);
            activity.colorListLayout.setVisibility(View.GONE);
            activity.listFrame.setVisibility(View.GONE);
        }
    }
}
