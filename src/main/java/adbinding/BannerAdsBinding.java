/*
 * Wraps a banner slot's root LinearLayout. bind casts the given view directly and looks up no
 * child views, so it throws ClassCastException unless that view is a LinearLayout.
 */
package adbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of a banner slot: a LinearLayout holding banner_container and shimmer_container. */
public final class BannerAdsBinding implements ViewBinding {
    public final LinearLayout container;

    public BannerAdsBinding(LinearLayout container) {
        this.container = container;
    }

    public static BannerAdsBinding bind(View view) {
        return new BannerAdsBinding((LinearLayout) view);
    }

    @Override
    public View getRoot() {
        return container;
    }
}
