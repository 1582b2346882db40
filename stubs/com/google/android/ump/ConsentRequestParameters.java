package com.google.android.ump;

/** Stand-in for the consent SDK's ConsentRequestParameters and its Builder; a is tagForUnderAgeOfConsent. */
public final class ConsentRequestParameters {
    public final boolean a;

    public ConsentRequestParameters(Builder builder) {
        this.a = builder.a;
    }

    public static final class Builder {
        public boolean a;
    }
}
