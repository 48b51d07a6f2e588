package app.connectivity;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

import h.r.g0;

import m.r.c.j_2;

/**
 * Publishes connectivity for cellular and Wi-Fi networks through connectionStatus. The callback is
 * registered in the constructor.
 */
public final class ConnectionMonitor implements ConnectionListener {
    public boolean lastConnectionStatus;
    public final ConnectivityWatcher connectivityHelper;
    public final g0<Boolean> statusData;
    public final LiveData<Boolean> connectionStatus;

    public ConnectionMonitor(Context appContext) {
        j_2.e(appContext, "appContext");

        connectivityHelper = new ConnectivityWatcher(appContext, this);
        statusData = new g0<>();

        connectionStatus = statusData;

        // statusData is assigned before registration, so a callback that fires at once finds the
        // fields set.
        NetworkRequest.Builder builder = new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

        connectivityHelper.connectivityManager.registerNetworkCallback(
            builder.build(),
            connectivityHelper.networkCallback
        );
    }

    @Override public void onDisconnected() {
        s.a.a_2.d.a("disconnected -> lastConnectionStatus: " + (lastConnectionStatus), new Object[0]);
        // lastConnectionStatus starts false, so a disconnect that arrives before any connect is
        // dropped here.
        if (!lastConnectionStatus) { return; }

        updateConnectionStatus(false);
    }

    @Override public void onConnected() {
        s.a.a_2.d.a("connected -> lastConnectionStatus: " + (lastConnectionStatus), new Object[0]);
        if (lastConnectionStatus) { return; }

        updateConnectionStatus(true);
    }

    public final void updateConnectionStatus(boolean connectionStatus) {
        // Skips a repeat of the current status unless statusData.d() returns null.
        if (statusData.d() != null && connectionStatus == lastConnectionStatus) { return; }

        lastConnectionStatus = connectionStatus;
        statusData.j(lastConnectionStatus);
    }
}
