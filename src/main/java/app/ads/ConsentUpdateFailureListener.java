/*
 * Failure path of the consent information update. It logs the form error and still initializes ads
 * through the manager, with both flags false, so the app goes on without a consent result.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.app.Application;
import android.util.Log;

import app.callbacks.SplashAdCallback;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final InterstitialAdManager owner;
    public final Application application;
    public final kotlin.jvm.functions.Function1 onConsentLoaded;

    public ConsentUpdateFailureListener(InterstitialAdManager owner, Application application, SplashAdCallback onConsentLoaded) {
        this.owner = owner;
        this.application = application;
        this.onConsentLoaded = onConsentLoaded;
    }

    public final void onConsentInfoUpdateFailure(FormError consentError) {
        // These Kotlin checks throw before anything else runs if any captured value is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "$application");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConsentLoaded, "$onConsentLoaded");
        // The warning text joins the error's two fields with ": " between them.
        String it = consentError.a + ": " + consentError.b;
        Log.w(InterstitialAdManager.TAG, it);
        // The same callback is handed on as in the success path, so the caller is reached on both
        // paths.
        owner.initialize(application, false, false, onConsentLoaded);
    }
}
