/*
 * Reads the device's connectivity through ConnectivityManager. isConnected checks the active
 * network's type and connected state. getConnectionInfo combines that check with the wifi
 * transport and the metered flag. connectionInfoFlow sends a fresh ConnectionInfo first, then
 * again on every default-network callback. Repeated equal values are dropped. The callback is
 * registered when the flow is collected and unregistered when collection ends.
 */
package org.valnoria.mobile.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Handy methods for dealing with network connectivity
 */
class NetworkUtil @Inject constructor(private val connectivityManager: ConnectivityManager) {

    @Suppress("DEPRECATION")
    val activeNetworkInfo: android.net.NetworkInfo?
        get() = connectivityManager.activeNetworkInfo

    /**
     * Test if the device currently has network connection
     *
     * @param allowMobile if `false` the connection must be Wifi or of a type numbered above WiMax.
     * @return `true` if the device has a valid network connection
     */
    @Suppress("DEPRECATION")
    @JvmOverloads
    fun isConnected(allowMobile: Boolean = true): Boolean {
        // No active network means not connected.
        val info = connectivityManager.activeNetworkInfo ?: return false
        val type = info.type
        // When allowMobile is false, a mobile connection gives false, while wifi, or a type
        // numbered above TYPE_WIMAX, still depends on info.isConnected.
        return (type == ConnectivityManager.TYPE_WIFI || type > ConnectivityManager.TYPE_WIMAX || allowMobile) && info.isConnected
    }

    fun getConnectionInfo(): ConnectionInfo {
        // When there is no active network, the capabilities may be null, and the wifi check then
        // gives false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return ConnectionInfo(
            isConnected = isConnected(),
            isWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true,
            isMetered = connectivityManager.isActiveNetworkMetered,
        )
    }

    /**
     * The current connection, then each change of it.
     */
    fun connectionInfoFlow(): Flow<ConnectionInfo> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend does not suspend, so it can be called from these callbacks, which are
                // not coroutines.
                trySend(getConnectionInfo())
            }

            override fun onLost(network: Network) {
                trySend(getConnectionInfo())
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                trySend(getConnectionInfo())
            }
        }
        // The current state is sent before registering, so a collector gets a value even if no
        // callback arrives.
        trySend(getConnectionInfo())
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Ending the collection unregisters the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
