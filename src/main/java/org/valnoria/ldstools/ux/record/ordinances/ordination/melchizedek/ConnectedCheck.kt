/*
 * A suspending check that returns the isConnected property of the given ConnectionInfo; its body
 * never suspends.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import org.valnoria.mobile.network.ConnectionInfo

internal class ConnectedCheck {
    suspend operator fun invoke(connectionInfo: ConnectionInfo): Boolean {
        return connectionInfo.isConnected
    }
}
