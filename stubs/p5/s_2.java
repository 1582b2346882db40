package p5;

import com.google.android.datatransport.Encoding;

import android.util.Log;

/**
 * Stand-in for Google DataTransport's SQLiteEventStore (obfuscated p5.s_2): v the encoding, i
 * recordLogEventDropped, b resetClientMetrics; a_2 its cursor function, b_2 a metadata entry.
 */
public final class s_2 {
    public static final Encoding v = new Encoding("proto");

    public final void i(int count, l5.c_2.a_2 reason, String transportName) {
        Log.d("DataTransport", "Dropped " + count + " events of " + transportName + ": " + reason);
    }

    public final void b() {
    }

    public interface a_2 {
        Object apply(Object value);
    }

    public static final class b_2 extends persistence.EventStore.MetadataEntry {
        public b_2(String key, String value) {
            super(key, value);
        }
    }
}
