/*
 * Chooses where a household's location comes from. With a network connection it requests a map
 * lookup for the household; otherwise it falls back to the device's own coordinates.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.mobile.network.ConnectionInfo

class GetLocationOrDeviceAction internal constructor(
    private val connectionInfo: ConnectionInfo,
    private val getLocationOnMap: (updateLocationRequest: UpdateLocationRequest) -> Unit,
    private val household: Household,
    private val getDeviceLatLng: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Connectivity is checked on each invocation rather than at construction, so the choice
        // follows the current network state.
        if (connectionInfo.isConnected()) {
            getLocationOnMap(household.toUpdateLocationRequest())
        } else {
            getDeviceLatLng()
        }
    }
}
