/*
 * Waits for the next global layout of a pager item and then loads a drawable resource into its
 * background image with Glide, removing itself afterwards so each registration triggers one load.
 */
package onboarding;

import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;

public final class ImageLoadOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final IntroPagerAdapter.IntroViewHolder holder;
    public final int drawableRes;

    public ImageLoadOnLayoutListener(IntroPagerAdapter.IntroViewHolder holder, int drawableRes) {
        this.holder = holder;
        this.drawableRes = drawableRes;
    }

    @Override
    public final void onGlobalLayout() {
        Glide.with(holder.binding.root).load(drawableRes).into(holder.binding.ivBg);
        // Unregistering right after the load stops later layout passes from loading the image
        // again.
        holder.binding.ivBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
