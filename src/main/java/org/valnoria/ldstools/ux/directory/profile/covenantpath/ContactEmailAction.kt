/*
 * When invoked, wraps the stored email address in an event tagged with the covenant path progress
 * analytics source and passes it to the callback, so the instance can serve as a () -> Unit click
 * handler.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent

internal class ContactEmailAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val address: String,
    private val useCase: CovenantPathProfileDetailsUseCase,
) : () -> Unit {
    override fun invoke() {
        // The email helper is read from the use case at each invocation.
        sendContactEvent(
            EmailEvent(
                emailAddress = address,
                source = Analytics.Email.Source.COVENANT_PATH_PROGRESS,
                emailUtil = useCase.emailUtil,
            )
        )
    }
}
