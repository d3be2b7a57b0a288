/*
 * Sends a directions contact event for a household, converting it to a map item on each invocation
 * and attaching the use case's address utility. Unlike the map-item variant, it takes no Context
 * and dismisses no menu.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.DirectionsEvent
import org.valnoria.ldstools.model.data.map.toToolsMapItem

class SendDirectionsAction internal constructor(
    private val sendContactEvent: (contactEvent: ContactEvent) -> Unit,
    private val household: Household,
    private val useCase: IndividualContactUseCase,
) : () -> Unit {
    override fun invoke() {
        sendContactEvent(DirectionsEvent(household.toToolsMapItem(), useCase.addressUtil))
    }
}
