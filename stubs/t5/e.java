package t5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.f00;

/** Stand-in for Google Mobile Ads' AdLoader (obfuscated t5.e) and its Builder: a load delivers one native ad on the main looper. No network. */
public final class e {
    public final Context context;
    public final a6.i0_2 c;

    public e(Context context, a6.i0_2 delegate) {
        this.context = context;
        this.c = delegate;
    }

    /** loadAd */
    public final void a(f_2 request) {
        c.loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            c.loading = false;
            if (c.nativeAdListener != null) {
                c.nativeAdListener.a.a(new f00());
            }
            if (c.adListener != null) {
                c.adListener.a.d();
            }
        });
    }

    public static final class a_2 {
        public final Context context;
        public final String adUnitId;
        public final a6.i0_2 b = new a6.i0_2();

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** build */
        public final e a() {
            return new e(context, b);
        }
    }
}
