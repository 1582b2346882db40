package n6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.k20;

/**
 * Stand-in for Google Mobile Ads' RewardedAd (obfuscated n6.b_2): b load. A load answers with an ad
 * on the main looper; show reports shown, then dismissed on the main looper, as if the user watched
 * and closed the ad. No network.
 */
public final class b_2 {
    public k20 callback;

    public static void b(Context context, String adUnitId, t5.f_2 request, f6.b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.g(new b_2()));
    }

    public final void setContentCallback(k20 callback) {
        this.callback = callback;
    }

    /** The app grants its reward on dismissal; the earned-reward listener gets no separate call here. */
    public final void show(Activity activity, Object onUserEarnedReward) {
        final k20 cb = callback;
        if (cb != null) {
            cb.h();
            cb.f();
            new Handler(Looper.getMainLooper()).post(cb::c);
        }
    }
}
