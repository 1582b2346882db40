package persistence;

/** Stand-in for Google DataTransport's EventStoreConfig. */
public final class StoreConfig {
    public int getLoadLimit() {
        return 200;
    }
}
