/*
 * Constraint controller for work that needs a connected network: it listens to the shared
 * network-state tracker and selects specs whose requiredNetworkType is CONNECTED.
 */
package constraints.controllers;

import android.content.Context;
import android.os.Build;

import config.Configuration;
import constraints.NetworkState;
import model.WorkSpec;
import trackers.NetworkStateTracker;
import trackers.Trackers;
import work.NetworkType;

/**
 * Controller for tracking the Network Connected constraint.
 */
public final class NetworkConnectedController
        extends ConstraintController<NetworkState> {

    /**
     * Constructor.
     *
     * @param context The {@link Context}.
     * @param config  The {@link Configuration}.
     */
    public NetworkConnectedController(Context context,
                                      Configuration config) {
        super((NetworkStateTracker) Trackers.getInstance(context, config).networkStateTracker);
    }

    @Override
    public boolean hasMatchingConstraint(WorkSpec w) {
        return w.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // From API 26 the network must also be validated. For example, a connected but unvalidated
        // network gives true, so the work stays constrained. Earlier versions check only
        // isConnected.
        if (Build.VERSION.SDK_INT >= 26) {
            return !state.isConnected || !state.isValidated;
        }
        return !state.isConnected;
    }
}
