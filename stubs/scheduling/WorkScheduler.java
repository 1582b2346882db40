package scheduling;

/** Stand-in for Google DataTransport's WorkInitializer: guard runs a task under its lock. */
public final class WorkScheduler {
    public final Guard guard = new Guard();

    public static final class Guard {
        public synchronized void runLocked(Runnable task) {
            task.run();
        }
    }
}
