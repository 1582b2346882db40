package app.consent;

/** Stand-in for the consent SDK's FormError: the error's message. */
public final class FormError {
    public final String message;

    public FormError(String message) {
        this.message = message;
    }
}
