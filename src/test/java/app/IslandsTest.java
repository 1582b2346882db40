/*
 * Robolectric tests for six small, separate pieces: lifecycle listener dispatch, stack trace
 * trimming, routing of committed keyboard content, alarm ids kept in the work database, startup
 * initializer ordering, and turning a coroutine deferred into a ListenableFuture. The instance
 * list heard records listener callbacks in order, so assertions can compare whole sequences. The
 * static lists created and deferreds collect what the nested initializers and the bridge helper
 * produce, because those run without a reference to the test instance.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.work.impl.WorkDatabase;

import com.bumptech.glide.manager.LifecycleListener;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.alarm.AlarmScheduler;
import app.ime.CommitContentConnection;
import app.launch.FutureCompletionCallback;
import app.lifecycle.LifecycleListenerManager;
import app.lifecycle.StackTraceLimiter;
import app.startup.AppInitializer;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IslandsTest {
    /**
     * Holds entries as "name event" in call order; JUnit makes a fresh test instance per method,
     * so each test starts with it empty.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Builds a listener that logs each of its three callbacks into heard under the given name.
     */
    private LifecycleListener listener(String name) {
        return new LifecycleListener() {
            public void onStart() { heard.add(name + " start"); }
            public void onStop() { heard.add(name + " stop"); }
            public void onDestroy() { heard.add(name + " destroy"); }
        };
    }

    @Test
    public void managerTellsListenersAndLateListenersHearTheStateAtOnce() {
        LifecycleListenerManager manager = new LifecycleListenerManager();
        LifecycleListener a = listener("a");
        LifecycleListener b = listener("b");
        manager.addListener(a);
        manager.onStart();
        manager.addListener(b);
        // Adding a listener before any start tells it "stop" at once, then onStart reaches it; a
        // listener added after start hears "start" immediately, so a late listener always learns
        // the current state.
        assertEquals(List.of("a stop", "a start", "b start"), heard);
        heard.clear();
        manager.removeListener(a);
        manager.onStop();
        manager.onDestroy();
        manager.addListener(listener("c"));
        // With a removed, onStop and onDestroy reach only b, and c, added after destroy, hears
        // "destroy" at once rather than nothing.
        assertEquals(List.of("b stop", "b destroy", "c destroy"), heard);
    }

    @Test
    public void stackTraceLimiterKeepsHeadAndTail() {
        StackTraceElement[] stack = new StackTraceElement[7];
        for (int i = 0; i < stack.length; i++) {
            stack[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        // With a limit of 5 and 7 frames, the trimmed trace keeps the first three frames (0 to 2)
        // and the last two (5 and 6), dropping the middle.
        StackTraceLimiter limiter = new StackTraceLimiter(5);
        StackTraceElement[] trimmed = limiter.trimStackTrace(stack);
        assertArrayEquals(new StackTraceElement[] {stack[0], stack[1], stack[2], stack[5], stack[6]}, trimmed);
        // The default limiter returns the very same array for these 7 frames, so nothing is copied
        // or cut.
        assertSame(stack, new StackTraceLimiter().trimStackTrace(stack));
        limiter.addListener(listener("app"));
        // The limiter also takes listeners and reports itself as started to a new one straight
        // away.
        assertEquals(List.of("app start"), heard);
    }

    @Test
    public void handlerGetsTheContentElseTheWrappedConnection() {
        List<String> wrapped = new ArrayList<>();
        BaseInputConnection target = new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), true) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                wrapped.add(info.getContentUri().toString());
                return false;
            }
        };
        List<Uri> handled = new ArrayList<>();
        // The handler sees every commit first; only when it returns false does the call fall
        // through to the wrapped connection.
        CommitContentConnection connection = new CommitContentConnection(target, (info, flags, opts) -> {
            handled.add(info.getContentUri());
            return info.getDescription().equals("gif");
        });
        Uri gif = Uri.parse("content://keyboard/1.gif");
        Uri png = Uri.parse("content://keyboard/2.png");
        assertTrue(connection.commitContent(new InputContentInfo(gif, new ClipDescription("gif", new String[0])), 0, null));
        assertFalse(connection.commitContent(new InputContentInfo(png, new ClipDescription("png", new String[0])), 0, null));
        // Both commits reach the handler, but only the png one reaches the wrapped connection,
        // whose false becomes the overall result.
        assertEquals(List.of(gif, png), handled);
        assertEquals(List.of(png.toString()), wrapped);
    }

    @Test
    public void alarmIsSetUnderTheStoredIdReplacedAndCancelled() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        WorkDatabase database = new WorkDatabase();
        d2.k_2 workManager = new d2.k_2(database);

        // Each work name gets its own stored alarm id (first 1, second 2); scheduling "first"
        // again keeps id 1 and replaces its alarm instead of adding a third.
        AlarmScheduler.scheduleAlarm(app, workManager, "first", 1000L);
        AlarmScheduler.scheduleAlarm(app, workManager, "second", 2000L);
        AlarmScheduler.scheduleAlarm(app, workManager, "first", 3000L);
        assertEquals(1, database.k().a("first").b);
        assertEquals(2, database.k().a("second").b);
        assertEquals(2, alarms.getScheduledAlarms().size());
        // The earliest of the two remaining alarms is the 2000 ms one, since "first" moved to
        // 3000.
        assertEquals(2000L, alarms.getNextScheduledAlarm().triggerAtTime);

        // Cancelling needs both the name and its stored id; after "second" goes, only the 3000 ms
        // alarm is left.
        AlarmScheduler.cancelAlarm(app, "second", 2);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(3000L, alarms.getNextScheduledAlarm().triggerAtTime);
        AlarmScheduler.cancelAlarm(app, "first", 1);
        assertNull(alarms.getNextScheduledAlarm());
    }

    /**
     * Static so the static nested initializer classes and the bridge helper can write to them.
     */
    static final List<String> created = new ArrayList<>();
    static final List<CompletableDeferred<Object>> deferreds = new ArrayList<>();

    /**
     * Records and returns its own simple class name, so subclasses report themselves; it has no
     * dependencies.
     */
    public static class Base implements Initializer<String> {
        public String create(Context context) {
            String name = getClass().getSimpleName();
            created.add(name);
            return name;
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    /**
     * Depends on Base, so Base must be created first.
     */
    public static class Top extends Base {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Base.class);
        }
    }

    /**
     * Depends on itself, forming a one-class cycle.
     */
    public static class Loop extends Base {
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    @Test
    public void namedInitializersRunOnceAfterTheirDependenciesAndCyclesFail() {
        Bundle metadata = new Bundle();
        // Only entries whose value is "androidx.startup" are discovered; Loop, marked "other", is
        // skipped here.
        metadata.putString(Top.class.getName(), "androidx.startup");
        metadata.putString(Base.class.getName(), "androidx.startup");
        metadata.putString(Loop.class.getName(), "other");
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        initializer.discoverComponents(metadata);
        // Base is created once although it is both listed and a dependency of Top, and always
        // before Top.
        assertEquals(List.of("Base", "Top"), created);
        assertEquals("Top", initializer.initialized.get(Top.class));

        Bundle cyclic = new Bundle();
        cyclic.putString(Loop.class.getName(), "androidx.startup");
        // The self-dependency is detected before Loop is created, so created stays unchanged.
        StartupException cycle = assertThrows(StartupException.class, () -> initializer.discoverComponents(cyclic));
        assertTrue(cycle.getMessage().contains("Cycle detected"));
        assertEquals(List.of("Base", "Top"), created);
    }

    private static ListenableFuture<Object> bridge(CompletableDeferred<Object> deferred) {
        // Kept so the test can complete each deferred later; the future finishes only when
        // FutureCompletionCallback sees the deferred complete, and "bridge" is the adapter's debug
        // tag.
        deferreds.add(deferred);
        return CallbackToFutureAdapter.getFuture(completer -> {
            deferred.invokeOnCompletion(new FutureCompletionCallback(completer, deferred));
            return "bridge";
        });
    }

    @Test
    public void futureTakesResultFailureOrCancellation() throws Exception {
        ListenableFuture<Object> done = bridge(CompletableDeferredKt.CompletableDeferred(null));
        ListenableFuture<Object> failed = bridge(CompletableDeferredKt.CompletableDeferred(null));
        ListenableFuture<Object> cancelled = bridge(CompletableDeferredKt.CompletableDeferred(null));
        IOException error = new IOException("lost");
        deferreds.get(0).complete("result");
        deferreds.get(1).completeExceptionally(error);
        deferreds.get(2).cancel(null);
        assertEquals("result", done.get());
        assertSame(error, assertThrows(ExecutionException.class, failed::get).getCause());
        assertTrue(cancelled.isCancelled());
    }
}
