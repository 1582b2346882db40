/*
 * Unlike AdNativeIntroAdMobBinding, this class has no inflate method. The caller inflates the
 * NativeAdView itself and passes it to the public constructor, and getRoot returns that same view.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of layout ad_native_intro_ad_mob_full. */
public final class AdNativeIntroAdMobFullBinding implements ViewBinding {
    private final NativeAdView rootView;

    public AdNativeIntroAdMobFullBinding(NativeAdView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
