package app.callbacks;

import android.view.View;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

import compat.ColorResolver;

public final class AlignToggleListener implements View.OnClickListener {
    public final ExclusiveBlender_EditingActivity activity;

    public AlignToggleListener(ExclusiveBlender_EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.inputView.clearFocus();
        // All three tool icons are reset to black on every press, even if alignMode is outside 0
        // to 2.
        this.activity.toolIconFirst.setColorFilter(ColorResolver.getColor(this.activity, R.color.black));
        this.activity.toolIconSecond.setColorFilter(ColorResolver.getColor(this.activity, R.color.black));
        this.activity.toolIconThird.setColorFilter(ColorResolver.getColor(this.activity, R.color.black));
        // Cycle the alignment: center -> right -> left -> center
        if (this.activity.alignMode == 0) {
            this.activity.alignMode = 1;
            this.activity.alignButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.alignright));
            // Gravity values: 5 is RIGHT, 3 is LEFT, 17 is CENTER.
            this.activity.editText.setGravity(5);
            return;
        }
        if (this.activity.alignMode == 1) {
            this.activity.alignButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.alignleft));
            this.activity.editText.setGravity(3);
            this.activity.alignMode = 2;
            return;
        }
        // Any alignMode outside 0 to 2 leaves the alignment and button image unchanged.
        if (this.activity.alignMode == 2) {
            this.activity.alignMode = 0;
            this.activity.alignButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.aligncenter));
            this.activity.editText.setGravity(17);
        }
    }
}
