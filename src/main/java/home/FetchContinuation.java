/*
 * Holds two untyped fields that serve either of two callbacks. In then() they are a remote-config
 * client and a Task that yields an HttpURLConnection. The connection is opened and its response
 * code read, and on HTTP 200 the client's k(connection).c() is run. Every exit path, whether
 * normal, IOException or any other Throwable, closes the connection through b, passes false to i,
 * and then sends the client either to h or to g with a server exception. In onFinish() the fields
 * are a HomeFragment and an Intent, and the intent is started once an interstitial closes.
 */
package home;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import android.content.Intent;
import android.util.Log;

import app.ads.InterstitialAdManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchContinuation implements InterstitialAdManager.DismissListener, Continuation {
    public final Object handler;
    public final Object task;

    public FetchContinuation(Object handler, Object task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final Object then(Task completedTask) {
        // The fields are cast here to the client and to the task whose result is the connection.
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) handler;
        Task connectionTask = (Task) task;
        int[] values = com.google.firebase.remoteconfig.internal.d_2.p;

        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // A failed task is rethrown as an IOException, so it takes the same recovery path as a
            // failure inside getResponseCode.
            if (connectionTask.isSuccessful()) {
                client.i(true);
                connection = (HttpURLConnection) connectionTask.getResult();
                responseCode = Integer.valueOf(connection.getResponseCode());
                if (responseCode.intValue() == 200) {
                    // The write to c is made while holding the client's monitor.
                    synchronized (client) {
                        client.c = 8;
                    }
                    client.o.e(0, com.google.firebase.remoteconfig.internal.c_2.f);
                    // Only a 200 response runs this call. Any other code falls through to the
                    // shared tail after the try.
                    client.k(connection).c();
                }
            } else {
                Exception error = connectionTask.getException();
                throw new IOException(error);
            }
        } catch (IOException e) {
            // Returning a completed null task lets the continuation chain go on after the failure
            // has been handled.
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
            com.google.firebase.remoteconfig.internal.d_2.b(connection);
            client.i(false);
            // A null responseCode means no response was read, and it counts as retryable. For
            // example, if the task failed, canRetry is true, so l gets the current time and h is
            // called. With a 403 that d rejects, the message becomes f applied to the error
            // stream, and g receives a server exception with code 403.
            boolean canRetry = responseCode == null || com.google.firebase.remoteconfig.internal.d_2.d(responseCode);
            if (canRetry) {
                client.l(new Date(System.currentTimeMillis()));
            }
            // A 200 goes to h even when d returns false, so only non-200 codes that d rejects
            // reach g.
            if (canRetry || responseCode.intValue() == 200) {
                client.h();
            } else {
                int statusCode = responseCode.intValue();
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                if (statusCode == 403) {
                    message = com.google.firebase.remoteconfig.internal.d_2.f(connection.getErrorStream());
                }
                client.g(new FirebaseRemoteConfigServerException(statusCode, message, 0));
            }
            return Tasks.forResult(null);
        } catch (Throwable t) {
            com.google.firebase.remoteconfig.internal.d_2.b(connection);
            client.i(false);
            boolean canRetry = responseCode == null || com.google.firebase.remoteconfig.internal.d_2.d(responseCode);
            if (canRetry) {
                client.l(new Date(System.currentTimeMillis()));
            }
            if (canRetry || responseCode.intValue() == 200) {
                client.h();
            } else {
                int statusCode = responseCode.intValue();
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                if (statusCode == 403) {
                    message = com.google.firebase.remoteconfig.internal.d_2.f(connection.getErrorStream());
                }
                client.g(new FirebaseRemoteConfigServerException(statusCode, message, 0));
            }
            throw t;
        }
        // This is reached only after getResponseCode has returned, so responseCode is non-null
        // here and needs no null check.
        com.google.firebase.remoteconfig.internal.d_2.b(connection);
        client.i(false);
        boolean canRetry = com.google.firebase.remoteconfig.internal.d_2.d(responseCode);
        if (canRetry) {
            client.l(new Date(System.currentTimeMillis()));
        }
        if (canRetry || responseCode.intValue() == 200) {
            client.h();
        } else {
            int statusCode = responseCode.intValue();
            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
            if (statusCode == 403) {
                message = com.google.firebase.remoteconfig.internal.d_2.f(connection.getErrorStream());
            }
            client.g(new FirebaseRemoteConfigServerException(statusCode, message, 0));
        }
        return Tasks.forResult(null);
    }

    @Override
    public final void onFinish() {
        // The intent is built by HomeFragment after a picked image, so the crop screen starts only
        // after the interstitial closes.
        HomeFragment fragment = (HomeFragment) handler;
        Intent intent = (Intent) task;

        fragment.startActivity(intent);
    }

}
