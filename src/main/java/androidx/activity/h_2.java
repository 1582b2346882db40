package androidx.activity;

import android.view.View;

import onboarding.IntroAdsFragment;

/**
 * Posted by IntroAdsFragment (kind 1): once the ad has had its time to load, the "showing ads"
 * overlay goes, unless the page is already gone.
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final IntroAdsFragment fragment;

    public h_2(int kind, IntroAdsFragment fragment) {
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
