package onboarding;

import android.view.View;

/**
 * Posted by IntroAdsFragment (kind 1): once the ad has had its time to load, the "showing ads"
 * overlay goes, unless the page is already gone.
 */
public final class HideAdProgressAction implements Runnable {
    public final int kind;
    public final IntroAdsFragment fragment;

    public HideAdProgressAction(int kind, IntroAdsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.binding.groupProgress.setVisibility(View.GONE);
        }
    }
}
