/*
 * Constraint controller for work that requires a NOT_ROAMING network, using the shared
 * network-state tracker. On API 24 (N) and later it needs a connected network that is not roaming.
 * On older versions roaming is not checked, so it logs a debug note on each call and tests
 * connectivity only.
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
 * Controller for tracking the Network Not Roaming constraint.
 */
public final class NetworkNotRoamingController
        extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.createTag("NetworkNotRoamingCtrlr");

    /**
     * Constructor.
     *
     * @param context The {@link Context}.
     * @param config  The {@link Configuration}.
     */
    public NetworkNotRoamingController(Context context,
                                       Configuration config) {
        super((NetworkStateTracker) Trackers.getInstance(context, config).networkStateTracker);
    }

    @Override
    public boolean hasMatchingConstraint(WorkSpec w) {
        return w.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Example: a connected network that is roaming gives false || true = true, so the work
            // stays constrained until roaming ends.
            return !state.isConnected || !state.isNotRoaming;
        } else {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, "
                    + "only checking for connected state.", new Throwable[0]);
            return !state.isConnected;
        }
    }
}
