package com.google.firebase.inject;

/** Stand-in for Firebase components' Deferred and its DeferredHandler. */
public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
