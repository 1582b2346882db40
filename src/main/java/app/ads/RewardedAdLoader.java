/*
 * Preloads one rewarded ad and keeps it in rewardedAd until it is shown. loadRewardedAd skips the
 * request once the shared click counter reaches the remote limit; otherwise the load callback
 * stores the ad on success and clears the field on failure. RewardedEventListener clears the field
 * and calls loadRewardedAd again after each dismissal, then grants the reward through callback.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import android.content.Context;
import android.util.Log;

import com.zenlavo.evsano.photomixer.R;

import config.RemoteConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class RewardedAdLoader {

    /**
     * Has no methods; RewardedEventListener casts it to RewardAdCallback to grant the reward.
     */
    public interface RewardedCallback {
    }

    /**
     * When non-null, a reward is granted after each dismissal; null grants none.
     */
    public RewardedCallback callback;

    public static final class RewardedLoaderHolder {
        public static final RewardedAdLoader INSTANCE = new RewardedAdLoader();
    }

    /**
     * Null until a load succeeds, and null again after a failed load, a dismissal or a failed
     * show.
     */
    public RewardedAd rewardedAd;

    /**
     * Simple class name taken through Kotlin reflection; RewardedEventListener uses it as its log
     * tag as well.
     */
    public static final String TAG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RewardedAdLoader.class).getSimpleName();

    public final void loadRewardedAd(Context context) {
        // Unlike the native loader, this checks only the click limit, not is_enable_ads or the
        // activity state.
        if (context.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0)
                >= RemoteConfig.getInstance().getLong("number_click_ads_to_limit")) {
            return;
        }
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        final String adUnitId = context.getString(R.string.id_admob_rewarded);
        Log.d(TAG, "loadRewardedVideo: ");
        // The load runs asynchronously: this call returns at once, and rewardedAd keeps its old
        // value until a callback runs.
        RewardedAd.load(context, adUnitId, adRequest, new AdLoadCallback() {
            @Override
            public final void onAdLoaded(Object obj) {
                // The callback receives the ad as Object, so it is cast back to RewardedAd.
                RewardedAd rewardedAd = (RewardedAd) obj;
                Log.d(TAG, "Ad was loaded.");
                RewardedAdLoader.this.rewardedAd = rewardedAd;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "asdasdasda: " + loadAdError);
                RewardedAdLoader.this.rewardedAd = null;
            }
        });
    }
}
