/*
 * Holds only metadata; DataTransport's event also carries transport name, payload and times.
 */
package transport;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google DataTransport's EventInternal. */
public final class EventRecord {
    public final Map<String, String> metadata;

    EventRecord(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        private final Map<String, String> metadata = new HashMap<>();

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventRecord build() {
            return new EventRecord(metadata);
        }
    }
}
