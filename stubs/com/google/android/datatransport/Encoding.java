package com.google.android.datatransport;

/** Stand-in for Google DataTransport's Encoding. */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
