package com.google.firebase.remoteconfig.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's real-time client (obfuscated d_2): there is no real-time
 * server here, so nothing starts it. c the retries left, o the metadata; i marks a running
 * connection, k opens the update stream, l records a backoff, h retries, g reports an error.
 */
public final class d_2 {
    public static final int[] p = {408, 429, 502, 503, 504};
    public int c;
    public final c_2 o;
    private boolean running;

    public d_2(c_2 metadata) {
        this.o = metadata;
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean d(int code) {
        for (int retryable : p) {
            if (retryable == code) {
                return true;
            }
        }
        return false;
    }

    public static String f(InputStream stream) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line);
            }
        } catch (IOException | RuntimeException e) {
            return "Unable to connect to the server, access is forbidden.";
        }
        return text.toString();
    }

    public final synchronized void i(boolean running) {
        this.running = running;
    }

    public final Stream k(HttpURLConnection connection) {
        return new Stream();
    }

    public final void l(Date now) {
        o.e(c, now);
    }

    public final void h() {
    }

    public final void g(Exception error) {
    }

    /** The update stream: c starts listening. */
    public static final class Stream {
        public final void c() {
        }
    }
}
