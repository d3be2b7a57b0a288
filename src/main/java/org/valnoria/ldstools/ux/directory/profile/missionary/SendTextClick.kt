/*
 * Builds a click handler for the send-text menu item that takes a Context. It sends a message
 * contact event tagged with the mission directory source, then closes the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent

private class SendTextClick(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val phoneNumber: String,
    private val useCase: GetReturnedMissionaryUiStateUseCase,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // The event is built like the call handler's event, but it is a MessageEvent instead of a
        // PhoneEvent.
        sendContactEvent(MessageEvent(phoneNumber, Analytics.Phone.Source.MISSION_DIRECTORY, useCase.phoneNumberUtil))
        onMenuDismissed()
    }
}
