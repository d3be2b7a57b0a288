/*
 * When invoked, sends a PhoneEvent for the captured number. The event is tagged with the covenant
 * path progress phone analytics source and carries the use case's phoneNumberUtil.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent

internal class ContactPhoneAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val phone: String,
    private val useCase: CovenantPathDetailsUseCase,
) : () -> Unit {
    override fun invoke() {
        sendContactEvent(PhoneEvent(phone, Analytics.Phone.Source.COVENANT_PATH_PROGRESS, useCase.phoneNumberUtil))
    }
}
