/*
 * Applies a tapped palette color to the text preview and stores it on the editing activity.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;

public final class ColorPickListener implements AdapterView.OnItemClickListener {
    public final ExclusiveBlender_EditingActivity activity;

    public ColorPickListener(ExclusiveBlender_EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Palette items must be Integer colors; storing textColor lets the later text-commit step
        // in ViewClickListener reuse it.
        int color = ((Integer) adapter.getItemAtPosition(position)).intValue();
        this.activity.textColor = color;
        this.activity.textPreview.setTextColor(this.activity.textColor);
    }
}
