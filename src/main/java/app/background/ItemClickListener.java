/*
 * Handles a tap on one background item. For a locked entry, it builds and shows a reward dialog
 * from dialog_reward_background, wiring the close icon to DialogDismissListener and the view with
 * id view to RewardClickListener. For an unlocked entry, it applies the background at once.
 * Applying means storing itemId in ExclusiveBlender_BackgroundActivity's static fields, logging a
 * select_content event, and then either calling requestAds on the fragment or showing an
 * interstitial on the activity. RewardAdCallback and RewardClickListener repeat these same apply
 * steps.
 */
package app.background;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.ads.InterstitialAdManager;
import app.callbacks.MultiCallback;
import views.ViewFinder;
import background.ui.BackgroundFragment;
import background.ui.CategorySelectListener;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;
    /**
     * Drawable resource id of the tapped item; it is also logged as item_id.
     */
    public final int itemId;


    @Override
    public final void onClick(View view) {
        BackgroundAdapter bA = adapter;
        // second is the locked flag; unboxing it throws NullPointerException if the Boolean is
        // null.
        if (bA.items.get(position).second) {
            // Locked background: offer a rewarded ad in a dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(bA.activity);
            AlertDialog dialog = builder.create();
            final View view2 = bA.activity.getLayoutInflater().inflate(R.layout.dialog_reward_background, (ViewGroup) null, false);
            // missingId is moved forward before each lookup, so the exception names the first
            // child not found.
            int missingId = R.id.imgClose;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imgClose, view2);
            if (imageView != null) {
                missingId = R.id.lottie;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lottie, view2);
                if (lottieAnimationView != null) {
                    missingId = R.id.tvMessage;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tvMessage, view2);
                    if (textView != null) {
                        missingId = R.id.tvOpenReward;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvOpenReward, view2);
                        if (textView2 != null) {
                            missingId = R.id.view;
                            View openRewardView = ViewFinder.findChildViewById(R.id.view, view2);
                            if (openRewardView != null) {
                                CardView root = (CardView) view2;
                                // Feature 1 is Window.FEATURE_NO_TITLE; it is requested before
                                // setView and show.
                                dialog.requestWindowFeature(1);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // A transparent window background leaves only the CardView
                                    // visible.
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                }
                                dialog.setView(root);
                                dialog.show();
                                // Listeners are attached after show; both hold the dialog, so
                                // either path can dismiss it.
                                imageView.setOnClickListener(new DialogDismissListener(0, dialog));
                                // Gets the adapter, itemId and dialog so it can apply the
                                // background and close the dialog after the reward step.
                                openRewardView.setOnClickListener(new RewardClickListener(bA, itemId, dialog));
                                return;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
        } else {
            ExclusiveBlender_BackgroundActivity.defaultBackgroundRes = itemId;
            // hasSelectedImage is cleared together with setting the preset resource id.
            ExclusiveBlender_BackgroundActivity.hasSelectedImage = false;
            Bundle bundle = new Bundle();
            // The resource id is logged as its decimal string form.
            bundle.putString("item_id", String.valueOf(ExclusiveBlender_BackgroundActivity.defaultBackgroundRes));
            bundle.putString("content_type", "background");
            bA.analytics.logEvent("select_content", bundle);
            CategorySelectListener categorySelectListener = bA.listener;
            // A listener exists only through the four-argument adapter constructor. It is cast to
            // BackgroundFragment, so any other CategorySelectListener throws ClassCastException.
            if (categorySelectListener != null) {
                ((BackgroundFragment) categorySelectListener).requestAds();
            } else {
                int i = 2;
                // With no listener, an interstitial is shown on the adapter's activity with
                // MultiCallback code 2 as its callback.
                InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(bA.activity, new MultiCallback(i, bA.activity));
            }
        }
    }

    public ItemClickListener(BackgroundAdapter backgroundAdapter, int i, int i2) {
        this.adapter = backgroundAdapter;
        this.position = i;
        this.itemId = i2;
    }

}
