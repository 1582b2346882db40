package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the loaded app open ad and the listener notified when it is dismissed.
 */
public final class AppOpenAdHolder {

    public static final String TAG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppOpenAdHolder.class).getSimpleName();

    public static final class InstanceHolder {
        public static final AppOpenAdHolder INSTANCE = new AppOpenAdHolder();
    }

    /** Notified when the shown ad is dismissed. */
    public interface FullScreenListener {

    }

    /**
     * Null when no ad is loaded; cleared after dismissal, failed show or failed load.
     */
    public InterstitialAd appOpenAd;
    public FullScreenListener listener;
}
