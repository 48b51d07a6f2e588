/*
 * Listener pair for reporting when a network connection is lost or regained.
 */
package app.connectivity;

public interface ConnectionListener {
    void onDisconnected();
    void onConnected();
}
