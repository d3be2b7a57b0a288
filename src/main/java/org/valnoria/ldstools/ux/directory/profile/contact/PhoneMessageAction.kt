/*
 * Callback for a phone menu's message item. It reports a MessageEvent for the number with the
 * member source, then dismisses the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent

class PhoneMessageAction(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val phoneNumber: String,
    private val useCase: IndividualContactUseCase,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    /**
     * The context argument is not used here. The event is sent before the menu is dismissed.
     */
    override fun invoke(context: Context) {
        sendContactEvent(MessageEvent(phoneNumber, Analytics.Phone.Source.MEMBER_VC, useCase.phoneNumberUtil))
        onMenuDismissed()
    }
}
