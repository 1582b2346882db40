/*
 * Steps the text tool's alignment through three states on each click, keeping gravityIndex, the
 * button icon and the preview gravity in step.
 */
package app.callbacks;

import android.view.Gravity;
import android.view.View;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

import androidx.core.content.ContextCompat;

public final class AlignToggleListener implements View.OnClickListener {
    public final ExclusiveBlender_EditingActivity activity;

    public AlignToggleListener(ExclusiveBlender_EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clearing focus and tinting the other tool buttons black drops their highlighted state
        // before alignment changes.
        this.activity.textInput.clearFocus();
        this.activity.keyboardButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.black));
        this.activity.fontStyleButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.black));
        this.activity.colorButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.black));
        // Cycle the alignment: center -> right -> left -> center
        if (this.activity.gravityIndex == 0) {
            // Each branch returns after updating, so one click advances exactly one step.
            this.activity.gravityIndex = 1;
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.alignright));
            this.activity.textPreview.setGravity(Gravity.RIGHT);
            return;
        }
        if (this.activity.gravityIndex == 1) {
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.alignleft));
            this.activity.textPreview.setGravity(Gravity.LEFT);
            this.activity.gravityIndex = 2;
            return;
        }
        // A gravityIndex outside 0 to 2 matches no branch, and the click changes only focus and
        // tints.
        if (this.activity.gravityIndex == 2) {
            this.activity.gravityIndex = 0;
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.aligncenter));
            this.activity.textPreview.setGravity(Gravity.CENTER);
        }
    }
}
