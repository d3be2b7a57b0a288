/*
 * Works like the phone action but sends a MessageEvent. It uses the same phone analytics source
 * and the same phoneNumberUtil.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent

internal class ContactPhoneMessageAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val phone: String,
    private val useCase: CovenantPathDetailsUseCase
) : () -> Unit {
    override fun invoke() {
        sendContactEvent(MessageEvent(phone, Analytics.Phone.Source.COVENANT_PATH_PROGRESS, useCase.phoneNumberUtil))
    }
}
