/*
 * When invoked, builds a DirectionsEvent for the captured contact address and sends it to the
 * supplied callback. The display name, address and coordinates are wrapped in a ToolsMapItem
 * marked FRIEND, and the use case's addressUtil travels with it.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.DirectionsEvent
import org.valnoria.ldstools.model.data.map.ToolsMapItem

internal class ContactAddressDirectionsAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val displayName: String,
    private val address: String,
    private val latLng: LatLng,
    private val useCase: CovenantPathDetailsUseCase,
) : () -> Unit {
    override fun invoke() {
        val event = DirectionsEvent(
            ToolsMapItem(displayName, address, latLng, MapItemType.FRIEND),
            useCase.addressUtil,
        )
        // Each invocation creates and sends a fresh event, so repeated taps send repeated events.
        sendContactEvent(event)
    }
}
