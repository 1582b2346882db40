/*
 * Groups ResourceDecoder entries into lists named by string keys and remembers the order in which
 * keys first appeared. findConverters walks those lists in that order to report which target types
 * a source class can be decoded into.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConverterTable {
    public final ArrayList keys = new ArrayList();
    public final HashMap convertersByKey = new HashMap();

    /**
     * Returns the live list for key, creating it and recording the key on first use, so callers
     * add entries straight into the table.
     */
    public final synchronized List<ConverterEntry<?, ?>> bucket(String key) {
        List metrics;
        if (!this.keys.contains(key)) {
            this.keys.add(key);
        }
        metrics = (List) this.convertersByKey.get(key);
        if (metrics == null) {
            metrics = new ArrayList();
            this.convertersByKey.put(key, metrics);
        }
        return metrics;
    }

    public final static class ConverterEntry<T, R> {
        public final ResourceDecoder<T, R> converter;
        public final Class<T> sourceType;
        public final Class<R> targetType;

        public ConverterEntry(Class<T> sourceType, Class<R> targetType, ResourceDecoder<T, R> converter) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.converter = converter;
        }
    }

    public final synchronized ArrayList findConverters(Class<?> source, Class<?> target) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            List<ConverterEntry<?, ?>> list = (List) this.convertersByKey.get((String) it.next());
            if (list != null) {
                for (ConverterEntry<?, ?> converterEntry : list) {
                    // An entry counts when source is or extends its source type and its target
                    // type fits target. A FileInputStream source matches an InputStream entry, and
                    // with target Object every such entry's type is kept, each listed once in
                    // first-seen order.
                    if (converterEntry.sourceType.isAssignableFrom(source) && target.isAssignableFrom(converterEntry.targetType) && !arrayList.contains(converterEntry.targetType)) {
                        arrayList.add(converterEntry.targetType);
                    }
                }
            }
        }
        return arrayList;
    }
}
