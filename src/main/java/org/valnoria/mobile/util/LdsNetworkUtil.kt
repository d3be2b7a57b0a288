package org.valnoria.mobile.util

import android.net.ConnectivityManager

/**
 * Handy methods for dealing with network connectivity
 */
class LdsNetworkUtil(private val connectivityManager: ConnectivityManager) {

    /**
     * Test if the device currently has network connection
     *
     * @param assumeAnyEnabledConnectedConnectionSufficient if `true` - the connection is connected then everything is good.
     * If `false` then the connection must be Wifi or of a type numbered above WiMax.
     * A connection of type 13 counts even when not reported as connected.
     * @return `true` if the device has a valid network connection
     */
    @JvmOverloads
    fun isConnected(assumeAnyEnabledConnectedConnectionSufficient: Boolean = true): Boolean {
        // No active network means not connected.
        val info = connectivityManager.activeNetworkInfo ?: return false
        val type = info.type
        // With the flag false, only Wifi or types above WiMax qualify, and any type still needs to
        // be connected unless it is type 13.
        return (type == ConnectivityManager.TYPE_WIFI || type > ConnectivityManager.TYPE_WIMAX || assumeAnyEnabledConnectedConnectionSufficient) && (info.isConnected || type == 13)
    }

    companion object
}
