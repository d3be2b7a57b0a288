/*
 * Reports an email event, tagged with the member source and the use case's emailUtil, through
 * sendContactEvent, then dismisses the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent

internal class SendEmailAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val email: String,
    private val useCase: IndividualContactUseCase,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override operator fun invoke(context: Context) {
        // The context argument is unused; this class only emits the event.
        sendContactEvent(EmailEvent(email, Analytics.Email.Source.MEMBER_VC, useCase.emailUtil))
        onMenuDismissed()
    }
}
