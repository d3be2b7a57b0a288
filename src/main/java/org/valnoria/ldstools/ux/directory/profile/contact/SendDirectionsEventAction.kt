/*
 * Sends a directions contact event for an already built map item together with the use case's
 * address utility, then dismisses the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.DirectionsEvent
import org.valnoria.ldstools.model.data.map.ToolsMapItem

class SendDirectionsEventAction internal constructor(
    private val sendContactEvent: (contactEvent: ContactEvent) -> Unit,
    private val mapItem: ToolsMapItem,
    private val useCase: IndividualContactUseCase,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    /**
     * Context is ignored; it is taken only to fit the (Context) -> Unit type used by the other
     * menu actions.
     */
    override fun invoke(context: Context) {
        sendContactEvent(DirectionsEvent(mapItem, useCase.addressUtil))
        onMenuDismissed()
    }
}
