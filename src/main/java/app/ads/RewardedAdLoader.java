package app.ads;

import android.content.Context;
import android.util.Log;

import com.zenlavo.evsano.photomixer.R;

import config.RemoteConfig;
import t5.f_2;
import t5.k_2;

/**
 * Keeps at most one loaded rewarded ad. rewardedAd is null when none is ready.
 */
public final class RewardedAdLoader {

    /**
     * Implementations must be RewardAdCallback, because RewardedEventListener casts callback to
     * it.
     */
    public interface RewardedCallback {
    }

    public RewardedCallback callback;

    public static final class RewardedLoaderHolder {
        public static final RewardedAdLoader INSTANCE = new RewardedAdLoader();
    }

    public n6.b_2 rewardedAd;

    public static final String TAG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RewardedAdLoader.class).getSimpleName();

    /**
     * Only the click limit is checked here, not is_enable_ads. rewardedAd is set later in the
     * callback, not by the time this returns.
     */
    public final void loadRewardedAd(Context context) {
        if (context.getSharedPreferences("Ads_Open", 0).getInt("number_click_ads_to_limit", 0)
                >= RemoteConfig.getInstance().getLong("number_click_ads_to_limit")) {
            return;
        }
        f_2 adRequest = new f_2(new f_2.a_2());

        final String adUnitId = context.getString(R.string.id_admob_rewarded);
        Log.d(TAG, "loadRewardedVideo: ");
        n6.b_2.b(context, adUnitId, adRequest, new f6.b_2() {
            @Override
            public final void g(Object obj) {
                n6.b_2 rewardedAd = (n6.b_2) obj;
                Log.d(TAG, "Ad was loaded.");
                RewardedAdLoader.this.rewardedAd = rewardedAd;
            }

            @Override
            public final void d(k_2 loadAdError) {
                Log.d(TAG, "asdasdasda: " + loadAdError);
                // Cleared on failure so an earlier ad is not kept after a failed reload.
                RewardedAdLoader.this.rewardedAd = null;
            }
        });
    }
}
