/*
 * Builds a click handler for the call menu item that takes a Context. It sends a phone contact
 * event tagged with the mission directory source, then closes the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent

private class CallClick(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val phoneNumber: String,
    private val useCase: GetReturnedMissionaryUiStateUseCase,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // The phone utility comes from the use case, so the use case must be built before this
        // handler runs.
        sendContactEvent(PhoneEvent(phoneNumber, Analytics.Phone.Source.MISSION_DIRECTORY, useCase.phoneNumberUtil))
        // Dismissal runs after the event is sent, so the menu closes only once the call request
        // has gone out.
        onMenuDismissed()
    }
}
