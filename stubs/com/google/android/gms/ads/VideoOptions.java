package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoOptions and its Builder. */
public final class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static final class Builder {
    }
}
