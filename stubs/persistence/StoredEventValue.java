/*
 * Unlike AutoValue's class, checks no nulls and lacks value equality.
 */
package persistence;

import transport.EventContext;
import transport.EventRecord;

/** Stand-in for Google DataTransport's AutoValue_PersistedEvent. */
public final class StoredEventValue implements StoredEvent {
    private final long id;
    private final EventContext context;
    private final EventRecord event;

    public StoredEventValue(long id, EventContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public EventRecord getEvent() {
        return event;
    }

    @Override
    public EventContext getContext() {
        return context;
    }
}
