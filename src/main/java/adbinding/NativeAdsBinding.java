/*
 * Binds the native ad slot by looking up native_ad_container inside the given view, which must
 * itself be a FrameLayout.
 */
package adbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlavo.evsano.photomixer.R;

/**
 * Binding of the native ad slot (native_ads): the slot itself and its ad container.
 */
public final class NativeAdsBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;

    public NativeAdsBinding(FrameLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    public static NativeAdsBinding bind(View view) {
        FrameLayout container = view.findViewById(R.id.native_ad_container);
        // A layout without the container fails here, with the container's resource name in the
        // message, instead of failing later on a null reference.
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_container)));
        }
        return new NativeAdsBinding((FrameLayout) view, container);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
