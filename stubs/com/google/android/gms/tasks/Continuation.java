package com.google.android.gms.tasks;

/** Stand-in for Play services' Continuation. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
