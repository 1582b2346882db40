package com.google.android.ump;

/** Stand-in for the consent SDK's ConsentInformation and its update listeners. */
public interface ConsentInformation {
    /** OnConsentInfoUpdateFailureListener */
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /** OnConsentInfoUpdateSuccessListener */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
