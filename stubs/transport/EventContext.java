package transport;

import priority.EventPriority;

/** Stand-in for Google DataTransport's TransportContext. */
public final class EventContext {
    private final String backend;
    private final EventPriority priority;
    private final byte[] extras;

    EventContext(String backend, EventPriority priority, byte[] extras) {
        this.backend = backend;
        this.priority = priority;
        this.extras = extras;
    }

    public static EventContextValue.Builder builder() {
        return new EventContextValue.Builder();
    }

    public String getBackend() {
        return backend;
    }

    public EventPriority getPriority() {
        return priority;
    }

    public byte[] getExtras() {
        return extras;
    }
}
