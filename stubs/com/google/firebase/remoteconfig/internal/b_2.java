package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated b_2): c executor, e fetched
 * cache, g metadata, h custom headers; i the default minimum fetch interval, j the backoff minutes.
 */
public final class b_2 {
    public static final long i = 43200L;
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};
    public final Executor c;
    public final ja.e e;
    public final c_2 g;
    public final Map<String, String> h = new HashMap<>();

    public b_2(Executor executor, ja.e fetchedCache, c_2 metadata) {
        this.c = executor;
        this.e = fetchedCache;
        this.g = metadata;
    }

    /** Stand-in for the FetchResponse. */
    public static final class a_2 {
        public static final int BACKEND_HAS_NO_UPDATES = 1;
        public final Date fetchTime;
        public final int status;
        public final ja.f_2 configs;

        public a_2(Date fetchTime, int status, ja.f_2 configs) {
            this.fetchTime = fetchTime;
            this.status = status;
            this.configs = configs;
        }
    }
}
