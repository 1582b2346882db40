package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdError. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Omits the real AdError's Domain and Cause.
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\" }";
    }
}
