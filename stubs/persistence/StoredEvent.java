package persistence;

import transport.EventContext;
import transport.EventRecord;

/** Stand-in for Google DataTransport's PersistedEvent. */
public interface StoredEvent {
    long getId();

    EventRecord getEvent();

    EventContext getContext();
}
