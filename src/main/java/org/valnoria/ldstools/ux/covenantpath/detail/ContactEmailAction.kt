/*
 * When invoked, sends an EmailEvent for the captured address to the supplied callback. The event
 * is tagged with the covenant path progress email analytics source and carries the use case's
 * emailUtil.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent

internal class ContactEmailAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val address: String,
    private val useCase: CovenantPathDetailsUseCase,
) : () -> Unit {
    override fun invoke() {
        sendContactEvent(
            EmailEvent(
                address,
                Analytics.Email.Source.COVENANT_PATH_PROGRESS,
                useCase.emailUtil,
            )
        )
    }
}
