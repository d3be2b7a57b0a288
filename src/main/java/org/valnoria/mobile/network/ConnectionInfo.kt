package org.valnoria.mobile.network

/**
 * The state of the device's active connection.
 */
data class ConnectionInfo(
    val isConnected: Boolean,
    val isWifi: Boolean = false,
    val isMetered: Boolean = false,
)
