/*
 * builder() sets no default priority, unlike DataTransport's, which presets Priority.DEFAULT.
 */
package transport;

import com.google.android.datatransport.Priority;

/** Stand-in for Google DataTransport's TransportContext. */
public final class EventContext {
    private final String backend;
    private final Priority priority;
    private final byte[] extras;

    EventContext(String backend, Priority priority, byte[] extras) {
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

    public Priority getPriority() {
        return priority;
    }

    public byte[] getExtras() {
        return extras;
    }
}
