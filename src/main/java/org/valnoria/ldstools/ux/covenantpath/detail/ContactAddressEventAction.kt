/*
 * When invoked, wraps the captured display name, address and coordinates in a FRIEND-typed
 * ToolsMapItem and sends it as an AddressEvent to the supplied callback. It matches the directions
 * action except for the event type.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.data.contact.AddressEvent
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.map.ToolsMapItem

internal class ContactAddressEventAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val displayName: String,
    private val address: String,
    private val latLng: LatLng,
    private val useCase: CovenantPathDetailsUseCase,
) : () -> Unit {
    override fun invoke() {
        // The use case's addressUtil is read at each invocation, not when the action is built.
        val event = AddressEvent(
            ToolsMapItem(displayName, address, latLng, MapItemType.FRIEND),
            useCase.addressUtil,
        )
        sendContactEvent(event)
    }
}
