package app.registry;

import a3.w_2;

import e4.k_2;
import e4.u_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import r.b_2;

import y4.i_2;

public final class ConverterRegistry {
    public final b_2<i_2, u_2<?, ?, ?>> converters = new b_2<>();
    public final AtomicReference<i_2> pending = new AtomicReference<>();
    /**
     * Stored in place of a null chain, so the map never receives a null value.
     */
    public static final u_2<?, ?, ?> EMPTY_CONVERTER = new u_2(Object.class, Object.class, Object.class, Collections.singletonList(new k_2(Object.class, Object.class, Object.class, Collections.emptyList(), new w_2(), null)), null);

    public final void register(Class<?> first, Class<?> second, Class<?> third, u_2<?, ?, ?> converterChain) {
        u_2<?, ?, ?> chain;
        // Locks on the map itself, so concurrent registrations do not interleave their puts.
        synchronized (this.converters) {
            b_2<i_2, u_2<?, ?, ?>> map = this.converters;
            i_2 typeKey = new i_2(first, second, third);
            if (converterChain == null) {
                chain = EMPTY_CONVERTER;
            } else {
                chain = converterChain;
            }
            map.put(typeKey, chain);
        }
    }
}
