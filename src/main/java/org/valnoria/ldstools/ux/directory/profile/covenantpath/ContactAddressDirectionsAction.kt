/*
 * Builds the same friend-tagged map item as ContactAddressAction but sends it as a DirectionsEvent
 * instead of an AddressEvent. Because it implements () -> Unit, an instance can be stored as a
 * click handler and run repeatedly.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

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
    private val useCase: CovenantPathProfileDetailsUseCase,
) : () -> Unit {
    override fun invoke() {
        // The address helper is taken from the use case when the action runs, and each run builds
        // a new event.
        sendContactEvent(
            DirectionsEvent(
                item = ToolsMapItem(
                    headline = displayName,
                    body = address,
                    latLng = latLng,
                    mapItemType = MapItemType.FRIEND,
                ),
                addressUtil = useCase.addressUtil,
            )
        )
    }
}
