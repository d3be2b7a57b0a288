/*
 * Reports the connection's isConnected flag as it is; the suspend modifier adds no waiting here.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.mobile.network.ConnectionInfo

private suspend fun ConnectionInfo.hasDataConnection(): Boolean {
    return isConnected
}
