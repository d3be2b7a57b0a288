/*
 * Turns an email tap into a use-case call, giving it the temple data flow and a new sender that
 * forwards any resulting contact event to the events flow.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.temple.TempleDetailsData

internal class EmailClickAction(
    private val templeDetailsUseCase: TempleDetailsUseCase,
    private val templeDataFlow: StateFlow<TempleDetailsData>,
    private val eventsFlow: MutableEventsStateFlow<ContactEvent>,
) : () -> Unit {
    override fun invoke() {
        templeDetailsUseCase.onEmailClicked(templeDataFlow, EmailContactEventSender(eventsFlow))
    }
}
