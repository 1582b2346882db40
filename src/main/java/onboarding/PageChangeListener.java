/*
 * Reacts to intro pager page changes by storing the position in the activity and labelling the
 * next button start on the last page and next on the others. When page 1 is selected and the
 * remote config flag is_show_native_intro_full is true, it puts a new IntroAdsFragment into the
 * activity's ad container.
 */
package onboarding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.intro.IntroActivity;

import config.RemoteConfig;

import types.ItemTypes;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final IntroActivity activity;

    public PageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.currentPosition = position;
        // The last index is the length minus one; with three page types, position 2 gets tv_start.
        if (position == ItemTypes.values(2).length - 1) {
            activity.binding.btnNext.setText(R.string.tv_start);
        } else {
            activity.binding.btnNext.setText(R.string.tv_next);
        }
        // Every time page 1 is selected, a new ad fragment is created and replaces the one already
        // in the container.
        if (position == 1) {
            if (RemoteConfig.getInstance().getBoolean("is_show_native_intro_full")) {
                IntroAdsFragment nativeAdsFragment = new IntroAdsFragment();

                // Start a new FragmentTransaction for the adsFragment
                androidx.fragment.app.FragmentTransaction transaction =
                        activity.getSupportFragmentManager().beginTransaction();

                // Replace the fragment in the container with the adsFragment
                if (((FrameLayout) activity.binding.adContainer).getId() != View.NO_ID) {
                    int containerId = ((FrameLayout) activity.binding.adContainer).getId();
                    // NO_ID is -1, so an ID of 0 gets past the check above and is rejected here.
                    if (containerId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    // operation 2 replaces the container's content
                    transaction.replace(containerId, nativeAdsFragment);
                }

                // commits the transaction
                transaction.commit();
            }
        }
    }
}
