/*
 * Stores a LoadPath for each triple of classes in a map keyed by MultiClassKey, and swaps a null
 * chain for one shared placeholder.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterRegistry {
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> converters = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> pending = new AtomicReference<>();
    /**
     * Placeholder path from Object to Object with one DecodePath that holds no decoders and a
     * UnitTranscoder. It is stored wherever register receives null.
     */
    public static final LoadPath<?, ?, ?> EMPTY_CONVERTER = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);

    public final void register(Class<?> first, Class<?> second, Class<?> third, LoadPath<?, ?, ?> converterChain) {
        LoadPath<?, ?, ?> chain;
        // ArrayMap is not synchronized, so writers lock on the map itself. A second register with
        // the same three classes replaces the earlier chain.
        synchronized (this.converters) {
            ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> map = this.converters;
            MultiClassKey typeKey = new MultiClassKey(first, second, third);
            if (converterChain == null) {
                chain = EMPTY_CONVERTER;
            } else {
                chain = converterChain;
            }
            map.put(typeKey, chain);
        }
    }
}
