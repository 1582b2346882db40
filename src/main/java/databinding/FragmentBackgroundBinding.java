/*
 * Groups the views of the background tab, including a nested BannerAdsBinding for the banner's own
 * views, so one object reaches both. Every view comes in through the constructor, and there is no
 * inflate. getRoot is typed View, so callers that need the ConstraintLayout use the root field.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adbinding.BannerAdsBinding;

/** Binding of layout fragment_background (the home's background tab). */
public final class FragmentBackgroundBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BannerAdsBinding bannerAds;
    public final FloatingActionButton fabAdd;
    public final RecyclerView rcvCategory;
    public final RecyclerView rcvView;

    public FragmentBackgroundBinding(ConstraintLayout root, BannerAdsBinding bannerAds, FloatingActionButton fabAdd, RecyclerView rcvCategory, RecyclerView rcvView) {
        this.root = root;
        this.bannerAds = bannerAds;
        this.fabAdd = fabAdd;
        this.rcvCategory = rcvCategory;
        this.rcvView = rcvView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
