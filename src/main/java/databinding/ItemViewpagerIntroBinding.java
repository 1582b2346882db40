/*
 * Holds one intro pager page: a background image and a message label under a ConstraintLayout, all
 * given to the constructor. getRoot returns that layout for the page's view holder.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_viewpager_intro, built by IntroPagerAdapter.
 */
public final class ItemViewpagerIntroBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBg;
    public final TextView tvMsg;

    public ItemViewpagerIntroBinding(ConstraintLayout root, ImageView ivBg, TextView tvMsg) {
        this.root = root;
        this.ivBg = ivBg;
        this.tvMsg = tvMsg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
