/*
 * Holds the eight views of the rate-app dialog layout. The code that inflates the layout passes
 * all of them to the constructor, and nothing is looked up here. The public final fields let
 * callers reach the rating bar, the animation view, the image and the four text views directly.
 * getRoot returns the ConstraintLayout they all hang from.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of dialog_rate_app, built by AppHelper.showRateAppDialog.
 */
public final class DialogRateAppBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgView;
    public final LottieAnimationView lottie;
    public final RatingBar ratingBar;
    public final TextView tvMaybe;
    public final TextView tvMessage;
    public final TextView tvRateUs;
    public final TextView tvTitle;

    public DialogRateAppBinding(ConstraintLayout root, ImageView imgView, LottieAnimationView lottie, RatingBar ratingBar,
            TextView tvMaybe, TextView tvMessage, TextView tvRateUs, TextView tvTitle) {
        this.root = root;
        this.imgView = imgView;
        this.lottie = lottie;
        this.ratingBar = ratingBar;
        this.tvMaybe = tvMaybe;
        this.tvMessage = tvMessage;
        this.tvRateUs = tvRateUs;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
