/*
 * Passes network changes on to the listener. The callback's onAvailable and onLost each re-check
 * isConnected(context), and they call onConnected or onDisconnected only when that check agrees
 * with the event.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

class ConnectivityWatcher(
    private val context: Context, private val listener: ConnectionListener
) : NetworkStateBase() {
    @JvmField var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager



    @JvmField val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                if (isConnected(context)) {
                    listener.onConnected()
                }
            }

            // Losing one network does not always mean losing the connection, so onDisconnected
            // fires only when the re-check finds no connection.
            override fun onLost(network: Network) {
                if (!isConnected(context)) {
                    listener.onDisconnected()
                }
            }
        }
}
