/*
 * Wraps a card view that the caller has already built as the ViewBinding for the home native ad
 * layout. There is no inflate here, so the card must come from outside.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout ad_native_admob_home. */
public final class AdNativeAdmobHomeBinding implements ViewBinding {
    private final CardView rootView;

    public AdNativeAdmobHomeBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
