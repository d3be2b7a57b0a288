/*
 * Forwards each contact event from a navigation tap directly to the events flow it was built with.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.model.data.contact.ContactEvent

internal class NavContactEventSender(
    private val eventsFlow: MutableEventsStateFlow<ContactEvent>,
) : (ContactEvent) -> Unit {
    override fun invoke(event: ContactEvent) {
        eventsFlow.send(event)
    }
}
