/*
 * Builds an AdjustAddressEvent whose body picks a location source from the connection state: when
 * offline, it falls back to the device position; when online, it hands a location request built
 * from the latest contact info to the map.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.ux.directory.profile.contact.UpdateLocationRequest
import org.valnoria.mobile.network.ConnectionInfo

internal class AdjustAddressAction(
    private val getLocationOnMap: (UpdateLocationRequest?) -> Unit,
    private val individualFlow: StateFlow<ContactInfo?>,
    private val getDeviceLatLng: () -> Unit,
) {
    fun invoke(info: ConnectionInfo?) = AdjustAddressEvent {
        // A null info counts as offline here, because null is not equal to true.
        if (info?.isConnected != true) {
            getDeviceLatLng()
            return@AdjustAddressEvent
        }

        val mostRecentContactInfo = individualFlow.value
        getLocationOnMap(mostRecentContactInfo?.toUpdateLocationRequest())
    }
}
