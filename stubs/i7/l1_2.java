package i7;

import java.util.concurrent.Executor;

/** Stand-in for the consent SDK's client (obfuscated i7.l1_2): c its executor. */
public final class l1_2 {
    public final Executor c = Runnable::run;
}
