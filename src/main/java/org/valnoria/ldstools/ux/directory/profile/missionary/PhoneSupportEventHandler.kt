/*
 * Turns a chosen Support channel into a contact event for one returned missionary phone and sends
 * it through the supplied callback. Voice, text and WhatsApp each map to their own event type.
 * Each event is tagged with the mission directory analytics source and carries the use case's
 * phoneNumberUtil.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryPhoneEntity
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.contact.WhatsAppEvent

internal class PhoneSupportEventHandler(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val number: String,
    private val useCase: GetReturnedMissionaryUiStateUseCase,
    private val phone: ReturnedMissionaryPhoneEntity,
) : Function1<Support, Unit> {
    /**
     * Any other Support value falls to the else branch, which sends nothing.
     */
    override fun invoke(support: Support) = when (support) {
        Support.VOICE -> sendContactEvent(
            PhoneEvent(
                number,
                Analytics.Phone.Source.MISSION_DIRECTORY,
                useCase.phoneNumberUtil
            )
        )

        Support.TEXT -> sendContactEvent(
            MessageEvent(
                number,
                Analytics.Phone.Source.MISSION_DIRECTORY,
                useCase.phoneNumberUtil
            )
        )

        // WhatsApp uses the phone's E.164 form when present and falls back to the plain number
        // when e164 is null.
        Support.WHATSAPP -> sendContactEvent(
            WhatsAppEvent(
                phone.e164 ?: number,
                Analytics.Phone.Source.MISSION_DIRECTORY,
                useCase.phoneNumberUtil
            )
        )

        else -> Unit
    }
}
