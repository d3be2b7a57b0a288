/*
 * Turns a chosen phone support into one contact event and hands it to the sender callback. Voice,
 * text and WhatsApp each map to their own event type. All three are tagged with the member source
 * and share the use case's phoneNumberUtil. Any other support value sends nothing.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.contact.WhatsAppEvent
import org.valnoria.ldstools.repo.member.phone.Phone

internal class PhoneSupportEventSender(
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val number: String,
    private val individualContactUseCase: IndividualContactUseCase,
    private val phone: Phone
) : (Support) -> Unit {
    override fun invoke(support: Support) =
        when (support) {
            Support.VOICE -> sendContactEvent(
                PhoneEvent(
                    number = number,
                    source = Analytics.Phone.Source.MEMBER_VC,
                    phoneNumberUtil =
                        individualContactUseCase.phoneNumberUtil,
                )
            )

            Support.TEXT -> sendContactEvent(
                MessageEvent(
                    number = number,
                    source = Analytics.Phone.Source.MEMBER_VC,
                    phoneNumberUtil =
                        individualContactUseCase.phoneNumberUtil,
                )
            )

            Support.WHATSAPP -> sendContactEvent(
                WhatsAppEvent(
                    number = phone.e164 ?: number,
                    source = Analytics.Phone.Source.MEMBER_VC,
                    phoneNumberUtil =
                        individualContactUseCase.phoneNumberUtil,
                )
            )

            else -> {}
        }
}
