package h9;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Firebase Crashlytics' native component proxy (obfuscated h9.c_2): b the component. */
public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
