/*
 * Runs after the consent form is dismissed, or when no form was needed. It logs any form error. It
 * then initializes ads with both flags true, but only if the consent information allows ad
 * requests. When requests are not allowed, nothing further happens here, and onConsentLoaded is
 * not handed on.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.app.Application;
import android.util.Log;

import i7.h1_2;

public final class ConsentUpdateSuccessListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInformation;
    public final InterstitialAdManager owner;
    public final Application application;
    public final kotlin.jvm.functions.Function1 onConsentLoaded;


    public ConsentUpdateSuccessListener(ConsentInformation consentInformation, InterstitialAdManager owner, Application application, kotlin.jvm.functions.Function1 onConsentLoaded) {
        this.consentInformation = consentInformation;
        this.owner = owner;
        this.application = application;
        this.onConsentLoaded = onConsentLoaded;
    }

    @Override
    public final void onConsentFormDismissed(FormError consentError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "$application");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConsentLoaded, "$onConsentLoaded");

        // A null error means the form closed normally; either way the code goes on to the
        // permission check.
        if (consentError != null) {
            String it = consentError.a + ": " + consentError.b;
            Log.w(InterstitialAdManager.TAG, it);
        }

        // The cast holds because ConsentFlowCallback builds this listener from an h1_2 instance.
        if (((h1_2) consentInformation).canRequestAds()) {
            owner.initialize(application, true, true, onConsentLoaded);
        }
    }
}
