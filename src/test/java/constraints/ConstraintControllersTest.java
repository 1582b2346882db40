/*
 * Checks that the work constraint tracker reports work as met or unmet as Robolectric's fakes of
 * charging, battery, storage and network change. The first test registers seven work specs with
 * one constraint each. It records every callback into an insertion-ordered map and compares the
 * map's string after each device change. The second test reads the tracker's controllers array and
 * asks the network controllers about a fixed network state while the SDK level is faked. Trackers
 * is held in a static field, and it is cleared before each test.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import config.Configuration;
import constraints.controllers.ConstraintController;
import model.WorkSpec;
import trackers.Trackers;
import work.NetworkType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConstraintControllersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    /**
     * LinkedHashMap keeps the first insertion order and a later put overwrites in place, so
     * toString lists ids in a fixed order whatever order callbacks arrive in.
     */
    private final Map<String, Boolean> met = new LinkedHashMap<>();

    @Before
    public void freshTrackersForThisTestsApplication() {
        // Each Robolectric test runs with a new Application; clearing the static instance stops a
        // tracker built in an earlier test from being reused here.
        ReflectionHelpers.setStaticField(Trackers.class, "instance", null);
    }

    @Test
    public void controllersReportWorkMetAndUnmetAsTheDeviceChanges() {
        // A connected, validated Wi-Fi network is set before the tracker exists, so its first
        // reading is connected and not metered.
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(app, new Configuration(), new ConstraintCallback() {
            public void onAllConstraintsMet(List<String> ids) {
                ids.forEach(id -> met.put(id, true));
            }

            public void onConstraintsNotMet(List<String> ids) {
                ids.forEach(id -> met.put(id, false));
            }
        });
        List<WorkSpec> specs = new ArrayList<>();
        for (String id : new String[] {"charge", "battery", "storage"}) {
            specs.add(new WorkSpec(id));
        }
        specs.get(0).constraints.requiresCharging = true;
        specs.get(1).constraints.requiresBatteryNotLow = true;
        specs.get(2).constraints.requiresStorageNotLow = true;
        for (NetworkType type : new NetworkType[] {NetworkType.CONNECTED, NetworkType.METERED,
                NetworkType.NOT_ROAMING, NetworkType.UNMETERED}) {
            WorkSpec spec = new WorkSpec(type.name());
            spec.constraints.requiredNetworkType = type;
            specs.add(spec);
        }
        // Every id is put with null first, which fixes the map's order; an id the tracker never
        // reports would show as null in the string.
        specs.forEach(spec -> met.put(spec.id, null));
        // Replacing the specs makes the tracker report the current state: not charging, battery
        // not okay, storage fine, and Wi-Fi meeting every network type except METERED.
        tracker.replace(specs);
        assertEquals("{charge=false, battery=false, storage=true, CONNECTED=true, METERED=false, "
                + "NOT_ROAMING=true, UNMETERED=true}", met.toString());

        // Charging, battery okay and storage low arrive as broadcasts, and a mobile connection
        // then makes the network metered, so METERED is met and UNMETERED is not.
        broadcast(BatteryManager.ACTION_CHARGING, Intent.ACTION_BATTERY_OKAY, Intent.ACTION_DEVICE_STORAGE_LOW);
        setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        assertEquals("{charge=true, battery=true, storage=false, CONNECTED=true, METERED=true, "
                + "NOT_ROAMING=true, UNMETERED=false}", met.toString());

        // Each condition is reversed, and the disconnected network leaves every network type
        // unmet.
        broadcast(BatteryManager.ACTION_DISCHARGING, Intent.ACTION_BATTERY_LOW, Intent.ACTION_DEVICE_STORAGE_OK);
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        assertEquals("{charge=false, battery=false, storage=true, CONNECTED=false, METERED=false, "
                + "NOT_ROAMING=false, UNMETERED=false}", met.toString());
    }

    @Test
    public void networkRulesFollowTheApiLevel() {
        // The tracker is built with a null callback because this test only reads controllers;
        // indices 3 to 6 are the network controllers, in the order the final comment gives.
        ConstraintController<?>[] controllers = new WorkConstraintsTracker(app, new Configuration(), null).controllers;
        WorkSpec temporarilyUnmetered = new WorkSpec("t");
        temporarilyUnmetered.constraints.requiredNetworkType = NetworkType.TEMPORARILY_UNMETERED;
        // connected, not validated, not metered, roaming: held back by connected, metered and not roaming
        NetworkState state = new NetworkState(true, false, false, false);
        StringBuilder held = new StringBuilder();
        // The real SDK level is saved so the finally block can restore it even if an assertion
        // fails, keeping the fake level out of later tests.
        int sdk = Build.VERSION.SDK_INT;
        try {
            // For each level the output is "level:" followed by whether the unmetered controller
            // handles TEMPORARILY_UNMETERED, then one digit per controller, where 1 means it holds
            // the work back; e.g. "25:false0010" means only the not-roaming controller does at
            // level 25.
            for (int level : new int[] {sdk, 29, 25, 23}) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
                held.append(level).append(':').append(controllers[4].hasMatchingConstraint(temporarilyUnmetered));
                for (int i = 3; i < 7; i++) {
                    held.append(((ConstraintController<NetworkState>) controllers[i]).isConstrained(state) ? 1 : 0);
                }
                held.append(' ');
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // connected, unmetered, not roaming, metered
        assertEquals(sdk + ":true1011 29:false1011 25:false0010 23:false0000 ", held.toString());
    }

    /**
     * Broadcasts are sent in order and the looper is idled once, so every receiver has run before
     * the caller asserts.
     */
    private void broadcast(String... actions) {
        for (String action : actions) {
            app.sendBroadcast(new Intent(action));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets both the legacy NetworkInfo and the capabilities, marked validated, for the active
     * network, and calls every registered network callback with them, so trackers that read either
     * source or listen through callbacks see the same state.
     */
    private void setNetwork(int type, boolean connected) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf(cm).getNetworkCallbacks().forEach(callback -> callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps));
    }
}
