package p7;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task (obfuscated p7.i_2), a small real implementation: n isSuccessful,
 * k getResult, j getException, h continueWithTask, o onSuccessTask, b addOnCompleteListener (the
 * listener runs on the main thread).
 */
public class i_2<T> {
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
    static <R> void forward(i_2<R> source, j_2<R> target) {
        source.whenComplete(() -> {
            if (source.exception == null) {
                target.c(source.result);
            } else {
                target.b(source.exception);
            }
        });
    }

    public final synchronized boolean n() {
        return complete && exception == null;
    }

    public final synchronized T k() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public final synchronized Exception j() {
        return exception;
    }

    @SuppressWarnings("unchecked")
    public final <R> i_2<R> h(Executor executor, a_2 continuation) {
        j_2<R> next = new j_2<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                forward((i_2<R>) continuation.b(this), next);
            } catch (Exception e) {
                next.b(e);
            }
        }));
        return next.a;
    }

    @SuppressWarnings("unchecked")
    public final <R> i_2<R> continueWith(Executor executor, a_2 continuation) {
        j_2<R> next = new j_2<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.c((R) continuation.b(this));
            } catch (Exception e) {
                next.b(e);
            }
        }));
        return next.a;
    }

    @SuppressWarnings("unchecked")
    public final <R> i_2<R> o(Executor executor, h_2 continuation) {
        j_2<R> next = new j_2<>();
        whenComplete(() -> executor.execute(() -> {
            if (exception != null) {
                next.b(exception);
                return;
            }
            try {
                forward((i_2<R>) continuation.e(result), next);
            } catch (Exception e) {
                next.b(e);
            }
        }));
        return next.a;
    }

    public final i_2<T> b(Activity activity, d_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        whenComplete(() -> main.post(() -> listener.h(this)));
        return this;
    }
}
