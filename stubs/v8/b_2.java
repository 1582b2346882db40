package v8;

/** Stand-in for the consent SDK's OnConsentFormDismissedListener (obfuscated v8.b_2); the error is null on success. */
public interface b_2 {
    void a(e formError);
}
