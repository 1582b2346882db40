package t5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' AdView (obfuscated t5.h_2): a load reports loaded on the main looper. No network. */
public final class h_2 extends FrameLayout {
    public g_2 adSize;
    public String adUnitId;
    public d_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public final void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd */
    public final void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.d();
            }
        });
    }
}
