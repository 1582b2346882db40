/*
 * loadEvents always returns an empty list, where DataTransport's store reads stored events from
 * SQLite.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import transport.EventContext;

/** Stand-in for Google DataTransport's SQLiteEventStore: it stores no events here. */
public class EventStore {
    public final StoreConfig config = new StoreConfig();

    public ArrayList<StoredEvent> loadEvents(SQLiteDatabase database, EventContext context, int limit) {
        return new ArrayList<>();
    }

    public static Object readCursor(Cursor cursor, p5.s_2.a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Query {
        Object apply(Object value);
    }

    public static class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
