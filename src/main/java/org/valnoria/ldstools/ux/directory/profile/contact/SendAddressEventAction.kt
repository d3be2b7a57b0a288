/*
 * Emits an address contact event for a given map item, paired with the use case's address utility,
 * and then dismisses the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import org.valnoria.ldstools.model.data.contact.AddressEvent
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.map.ToolsMapItem

class SendAddressEventAction internal constructor(
    private val sendContactEvent: (contactEvent: ContactEvent) -> Unit,
    private val mapItem: ToolsMapItem,
    private val useCase: IndividualContactUseCase,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    /**
     * The Context parameter is unused here; it only lets the action match the (Context) -> Unit
     * shape shared with the copy and share actions.
     */
    override fun invoke(context: Context) {
        sendContactEvent(AddressEvent(mapItem, useCase.addressUtil))
        onMenuDismissed()
    }
}
