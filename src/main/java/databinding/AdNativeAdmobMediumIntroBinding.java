/*
 * Lets a caller-built CardView stand as the ViewBinding of the medium intro native ad layout.
 * getRoot returns the same card that was passed in.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout ad_native_admob_medium_intro. */
public final class AdNativeAdmobMediumIntroBinding implements ViewBinding {
    private final CardView rootView;

    public AdNativeAdmobMediumIntroBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
