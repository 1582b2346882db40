/*
 * Holds the settings screen's root layout, the flag image, the nested native-ad slot binding and
 * the six option labels, all assigned only through the constructor.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import adbinding.NativeAdsBinding;

/**
 * Binding of fragment_settings, built by SettingsFragment.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgFlag;
    /**
     * The ad slot is its own binding, so its container is reached as nativeAds.container.
     */
    public final NativeAdsBinding nativeAds;
    public final TextView tvGeneral;
    public final TextView tvLanguage;
    public final TextView tvMore;
    public final TextView tvPolicy;
    public final TextView tvRate;
    public final TextView tvShare;

    public FragmentSettingsBinding(ConstraintLayout root, ImageView imgFlag, NativeAdsBinding nativeAds, TextView tvGeneral,
            TextView tvLanguage, TextView tvMore, TextView tvPolicy, TextView tvRate, TextView tvShare) {
        this.root = root;
        this.imgFlag = imgFlag;
        this.nativeAds = nativeAds;
        this.tvGeneral = tvGeneral;
        this.tvLanguage = tvLanguage;
        this.tvMore = tvMore;
        this.tvPolicy = tvPolicy;
        this.tvRate = tvRate;
        this.tvShare = tvShare;
    }

    /**
     * Declaring ConstraintLayout narrows ViewBinding's View return type, so callers get the layout
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
