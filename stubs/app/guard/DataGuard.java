package app.guard;

/** Stand-in for Firebase components' Lazy; Source is its value source. */
public final class DataGuard {
    public interface Source {
        Object getData();
    }
}
