package f9;

import java.util.concurrent.Executor;

/** Stand-in for Firebase's direct executor (obfuscated f9.r_2). */
public enum r_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
