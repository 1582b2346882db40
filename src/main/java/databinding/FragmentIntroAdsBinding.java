/*
 * Groups the intro ad page's views: the root, a second ConstraintLayout held as groupProgress, an
 * image, and a nested NativeAdsBinding for the ad's own views. All four come from the caller
 * through the constructor, and getRoot returns the outer root.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import adbinding.NativeAdsBinding;

/**
 * Binding of fragment_intro_ads, built by IntroAdsFragment.
 */
public final class FragmentIntroAdsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout groupProgress;
    public final ImageView imageView;
    public final NativeAdsBinding nativeAds;

    public FragmentIntroAdsBinding(ConstraintLayout root, ConstraintLayout groupProgress, ImageView imageView,
            NativeAdsBinding nativeAds) {
        this.root = root;
        this.groupProgress = groupProgress;
        this.imageView = imageView;
        this.nativeAds = nativeAds;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
