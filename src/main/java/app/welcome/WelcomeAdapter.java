/*
 * Binds each item type to a card showing its icon, its title and a tick mark, and installs a click
 * listener on each row that edits the shared selection set. onCreateViewHolder builds the binding
 * by hand from the inflated layout and fails fast when a required child view is missing.
 */
package app.welcome;

import items.WelcomeItems;

import views.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.evsano.photomixer.R;
import com.bumptech.glide.Glide;

import java.util.HashSet;

import types.ItemTypes;

import databinding.ItemBinding;

/**
 * Lists the items from ItemTypes.values(7) and tracks which of them are selected by adapter position.
 */
public final class WelcomeAdapter extends RecyclerView.Adapter<WelcomeAdapter.ItemHolder> {
    public final Context context;
    public final SelectionListener listener;
    /**
     * Holds positions, not item types, so it stays correct only while the array from
     * ItemTypes.values(7) keeps its order.
     */
    public final HashSet<Integer> selected = new HashSet<>();

    public WelcomeAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return ItemTypes.values(7).length;
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, final int position) {
        // position runs from 0 to getItemCount() - 1, so it indexes the same array.
        final int itemType = ItemTypes.values(7)[position];
        int iconRes = WelcomeItems.iconOf(itemType);
        boolean isSelected = this.selected.contains(Integer.valueOf(position));
        Context context = this.context;
        Glide.with(context).load(iconRes).into(holder.binding.imgView);
        String courseName = context.getString(WelcomeItems.titleOf(itemType));
        holder.binding.tvName.setText(courseName);
        if (isSelected) {
            holder.binding.imgSelect.setImageResource(R.drawable.ic_tick);
        } else {
            holder.binding.imgSelect.setImageResource(R.drawable.ic_non_tick);
        }
        // Each bind creates a fresh listener that captures this position, replacing the one from
        // the item previously shown in this row.
        holder.binding.root.setOnClickListener(new SelectClickListener(this, position));
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welcome, parent, false);
        // i always holds the id being checked, so the error names the first missing view; for
        // example, if imgSelect is found but imgView is not, i is R.id.imgView.
        int i = R.id.imgSelect;
        ImageView imgSelect = (ImageView) ViewFinder.findChildViewById(R.id.imgSelect, view);
        if (imgSelect != null) {
            i = R.id.imgView;
            ImageView imgView = (ImageView) ViewFinder.findChildViewById(R.id.imgView, view);
            if (imgView != null) {
                i = R.id.tvName;
                TextView tvName = (TextView) ViewFinder.findChildViewById(R.id.tvName, view);
                if (tvName != null) {
                    ItemBinding binding = new ItemBinding((CardView) view, imgSelect, imgView, tvName);
                    return new ItemHolder(binding);
                }
            }
        }
        String stringValueOf = String.valueOf(view.getResources().getResourceName(i));
        throw new NullPointerException(stringValueOf.length() != 0 ? "Missing required view with ID: ".concat(stringValueOf) : new String("Missing required view with ID: "));
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public ItemHolder(ItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
