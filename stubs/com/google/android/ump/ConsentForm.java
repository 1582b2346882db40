package com.google.android.ump;

/** Stand-in for the consent SDK's ConsentForm: only its dismissed listener; the error is null on success. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
