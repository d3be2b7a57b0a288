/*
 * When invoked, wraps the stored phone number in a call event tagged with the covenant path
 * progress source and hands it to the callback; the class is a () -> Unit click handler.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent

internal class ContactPhoneCallAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val phone: String,
    private val useCase: CovenantPathProfileDetailsUseCase,
) : () -> Unit {
    override fun invoke() {
        // The phone number helper is read from the use case each time the action runs.
        sendContactEvent(
            PhoneEvent(
                phone = phone,
                source = Analytics.Phone.Source.COVENANT_PATH_PROGRESS,
                phoneNumberUtil = useCase.phoneNumberUtil,
            )
        )
    }
}
