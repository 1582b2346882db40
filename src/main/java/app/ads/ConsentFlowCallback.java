/*
 * First step of the consent flow. Once the consent information update succeeds, it asks the User
 * Messaging Platform to load and show the consent form if one is required. Handling of the form's
 * dismissal goes to a ConsentUpdateSuccessListener built from the same consent information,
 * manager, application and callback.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;

import android.app.Activity;
import android.app.Application;

import app.callbacks.SplashAdCallback;

import i7.h1_2;

public final class ConsentFlowCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final InterstitialAdManager owner;
    public final Application application;
    public final kotlin.jvm.functions.Function1 onConsentLoaded;

    /**
     * The h1_2 argument is stored as ConsentInformation, and ConsentUpdateSuccessListener later
     * casts it back to h1_2.
     */
    public ConsentFlowCallback(Activity activity, h1_2 consentInformation, InterstitialAdManager owner, Application application, SplashAdCallback onConsentLoaded) {
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.owner = owner;
        this.application = application;
        this.onConsentLoaded = onConsentLoaded;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        com.google.android.ump.UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new ConsentUpdateSuccessListener(consentInformation, owner, application, onConsentLoaded));
    }
}
