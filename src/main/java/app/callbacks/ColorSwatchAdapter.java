/*
 * Shows each list entry as an empty 80 by 80 block filled with a color.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class ColorSwatchAdapter extends ArrayAdapter<Integer> {
    public final ArrayList colors;

    public ColorSwatchAdapter(Context context, ArrayList items, ArrayList colors) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.colors = colors;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // The color comes from colors at the same position as the item, so colors must be at least
        // as long as the items list or get throws IndexOutOfBoundsException.
        textView.setBackgroundColor(((Integer) this.colors.get(position)).intValue());
        textView.setText("");
        // MATCH_PARENT params are set first so a LayoutParams object exists, then width and height
        // are replaced with 80 pixels each.
        textView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) textView.getLayoutParams();
        params.width = 80;
        params.height = 80;
        textView.setLayoutParams(params);
        textView.requestLayout();
        return textView;
    }
}
