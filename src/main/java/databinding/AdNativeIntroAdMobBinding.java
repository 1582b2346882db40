/*
 * Inflates the intro native ad layout and keeps its root, which must be a NativeAdView or the cast
 * in inflate throws. The constructor is private, so inflate is the only way to build one. The view
 * is made without a parent and stays unattached until the caller adds it.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.evsano.photomixer.R;

/** View binding of layout ad_native_intro_ad_mob. */
public final class AdNativeIntroAdMobBinding implements ViewBinding {
    private final NativeAdView rootView;

    private AdNativeIntroAdMobBinding(NativeAdView rootView) {
        this.rootView = rootView;
    }

    public static AdNativeIntroAdMobBinding inflate(LayoutInflater inflater) {
        return new AdNativeIntroAdMobBinding((NativeAdView) inflater.inflate(R.layout.ad_native_intro_ad_mob, null, false));
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
