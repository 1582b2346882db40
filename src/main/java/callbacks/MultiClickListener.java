package callbacks;

import android.view.View;

import app.ads.InterstitialAdManager;
import app.callbacks.NavigationHandler;
import home.HomeFragment;

/**
 * Home's blend button: with the storage permission held, the blend screen opens after an
 * interstitial; otherwise the permission is asked for, and a grant continues in HomeFragment.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        HomeFragment fragment = (HomeFragment) target;
        if (fragment.hasStoragePermission()) {
            InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(fragment.requireActivity(), new NavigationHandler(1, fragment));
        } else {
            fragment.requestStoragePermission(3106);
        }
    }
}
