/*
 * Tests converter lookups keyed by classes and a holder class whose behaviour is chosen by the
 * argument it is built with. The converter registry, table and lookup are checked for registration
 * under a three-class key, for matching by assignable source type, and for a null result when
 * nothing matches. The MultiHolder checks cover each constructor argument: 0, 8 and 9, a name
 * string, a class-name value, and an owner whose inner state is cancelled.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.util.MultiClassKey;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.o_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistryTest {

    @Test
    public void convertersAreRegisteredAndFoundByTheirClasses() {
        ConverterRegistry registry = new ConverterRegistry();
        registry.register(InputStream.class, Bitmap.class, Bitmap.class, null);
        // Registering a null converter stores the shared EMPTY_CONVERTER under the three-class
        // key.
        assertSame(ConverterRegistry.EMPTY_CONVERTER,
                registry.converters.get(new MultiClassKey(InputStream.class, Bitmap.class, Bitmap.class)));

        ConverterTable table = new ConverterTable();
        table.bucket("Bitmap").add(new ConverterTable.ConverterEntry<>(InputStream.class, Bitmap.class, null));
        table.bucket("Object").add(new ConverterTable.ConverterEntry<>(Object.class, String.class, null));
        // Both buckets match because InputStream is assignable to Object, so the targets come back
        // in bucket order: Bitmap, then String.
        assertEquals(Arrays.asList(Bitmap.class, String.class), table.findConverters(InputStream.class, Object.class));

        ConverterLookup lookup = new ConverterLookup();
        ResourceEncoder<Bitmap> encoder = new BitmapEncoder(null);
        lookup.entries.add(new ConverterLookup.ClassEntry<>(Bitmap.class, encoder));
        // The lookup returns the stored encoder for Bitmap and null for an unregistered class.
        assertSame(encoder, lookup.findConverter(Bitmap.class));
        assertNull(lookup.findConverter(String.class));
    }

    /**
     * Public with an implicit no-argument constructor, so it can be created from its class name.
     */
    public static final class Extractor implements v0_2 {
    }

    @Test
    public void multiHolderRolesRunAsTheirKindsSay() {
        MultiHolder converters = new MultiHolder(0);
        List<LoadPath<?, ?, ?>> paths = new ArrayList<>();
        converters.putConverters(InputStream.class, Bitmap.class, Bitmap.class, paths);
        // Kind 0 stores the given list itself, not a copy, under the same three-class key.
        assertSame(paths, converters.getMap().get(new MultiClassKey(InputStream.class, Bitmap.class, Bitmap.class)));

        MultiHolder map = new MultiHolder(8);
        ((Map) map.value).put("a", 1);
        Map copy = map.lazyMap();
        ((Map) map.value).put("b", 2);
        // lazyMap takes its snapshot once and then returns the same map, so the later put of "b"
        // is not in it and its size stays 1.
        assertSame(copy, map.lazyMap());
        assertEquals(1, copy.size());

        assertEquals("pkg", new MultiHolder("pkg").getName());

        assertTrue(new MultiHolder(new p0_2(Extractor.class.getName())).createExtractor() instanceof Extractor);
        MultiHolder missing = new MultiHolder(new p0_2("absent.Extractor"));
        // An unknown class name gives null and sets the flag held in other.
        assertNull(missing.createExtractor());
        assertTrue(((java.util.concurrent.atomic.AtomicBoolean) missing.other).get());

        MultiHolder functions = new MultiHolder(9);
        n plain = new n();
        // Kind 9 returns an n argument as it is and resolves an o_2 argument to some non-null
        // value.
        assertSame(plain, functions.resolve(null, plain));
        assertNotNull(functions.resolve(null, new o_2("99", new ArrayList())));

        hp0 owner = new hp0();
        owner.k.n = new l60();
        new MultiHolder(owner).e(null);
        assertTrue(owner.k.n.cancelled);
    }
}
