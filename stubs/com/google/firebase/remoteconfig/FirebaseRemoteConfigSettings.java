package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings with its Builder; a the minimum fetch interval in seconds. */
public final class FirebaseRemoteConfigSettings {
    public final long a;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.a = builder.a;
    }

    public static final class Builder {
        public long a = com.google.firebase.remoteconfig.internal.b_2.i;
    }
}
