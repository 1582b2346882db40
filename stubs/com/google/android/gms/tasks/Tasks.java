package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for Play services' Tasks. */
public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.a;
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        TaskCompletionSource<List<Task<?>>> source = new TaskCompletionSource<>();
        List<Task<?>> all = Arrays.asList(tasks);
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            source.setResult(all);
        }
        for (Task<?> task : tasks) {
            task.whenComplete(() -> {
                if (left.decrementAndGet() == 0) {
                    source.setResult(all);
                }
            });
        }
        return source.a;
    }

    /**
     * A null callable fails the returned task in this stub, whereas Play services' Tasks.call
     * throws NullPointerException at once.
     */
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.a;
    }
}
