/*
 * Holds the views of the home screen's layout in final fields that the constructor sets once;
 * getRoot hands the outer container to whoever shows the screen.
 */
package layouts;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import adbinding.NativeAdsBinding;

/**
 * Binding of fragment_home, built by HomeFragment.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnEdit;
    public final Button btnPhoto;
    /**
     * Typed as a NativeAdsBinding rather than a View, so the ad block's own views are reached
     * through that binding.
     */
    public final NativeAdsBinding nativeAds;
    public final RecyclerView recyclerView;
    public final View viewLineImage;

    public FragmentHomeBinding(ConstraintLayout root, Button btnEdit, Button btnPhoto, NativeAdsBinding nativeAds,
            RecyclerView recyclerView, View viewLineImage) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.btnPhoto = btnPhoto;
        this.nativeAds = nativeAds;
        this.recyclerView = recyclerView;
        this.viewLineImage = viewLineImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
