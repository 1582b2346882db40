/*
 * Inflates the permission screen's native ad layout and keeps its root as a NativeAdView; the cast
 * throws if the layout's root is another type. The private constructor leaves inflate as the only
 * entry. The view has no parent until the caller attaches it.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.evsano.photomixer.R;

/** View binding of layout ad_native_permission. */
public final class AdNativePermissionBinding implements ViewBinding {
    private final NativeAdView rootView;

    private AdNativePermissionBinding(NativeAdView rootView) {
        this.rootView = rootView;
    }

    public static AdNativePermissionBinding inflate(LayoutInflater inflater) {
        return new AdNativePermissionBinding((NativeAdView) inflater.inflate(R.layout.ad_native_permission, null, false));
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
