package com.google.android.ump;

/** Stand-in for the consent SDK's FormError: a the code, b the message. */
public final class FormError {
    public final int a;
    public final String b;

    public FormError(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
