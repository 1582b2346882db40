package com.google.android.gms.tasks;

/** Stand-in for Play services' SuccessContinuation. */
public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
