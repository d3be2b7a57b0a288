/*
 * Replaces the stored participants of the given units with participants built from sync DTOs. It
 * first clears every participant of those units. Then, for each DTO, it looks up the address
 * country and converts the DTO to a participant entity. From that it derives email, phone and
 * payment-method rows keyed by the participant's id and unit number. Enum names that are missing
 * or unknown fall back to defaults instead of failing. Each converted participant and its child
 * rows are inserted before the next DTO is handled.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.data.EmailType
import org.valroro.membertools.shared.sync.data.PhoneType
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valroro.membertools.shared.sync.dto.DtoParticipant
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantEmail
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPaymentMethod
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPhone
import org.valnoria.ldstools.database.form.FormDatabase

internal suspend fun processAndSaveParticipants(
    financeDatabase: FinanceDatabase,
    unitNumbers: List<Long>,
    dtos: List<DtoParticipant>,
    formDatabase: FormDatabase,
    proxy: Boolean,
    repository: FinanceRepository,
) {
    // The delete runs once, before any insert, so stored participants of these units that are
    // absent from the DTOs are removed.
    financeDatabase.participantDao().deleteAllParticipantsForUnits(unitNumbers)

    dtos.forEach { dto ->
        val country = formDatabase.addressDao().findCountryById(dto.address?.countryId ?: -1)
        // unitNumber is passed as null, so the child rows use whatever unit toParticipant sets on
        // the participant. A null result skips the DTO and its emails, phones and payment methods.
        val participant = dto.toParticipant(
            proxy = proxy,
            country = country,
            unitNumber = null,
            json = repository.json,
        ) ?: return@forEach

        // Entries without an email address are dropped. A null emails list yields an empty list.
        val emails = dto.emails?.mapNotNull { emailDto ->
            val email = emailDto.email ?: return@mapNotNull null
            // valueOf is case-sensitive and throws on unknown names, so "stake" or a missing value
            // both become PrivacyLevel.STAKE.
            val privacy = emailDto.privacy?.let {
                try {
                    PrivacyLevel.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: PrivacyLevel.STAKE

            // The email type likewise falls back to EmailType.OTHER when missing or unrecognised.
            val type = emailDto.type?.let {
                try {
                    EmailType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: EmailType.OTHER

            ParticipantEmail(
                participantId = participant.id,
                unitNumber = participant.unitNumber,
                email = email,
                privacy = privacy,
                type = type,
            )
        }.orEmpty()

        // Phones follow the same rules as emails: entries with no number are dropped, privacy
        // defaults to STAKE and type to PhoneType.OTHER.
        val phones = dto.phones?.mapNotNull { phoneDto ->
            val number = phoneDto.number ?: return@mapNotNull null
            val privacy = phoneDto.privacy?.let {
                try {
                    PrivacyLevel.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: PrivacyLevel.STAKE

            val type = phoneDto.type?.let {
                try {
                    PhoneType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: PhoneType.OTHER

            ParticipantPhone(
                participantId = participant.id,
                unitNumber = participant.unitNumber,
                number = number,
                privacy = privacy,
                type = type,
            )
        }.orEmpty()

        // Every payment method id becomes one row with no filtering. A null list gives no rows.
        val paymentMethods = dto.paymentMethodIds?.map {
            ParticipantPaymentMethod(
                participantId = participant.id,
                unitNumber = participant.unitNumber,
                paymentMethodId = it,
            )
        }.orEmpty()

        // The participant row is inserted before its child rows. Each DTO costs four DAO insert
        // calls.
        financeDatabase.participantDao().insertAllParticipants(listOf(participant))
        financeDatabase.participantDao().insertAllEmails(emails)
        financeDatabase.participantDao().insertAllPhones(phones)
        financeDatabase.participantDao().insertAllPaymentMethods(paymentMethods)
    }
}
