/*
 * Turns an owner object and a payload into one of two callbacks, reading both fields as different
 * types depending on which method runs. As an interstitial-dismiss listener it reads them as a
 * HomeFragment and a drawable id and opens the exposure screen. As the other callback it reads
 * them as a k_2 and a map of names to integers.
 */
package home;

import android.content.Intent;

import app.ads.InterstitialAdManager;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;

import o5.k_2;

import java.io.Serializable;
import java.util.Map;

public final class ExposureResultHandler implements InterstitialAdManager.DismissListener, q5.b_2.a_2 {
    public final Object owner;
    public final Object payload;

    public ExposureResultHandler(Object owner, Serializable payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onFinish() {
        HomeFragment fragment = (HomeFragment) owner;
        Integer drawableId = (Integer) payload;
        int flag = HomeFragment.DEFAULT_FLAG;

        Intent intent = new Intent(fragment.requireContext(), (Class<?>) ExclusiveBlender_ExposureActivity.class);
        // Both static fields are written before startActivity, so they already hold the tapped
        // drawable and a cleared selection flag when the exposure activity is launched.
        ExclusiveBlender_BackgroundActivity.defaultBackgroundRes = drawableId;
        ExclusiveBlender_BackgroundActivity.hasSelectedImage = false;
        fragment.startActivity(intent);
    }

    /**
     * Passes each map entry to logger.i.i with the entry's value, INVALID_PAYLOD and the key, then
     * returns null. An empty map makes no calls, and a null value throws on intValue.
     */
    @Override
    public final Object e() {
        k_2 logger = (k_2) owner;
        Map<String, Integer> map = (Map) payload;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            logger.i.i(entry.getValue().intValue(), l5.c_2.a_2.INVALID_PAYLOD, entry.getKey());
        }
        return null;
    }
}
