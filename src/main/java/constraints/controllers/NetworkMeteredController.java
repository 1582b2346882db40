/*
 * Constraint controller for work that asks for a METERED network, driven by the shared
 * network-state tracker. From API 26 it requires a network that is both connected and metered.
 * Below that it can only test connectivity, and it logs a debug note on every such check.
 */
package constraints.controllers;

import android.content.Context;
import android.os.Build;

import config.Configuration;
import constraints.NetworkState;
import model.WorkSpec;
import trackers.NetworkStateTracker;
import trackers.Trackers;
import work.Logger;
import work.NetworkType;

/**
 * Controller for tracking the Network Metered constraint.
 */
public final class NetworkMeteredController
        extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.createTag("NetworkMeteredCtrlr");

    /**
     * Constructor.
     *
     * @param context The {@link Context}.
     * @param config  The {@link Configuration}.
     */
    public NetworkMeteredController(Context context,
                                    Configuration config) {
        super((NetworkStateTracker) Trackers.getInstance(context, config).networkStateTracker);
    }

    @Override
    public boolean hasMatchingConstraint(WorkSpec w) {
        return w.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Example: a connected but unmetered network gives false || true = true, so the work
            // is held back.
            return !state.isConnected || !state.isMetered;
        } else {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, "
                    + "only checking for connected state.", new Throwable[0]);
            return !state.isConnected;
        }
    }
}
