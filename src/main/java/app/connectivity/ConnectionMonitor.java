/*
 * Turns network callbacks into a LiveData stream of connected and disconnected states with
 * repeated states removed. The constructor builds a ConnectivityWatcher with itself as the
 * listener. It registers the watcher's callback for networks with a cellular or Wi-Fi transport,
 * then takes the current state from the active network. onConnected and onDisconnected drop calls
 * that match lastConnectionStatus. updateConnectionStatus posts each real change once.
 */
package app.connectivity;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ConnectionMonitor implements ConnectionListener {
    /**
     * Starts false, so an onDisconnected before any connection is ignored and observers get no
     * value until the first connection.
     */
    public boolean lastConnectionStatus;
    public final ConnectivityWatcher connectivityHelper;
    public final MutableLiveData<Boolean> statusData;
    public final LiveData<Boolean> connectionStatus;

    public ConnectionMonitor(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");

        connectivityHelper = new ConnectivityWatcher(appContext, this);
        statusData = new MutableLiveData<>();

        // Observers get this read-only view of statusData.
        connectionStatus = statusData;

        NetworkRequest.Builder builder = new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

        connectivityHelper.connectivityManager.registerNetworkCallback(
            builder.build(),
            connectivityHelper.networkCallback
        );
        // The callback is not sent at once on every host: the current state is taken here too.
        if (connectivityHelper.isConnected(appContext)) { onConnected(); }
    }

    @Override public void onDisconnected() {
        Timber.d("disconnected -> lastConnectionStatus: " + (lastConnectionStatus), new Object[0]);
        if (!lastConnectionStatus) { return; }

        updateConnectionStatus(false);
    }

    @Override public void onConnected() {
        Timber.d("connected -> lastConnectionStatus: " + (lastConnectionStatus), new Object[0]);
        if (lastConnectionStatus) { return; }

        updateConnectionStatus(true);
    }

    public final void updateConnectionStatus(boolean connectionStatus) {
        // A null LiveData value means nothing has been posted yet, so the first update always
        // posts; after that, a value equal to the last one is dropped.
        if (statusData.getValue() != null && connectionStatus == lastConnectionStatus) { return; }

        lastConnectionStatus = connectionStatus;
        // postValue hands the value over to the main thread, so a network callback thread can call
        // this; several posts before dispatch collapse into the last one.
        statusData.postValue(lastConnectionStatus);
    }
}
