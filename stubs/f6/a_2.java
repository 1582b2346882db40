package f6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.k20;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (obfuscated f6.a_2): b load, c
 * setFullScreenContentCallback, e show. A load answers with an ad on the main looper; show reports
 * shown, then dismissed on the main looper, as if the user closed the ad. No network.
 */
public final class a_2 {
    public k20 callback;

    public static void b(Context context, String adUnitId, t5.f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.g(new a_2()));
    }

    public final void c(k20 callback) {
        this.callback = callback;
    }

    public final void e(Activity activity) {
        final k20 cb = callback;
        if (cb != null) {
            cb.h();
            cb.f();
            new Handler(Looper.getMainLooper()).post(cb::c);
        }
    }
}
