/*
 * build() accepts a missing backend or priority; AutoValue's builder throws.
 */
package transport;

import com.google.android.datatransport.Priority;

/** Stand-in for Google DataTransport's AutoValue_TransportContext. */
public final class EventContextValue {
    public static final class Builder {
        private String backend;
        private Priority priority;
        public byte[] extras;

        public Builder setBackend(String backend) {
            this.backend = backend;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public EventContext build() {
            return new EventContext(backend, priority, extras);
        }
    }
}
