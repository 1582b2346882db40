/*
 * Holds one welcome list row: the card at its root, two image views and a name label. The adapter
 * that inflates the row passes all of them in, and getRoot returns the card for the row's view
 * holder.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_welcome, built by WelcomeAdapter.
 */
public final class ItemBinding implements ViewBinding {
    public final CardView root;
    public final ImageView imgSelect;
    public final ImageView imgView;
    public final TextView tvName;

    public ItemBinding(CardView root, ImageView imgSelect, ImageView imgView, TextView tvName) {
        this.root = root;
        this.imgSelect = imgSelect;
        this.imgView = imgView;
        this.tvName = tvName;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
