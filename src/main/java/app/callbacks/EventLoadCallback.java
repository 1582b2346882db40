/*
 * Plays two roles chosen by the caller. As a store query it loads up to the configured limit of
 * events from SQLite, filling any gaps from other priorities, then attaches each event's metadata
 * in a second query. As an ad dismiss listener it starts a stored intent from the share screen.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.ads.InterstitialAdManager;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ShareImageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import persistence.EventStore;
import persistence.StoreConfig;
import persistence.StoredEvent;
import persistence.StoredEventValue;

import com.google.android.datatransport.Priority;

import transport.EventContext;
import transport.EventContextValue;
import transport.EventRecord;

public final class EventLoadCallback implements InterstitialAdManager.DismissListener, EventStore.Query {
    /**
     * What first and second hold depends on the caller: store and context for apply, activity and
     * intent for onFinish.
     */
    public final Object first;
    public final Object second;

    public EventLoadCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object value) {
        EventStore store = (EventStore) this.first;
        EventContext context = (EventContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) value;
        StoreConfig config = store.config;
        // Events with the context's own priority load first, so they take the limit before any
        // other priority.
        ArrayList events = store.loadEvents(database, context, config.getLoadLimit());
        // Fill the remaining room with events of the other priorities
        for (Priority eventPriority : Priority.values()) {
            if (eventPriority != context.getPriority()) {
                // With a limit of 200 and 150 already loaded, 50 remain; the next priority loads
                // at most 50.
                int remaining = config.getLoadLimit() - events.size();
                if (remaining <= 0) {
                    break;
                }
                EventContextValue.Builder contextBuilder = EventContext.builder();
                contextBuilder.setBackend(context.getBackend());
                contextBuilder.setPriority(eventPriority);
                contextBuilder.extras = context.getExtras();
                events.addAll(store.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        HashMap metadata = new HashMap<>();
        // For events with ids 3, 7 and 9 this builds the clause event_id IN (3,7,9).
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // The map is filled with sets of MetadataEntry keyed by event id, which the cast in the
        // loop below relies on.
        EventStore.readCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new ActivityActionHandler(metadata));
        // Attach the loaded metadata to each event
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            if (!metadata.containsKey(event.getId())) {
                continue;
            }
            EventRecord.Builder recordBuilder = event.getEvent().toBuilder();
            for (EventStore.MetadataEntry entry : (Set<EventStore.MetadataEntry>) metadata.get(event.getId())) {
                recordBuilder.addMetadata(entry.key, entry.value);
            }
            // Replacing the entry through the iterator keeps the list order; events without
            // metadata stay unchanged.
            iterator.set(new StoredEventValue(event.getId(), event.getContext(), recordBuilder.build()));
        }
        return events;
    }

    @Override
    public final void onFinish() {
        // In this role first must be the share screen and second the Intent, or the casts throw
        // ClassCastException.
        Context context = (ExclusiveBlender_ShareImageActivity) this.first;
        context.startActivity((Intent) this.second);
    }
}
