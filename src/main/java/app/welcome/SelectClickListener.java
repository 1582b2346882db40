/*
 * Click handler bound to one row that toggles that row's position in the adapter's selection set
 * and pushes the result to the welcome screen.
 */
package app.welcome;

import android.view.View;

import com.zenlavo.evsano.photomixer.activities.welcome.WelcomeActivity;

import java.util.HashSet;

public final class SelectClickListener implements View.OnClickListener {
    public final WelcomeAdapter adapter;
    public final int position;

    public SelectClickListener(WelcomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Toggle the item's selection, hand it to the activity and redraw the row.
        WelcomeAdapter adapter = this.adapter;
        HashSet<Integer> selected = adapter.selected;
        int position = this.position;
        if (selected.contains(position)) {
            selected.remove(position);
        } else {
            selected.add(position);
        }
        // The listener must be a WelcomeActivity or the cast fails. Confirm is enabled only while
        // at least one position is selected, and the activity holds the same set instance, not a
        // copy.
        WelcomeActivity activity = (WelcomeActivity) adapter.listener;
        activity.binding.confirmButton.setEnabled(!selected.isEmpty());
        activity.selectedItems = selected;
        adapter.notifyItemChanged(position);
    }
}
