package e6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for Google Mobile Ads' executors (obfuscated e6.c_2). */
public final class c_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
