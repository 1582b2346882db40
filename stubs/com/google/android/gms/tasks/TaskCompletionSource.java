package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskCompletionSource: a the task. */
public class TaskCompletionSource<T> {
    public final Task<T> a = new Task<>();

    public final void setResult(T result) {
        a.finish(result, null);
    }

    public final void setException(Exception exception) {
        a.finish(null, exception);
    }
}
