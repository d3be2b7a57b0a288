/*
 * Wraps a friend's name, address and coordinates in a map item tagged MapItemType.FRIEND and sends
 * it as an address event through the supplied callback on every call. Because the class implements
 * () -> Unit, an instance can be passed directly as a click handler.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.data.contact.AddressEvent
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.map.ToolsMapItem

internal class ContactAddressAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val displayName: String,
    private val address: String,
    private val latLng: LatLng,
    private val useCase: CovenantPathProfileDetailsUseCase,
) : () -> Unit {
    override fun invoke() {
        // A new map item and event are built on every invocation, and addressUtil is read from the
        // use case at call time rather than at construction.
        sendContactEvent(
            AddressEvent(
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
