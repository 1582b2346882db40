package app.ads;

import android.app.Application;
import android.util.Log;

import app.callbacks.SplashAdCallback;

/**
 * When the consent update fails, logs the error code and message and still initializes ads, with
 * both flags false.
 */
public final class ConsentUpdateFailureListener implements v8.c_2.a_2 {
    public final InterstitialAdManager owner;
    public final Application application;
    public final lb.l_2 onConsentLoaded;

    public ConsentUpdateFailureListener(InterstitialAdManager owner, Application application, SplashAdCallback onConsentLoaded) {
        this.owner = owner;
        this.application = application;
        this.onConsentLoaded = onConsentLoaded;
    }

    public final void a(v8.e consentError) {
        mb.h_2.e(owner, "this$0");
        mb.h_2.e(application, "$application");
        mb.h_2.e(onConsentLoaded, "$onConsentLoaded");
        String it = consentError.a + ": " + consentError.b;
        // Logged as a warning only; the flow continues below.
        Log.w(InterstitialAdManager.TAG, it);
        owner.initialize(application, false, false, onConsentLoaded);
    }
}
