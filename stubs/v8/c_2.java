package v8;

/** Stand-in for the consent SDK's ConsentInformation (obfuscated v8.c_2) and its update listeners. */
public interface c_2 {
    /** OnConsentInfoUpdateFailureListener */
    interface a_2 {
        void a(e formError);
    }

    /** OnConsentInfoUpdateSuccessListener */
    interface b_2 {
        void onConsentInfoUpdateSuccess();
    }
}
