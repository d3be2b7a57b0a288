/*
 * Turns an address tap into a use-case call, passing the temple data flow and a sender that pushes
 * any resulting contact event into the events flow.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.temple.TempleDetailsData

internal class AddressClickAction(
    private val templeDetailsUseCase: TempleDetailsUseCase,
    private val templeDataFlow: StateFlow<TempleDetailsData>,
    private val eventsFlow: MutableEventsStateFlow<ContactEvent>,
) : () -> Unit {
    override fun invoke() {
        // A fresh sender is built on every tap and holds only the events flow.
        templeDetailsUseCase.onAddressClicked(
            templeDataFlow,
            AddressContactEventSender(eventsFlow)
        )
    }
}
