/*
 * Presents a card view that the caller inflates as the ViewBinding for the share-image native ad
 * layout. Nothing is looked up or inflated here.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout ad_native_admob_share_image. */
public final class AdNativeAdmobShareImageBinding implements ViewBinding {
    private final CardView rootView;

    public AdNativeAdmobShareImageBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
