/*
 * Reacts to the rate dialog's rating bar by swapping the static image for a Lottie animation and
 * rewriting the title, message and action text to match the score. The action button's click
 * listener is replaced each time, so its action follows the latest rating.
 */
package app.evsano.util;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.zenlavo.evsano.photomixer.R;

import actions.ContextRunnable;

import app.language.LanguageClickListener;

import databinding.DialogRateAppBinding;

public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final DialogRateAppBinding binding;
    public final Context context;
    public final AlertDialog dialog;

    public RatingListener(DialogRateAppBinding binding, Context context, AlertDialog dialog) {
        this.binding = binding;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        DialogRateAppBinding binding = this.binding;
        Context context = this.context;

        // INVISIBLE keeps the image's space in the layout, so the dialog does not resize when the
        // animation appears.
        binding.imgView.setVisibility(View.INVISIBLE);
        binding.lottie.setVisibility(View.VISIBLE);

        @RawRes int rawResNew;
        @StringRes int tvTitle;
        @StringRes int tvContent;
        @StringRes int tvPositive;
        Runnable runnable;

        // Bands: below 4 is bad, 4 up to but not including 5 is good, and 5 is excellent; for
        // example, 3.5 stars gives the sad animation and the feedback email action, while 4.5
        // gives the store page.
        if (rating < 4) {
            rawResNew = R.raw.anim_sad;
            tvTitle = R.string.tv_title_rate_app_bad;
            tvContent = R.string.tv_message_rate_app_bad;
            tvPositive = R.string.tv_rate_app_bad;
            runnable = new FeedbackEmailAction(1, context);

        } else if (rating < 5) {
            rawResNew = R.raw.anim_smile;
            tvTitle = R.string.tv_title_rate_app_good;
            tvContent = R.string.tv_message_rate_app_good;
            tvPositive = R.string.tv_rate_app_good;
            runnable = () -> AppHelper.openStorePage(context);

        } else {
            rawResNew = R.raw.anim_love;
            tvTitle = R.string.tv_title_rate_app_excellent;
            tvContent = R.string.tv_message_rate_app_excellent;
            // The excellent band reuses the good band's button label.
            tvPositive = R.string.tv_rate_app_good;
            runnable = new ContextRunnable(context, 1);
        }

        binding.lottie.setAnimation(rawResNew);
        binding.tvTitle.setText(tvTitle);
        binding.tvMessage.setText(tvContent);
        binding.tvRateUs.setText(tvPositive);
        binding.tvRateUs.setOnClickListener(new LanguageClickListener(runnable, 1, dialog));

        binding.lottie.playAnimation();
    }
}
