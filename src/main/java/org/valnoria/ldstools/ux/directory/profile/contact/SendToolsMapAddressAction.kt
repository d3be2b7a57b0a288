/*
 * Sends an address contact event for a household, converting it to a map item only when invoked
 * and pairing it with the use case's address utility. No menu is dismissed afterwards, unlike the
 * map-item address action.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.model.data.contact.AddressEvent
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.map.toToolsMapItem

class SendToolsMapAddressAction internal constructor(
    private val sendContactEvent: (contactEvent: ContactEvent) -> Unit,
    private val household: Household,
    private val useCase: IndividualContactUseCase,
) : () -> Unit {
    override fun invoke() {
        sendContactEvent(AddressEvent(household.toToolsMapItem(), useCase.addressUtil))
    }
}
