/*
 * Holds two untyped slots whose meaning depends on kind, and each method casts them to the types
 * its kind expects, so calling a method on a holder built for another kind fails at the cast. Some
 * methods branch on kind 5 versus any other value, while others, such as resolve and
 * putConverters, assume the one layout built by a matching constructor. Kind 9 fills a handler map
 * at construction, and resolve later dispatches calls through it.
 */
package app.registry;

import a6.t_2;

import android.content.Context;

import com.google.android.gms.internal.ads.ao1;
import com.google.android.gms.internal.ads.d90;
import com.google.android.gms.internal.ads.em0;
import com.google.android.gms.internal.ads.ho1;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.in;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.p11;
import com.google.android.gms.internal.ads.r90;
import com.google.android.gms.internal.ads.rv1;
import com.google.android.gms.internal.ads.si1;
import com.google.android.gms.internal.ads.tm0;
import com.google.android.gms.internal.ads.un;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.x51;
import com.google.android.gms.internal.ads.yi1;
import com.google.android.gms.internal.ads.z80;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.u_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.z;

import d6.f1_2;
import d6.q1_2;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import z5.p;

/**
 * One class serves several roles, and kind decides what value and other hold. Kind 2 holds a
 * loader and a missing-class flag, and kind 5 holds "Google" and an hp0 owner. Kind 8 holds a map,
 * kind 9 holds handlers by key plus a fallback, and kind 10 holds a package name. The default kind
 * holds an AtomicReference and an ArrayMap.
 */
public final class MultiHolder implements e6.e, ao1, em0, rv1 {
    // Selects which behaviour the shared methods use.
    public final int kind;
    public Object value;
    public Object other;

    /**
     * The argument order differs from the other three-argument constructor: data goes to value and
     * prev goes to other.
     */
    public MultiHolder(Object prev, Object data, int kind) {
        this.kind = kind;
        this.value = data;
        this.other = prev;
    }

    public MultiHolder(Object value, int kind, Object other) {
        this.kind = kind;
        this.value = value;
        this.other = other;
    }

    /**
     * Copies value into an unmodifiable map on the first call and caches it in other, so later
     * changes to value are not seen. The lock keeps two first callers from building two copies.
     */
    public final synchronized Map lazyMap() {
        Map<String, List<Object>> internalMap = (Map<String, List<Object>>) this.value;
        Map<String, List<Object>> map = (Map<String, List<Object>>) this.other;
        if (map == null) {
            this.other = Collections.unmodifiableMap(new HashMap(internalMap));
        }
        return (Map) this.other;
    }

    public MultiHolder(hp0 owner) {
        this.kind = 5;
        this.value = "Google";
        this.other = owner;
    }

    /**
     * Kind 5 forwards the throwable only when the boolean read with un.I4 is true. Every other
     * kind passes value and the throwable to T0 on the object reached through other.
     */
    @Override
    public final void j(Throwable th) {
        switch (this.kind) {
            case 5:
                in flag = un.I4;
                t_2 flags = t_2.d;
                if (((Boolean) flags.c.a(flag)).booleanValue()) {
                    p.A.g.h("omid native display exp", th);
                }
                break;
            default:
                yi1 target = (yi1) this.other;
                target.f.c.T0((si1) this.value, th);
                break;
        }
    }

    @Override
    public final void g_6(Object result) {
        ((tm0) result).b((String) this.value, (String) this.other);
    }

    /**
     * Reads value as a Context and other as a String, passes both with str to q1_2.j, and returns
     * true once that call completes.
     */
    @Override
    public final boolean d(String str) {
        f1_2 loggerHolder = q1_2.l;
        q1_2 shared = p.A.c;
        q1_2.j((Context) this.value, (String) this.other, str);
        return true;
    }

    /**
     * For kind 5 the result goes to the owner's k first. The pending l60 is then read under the
     * tracker's lock and given the object from y when both exist, or has cancel(false) called when
     * y yields null. Other kinds pass value to B0.
     */
    @Override
    public final void e(Object result) {
        switch (this.kind) {
            case 5:
                ((hp0) this.other).k.p((r90) result);
                hp0 owner = (hp0) this.other;
                mp0 tracker = owner.k;
                String str = (String) this.value;
                l60 pending;
                synchronized (tracker) {
                    pending = tracker.n;
                }
                p11 created = owner.y(str, true);
                if (created != null && pending != null) {
                    pending.a(created);
                } else if (pending != null) {
                    pending.cancel(false);
                }
                break;
            default:
                yi1 target = (yi1) this.other;
                target.f.c.B0((si1) this.value);
                break;
        }
    }

    @Override
    public final ho1 a_6() {
        d90 config = (d90) this.value;
        ao1 delegate = (ao1) this.other;
        // Throws NullPointerException here if value is null, before any field is read.
        config.getClass();
        return new z80(config.s, delegate.a_6(), config.F, config.G, config, new x51(4, config));
    }

    /**
     * Kind 10 leaves other null.
     */
    public MultiHolder(String packageName) {
        this.kind = 10;
        this.value = packageName;
    }

    /**
     * Kind 2 only. The constructor is looked up under the flag's lock but invoked outside it, and
     * a failed lookup other than a missing class is wrapped in RuntimeException.
     */
    public final v0_2 createExtractor(Object... args) {
        Constructor constructor = null;
        // Once the extension class is missing, later calls skip loading it.
        synchronized (this.other) {
            AtomicBoolean atomicBoolean = (AtomicBoolean) this.other;
            if (!atomicBoolean.get()) {
                try {
                    constructor = ((p0_2) this.value).a_6();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.other).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        // Reached with null when the flag was already set or the class was just found missing.
        if (constructor == null) {
            return null;
        }
        try {
            return (v0_2) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * The flag starts false, so the first createExtractor call tries to load the class.
     */
    public MultiHolder(p0_2 loader) {
        this.kind = 2;
        this.value = loader;
        this.other = new AtomicBoolean(false);
    }

    /**
     * Requires the default kind, where other is the ArrayMap. The lock is taken on that map.
     */
    public final void putConverters(Class first, Class second, Class third, List list) {
        synchronized (this.other) {
            ((ArrayMap) this.other).put(new MultiClassKey(first, second, third), list);
        }
    }

    /**
     * Kind 7 leaves both slots null. Kind 9 registers seven handlers in order, and a later handler
     * whose item shares a key replaces the earlier one. Any kind other than 7, 8 or 9 gets the
     * AtomicReference and ArrayMap layout.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                break;
            case 8:
                this.value = new HashMap();
                break;
            case 9:
                this.value = new HashMap();
                this.other = new e0_2();
                indexItems(new com.google.android.gms.internal.measurement.t_2(0));
                indexItems(new v_2());
                indexItems(new w_2());
                indexItems(new z());
                indexItems(new c0_2());
                indexItems(new d0_2());
                indexItems(new com.google.android.gms.internal.measurement.t_2(1));
                return;
            default:
                this.value = new AtomicReference();
                this.other = new ArrayMap();
                break;
        }
    }

    /**
     * Valid for kinds whose value is a String, such as 5 and 10.
     */
    public final String getName() {
        return (String) this.value;
    }

    public final Map getMap() {
        return (Map) this.other;
    }

    /**
     * Maps each item's q, written as a decimal string, to handler; for example, an item with q 12
     * is stored under "12".
     */
    public final void indexItems(u_2 handler) {
        for (f0_2 item : (ArrayList<f0_2>) handler.a) {
            ((Map) this.value).put(Integer.valueOf(item.q).toString(), handler);
        }
    }

    /**
     * Checks scope with q4_2.c and returns any node that is not an o_2 unchanged. Otherwise it
     * looks up the call's name among the indexed keys, and names with no handler go to the e0_2
     * fallback in other, which kind 9 installs.
     */
    public final n resolve(t.c_2 scope, n node) {
        u_2 handler;
        q4_2.c(scope);
        if (!(node instanceof o_2)) {
            return node;
        }
        o_2 call = (o_2) node;
        ArrayList metrics = call.r;
        Map handlersByName = (Map) this.value;
        String name = call.q;
        if (handlersByName.containsKey(name)) {
            handler = (u_2) ((Map) this.value).get(name);
        } else {
            handler = (e0_2) this.other;
        }
        return handler.a(name, scope, metrics);
    }
}
