/*
 * Holds one thumbnail image and its ConstraintLayout root, which getRoot returns with its own type
 * so callers skip a cast.
 */
package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_home, one hot-background thumbnail.
 */
public final class ImageItemBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout root;

    public ImageItemBinding(int kind, ImageView image, ConstraintLayout root) {
        this.image = image;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
