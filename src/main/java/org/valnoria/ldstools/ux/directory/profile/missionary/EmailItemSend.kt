/*
 * Sends an email contact event straight from an email row. It takes no Context and dismisses no
 * menu, unlike EmailClick. The event uses the entity's address, the MEMBER_VC source and the use
 * case's email utility.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEmailEntity
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent

private class EmailItemSend(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val email: ReturnedMissionaryEmailEntity,
    private val useCase: GetReturnedMissionaryUiStateUseCase,
) : () -> Unit {
    override fun invoke() {
        sendContactEvent(EmailEvent(email.email, Analytics.Email.Source.MEMBER_VC, useCase.emailUtil))
    }
}
