/*
 * Holds the card root and image of one background tile. Both views come in through the
 * constructor, since nothing here inflates or looks them up, and getRoot returns the CardView as a
 * plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout item_background (one background tile). */
public final class ItemBackgroundBinding implements ViewBinding {
    public final CardView rootView;
    public final ImageView imageView;

    public ItemBackgroundBinding(CardView rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
