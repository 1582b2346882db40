package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' request runner (obfuscated yi1): f.c hears of each request's end. */
public final class yi1 {
    public final Stage f;

    public yi1(Listener listener) {
        this.f = new Stage(listener);
    }

    public static final class Stage {
        public final Listener c;

        Stage(Listener c) {
            this.c = c;
        }
    }

    public interface Listener {
        void T0(si1 request, Throwable error);

        void B0(si1 request);
    }
}
