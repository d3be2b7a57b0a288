/*
 * Matches ContactPhoneCallAction except that it sends a MessageEvent, so a single phone number can
 * back both the call handler and the message handler.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent

internal class ContactPhoneMessageAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val phone: String,
    private val useCase: CovenantPathProfileDetailsUseCase,
) : () -> Unit {
    override fun invoke() {
        // Both phone actions use the same Phone analytics source value.
        sendContactEvent(
            MessageEvent(
                phone = phone,
                source = Analytics.Phone.Source.COVENANT_PATH_PROGRESS,
                phoneNumberUtil = useCase.phoneNumberUtil,
            )
        )
    }
}
