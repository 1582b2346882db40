/*
 * Builds a NetworkState snapshot from the connectivity service and passes it to setState whenever
 * the system reports a change. The callback and the receiver both ignore what they are given and
 * rebuild the whole snapshot, so each path reports the same four flags the same way. startTracking
 * and stopTracking choose between the callback and the receiver by the same API check, so
 * whichever was registered is the one removed.
 */
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import constraints.NetworkState;

/**
 * Tracks the active network: from API 24 through the default network callback, before that
 * through the connectivity broadcast.
 */
public final class NetworkStateTracker extends ConstraintTracker<NetworkState> {
    public final ConnectivityManager connectivityManager;

    /**
     * Capability changes cover validation and metering changes; after a loss the snapshot reads
     * disconnected unless another network has become active.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            setState(getActiveNetworkState());
        }

        @Override
        public void onLost(Network network) {
            setState(getActiveNetworkState());
        }
    };

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(getActiveNetworkState());
        }
    };

    public NetworkStateTracker(Context context) {
        super(context);
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public NetworkState getInitialState() {
        return getActiveNetworkState();
    }

    @Override
    public void startTracking() {
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void stopTracking() {
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } else {
            appContext.unregisterReceiver(receiver);
        }
    }

    public NetworkState getActiveNetworkState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnected();
        // getActiveNetwork exists only from API 23, so older devices always report not validated.
        NetworkCapabilities capabilities = Build.VERSION.SDK_INT >= 23
                ? connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) : null;
        boolean isValidated = capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean isMetered = connectivityManager.isActiveNetworkMetered();
        // With no active network info, isNotRoaming is false, just as isConnected is.
        boolean isNotRoaming = info != null && !info.isRoaming();
        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming);
    }
}
