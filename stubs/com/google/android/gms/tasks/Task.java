package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task, a small real implementation (an added OnCompleteListener
 * runs on the main thread).
 */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    final void finish(T value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    final void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    /** Completes target as source completed. */
    static <R> void forward(Task<R> source, TaskCompletionSource<R> target) {
        source.whenComplete(() -> {
            if (source.exception == null) {
                target.setResult(source.result);
            } else {
                target.setException(source.exception);
            }
        });
    }

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Before completion this returns null, unlike Play services, which throws
     * IllegalStateException; a failure comes wrapped in a plain RuntimeException, not
     * RuntimeExecutionException.
     */
    public final synchronized T getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    @SuppressWarnings("unchecked")
    public final <R> Task<R> continueWithTask(Executor executor, Continuation continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                forward((Task<R>) continuation.then(this), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.a;
    }

    @SuppressWarnings("unchecked")
    public final <R> Task<R> continueWith(Executor executor, Continuation continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.setResult((R) continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.a;
    }

    @SuppressWarnings("unchecked")
    public final <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenComplete(() -> executor.execute(() -> {
            if (exception != null) {
                next.setException(exception);
                return;
            }
            try {
                forward((Task<R>) continuation.then(result), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.a;
    }

    /**
     * The activity is ignored in this stub, unlike Play services, which removes the listener when
     * that activity stops.
     */
    public final Task<T> addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        whenComplete(() -> main.post(() -> listener.onComplete(this)));
        return this;
    }
}
