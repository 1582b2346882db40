package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException. */
public final class FirebaseRemoteConfigServerException extends Exception {
    public final int httpStatusCode;

    /**
     * The code argument is dropped, unlike Firebase, whose getCode returns it.
     */
    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }
}
