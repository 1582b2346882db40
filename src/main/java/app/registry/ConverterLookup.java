/*
 * Finds a ResourceEncoder for a class by scanning entries in list order and taking the first entry
 * whose registered type equals or is a supertype of the requested one; null means no entry
 * matched.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConverterLookup {
    public final ArrayList entries = new ArrayList();

    public final synchronized <Z> ResourceEncoder<Z> findConverter(Class<Z> type) {
        ResourceEncoder<Z> decoder;
        Iterator it = this.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                decoder = null;
                break;
            }
            ClassEntry classEntry = (ClassEntry) it.next();
            // A supertype entry also matches its subclasses, so a broad entry earlier in the list
            // wins over a narrower one after it.
            if (classEntry.type.isAssignableFrom(type)) {
                decoder = classEntry.converter;
                break;
            }
        }
        return decoder;
    }

    public static final class ClassEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> converter;

        public ClassEntry(Class<T> type, ResourceEncoder<T> converter) {
            this.type = type;
            this.converter = converter;
        }
    }
}
