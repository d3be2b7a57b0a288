/*
 * Builds a click handler for the email menu item that takes a Context. It sends an email contact
 * event built with the use case's email utility, then closes the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent

private class EmailClick(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val email: String,
    private val useCase: GetReturnedMissionaryUiStateUseCase,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // The email source is MEMBER_VC, while the call and text handlers tag their events with
        // MISSION_DIRECTORY.
        sendContactEvent(EmailEvent(email, Analytics.Email.Source.MEMBER_VC, useCase.emailUtil))
        onMenuDismissed()
    }
}
