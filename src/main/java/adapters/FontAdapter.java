/*
 * Shows each asset font path in fonts as a centred "Abc" row 48 dp tall, loading its Typeface when
 * the row is bound. A click reports the holder's position, so the context has to implement
 * FontSelectListener or the cast fails.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The text tool's font list: one sample per font file in the assets. A tap hands the position to
 * the context, which must be a FontSelectListener.
 */
public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public final Context context;
    public final String[] fonts;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // -1 is MATCH_PARENT width; the height is 48 dp in pixels, for example 144 at density 3.0.
        textView.setLayoutParams(new RecyclerView.LayoutParams(-1, (int) (48 * context.getResources().getDisplayMetrics().density)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        textView.setTextColor(0xFF000000);
        return new FontHolder(textView);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText("Abc");
        // createFromAsset reads the font again on every bind, and an entry missing from the assets
        // makes it throw.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        // The position is read at click time rather than captured at bind time, so it stays right
        // after items move.
        textView.setOnClickListener(v -> ((FontSelectListener) context).onFontSelected(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public static final class FontHolder extends RecyclerView.ViewHolder {
        public FontHolder(TextView itemView) {
            super(itemView);
        }
    }

    public interface FontSelectListener {
        void onFontSelected(int position);
    }
}
