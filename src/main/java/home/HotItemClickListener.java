/*
 * Handles a tap on a hot background by showing an interstitial, with ExposureResultHandler opening
 * the exposure screen with the tapped drawable id once the ad is dismissed.
 */
package home;

import android.util.Pair;
import android.view.View;

import app.ads.InterstitialAdManager;

public final class HotItemClickListener implements View.OnClickListener {

    public final HotBackgroundAdapter adapter;
    public final Pair item;

    public HotItemClickListener(HotBackgroundAdapter adapter, Pair item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        HotBackgroundAdapter adapter = this.adapter;
        Pair item = this.item;
        Integer drawableId = (Integer) item.first;
        HotItemCallback callback = adapter.callback;
        // The cast requires the adapter to be built with a HomeFragment. requireActivity then
        // throws if that fragment is detached.
        HomeFragment homeFragment = (HomeFragment) callback;
        String str = InterstitialAdManager.TAG;
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(homeFragment.requireActivity(), new ExposureResultHandler(homeFragment, drawableId));
    }
}
