/*
 * Constraint controller for work that needs an unmetered network, fed by the shared network-state
 * tracker; matching work is held back while the device is disconnected or on a metered connection.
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
 * Controller for tracking the Network Unmetered constraint.
 */
public final class NetworkUnmeteredController
        extends ConstraintController<NetworkState> {

    /**
     * Constructor.
     *
     * @param context The {@link Context}.
     * @param config  The {@link Configuration}.
     */
    public NetworkUnmeteredController(Context context,
                                      Configuration config) {
        super((NetworkStateTracker) Trackers.getInstance(context, config).networkStateTracker);
    }

    @Override
    public boolean hasMatchingConstraint(WorkSpec w) {
        NetworkType requiredNetworkType = w.constraints.requiredNetworkType;
        // TEMPORARILY_UNMETERED work is matched only on API 30 and up; on older versions such
        // specs are left out of this controller's list.
        return requiredNetworkType == NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= 30
                    && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // No API level check applies here, so isMetered is trusted on every version.
        return !state.isConnected || state.isMetered;
    }
}
