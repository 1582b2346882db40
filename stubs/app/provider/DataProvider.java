package app.provider;

/** Stand-in for Firebase components' Provider. */
public interface DataProvider {
    Object provide();
}
