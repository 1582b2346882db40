package com.google.android.ump;

import android.content.Context;

/** Stand-in for the consent SDK's ConsentDebugSettings and its Builder. */
public final class ConsentDebugSettings {
    public static final class Builder {
        public Builder(Context context) {
        }

        public final ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
