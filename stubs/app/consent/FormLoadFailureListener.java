package app.consent;

/** Stand-in for the consent SDK's listener told when a consent form fails to load. */
public interface FormLoadFailureListener {

    void onFormLoadFailed(FormError formError);
}
