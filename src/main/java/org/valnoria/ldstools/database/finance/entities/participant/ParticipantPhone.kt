/*
 * Holds one phone number of a participant, tagged with its unit number, privacy level and phone
 * type.
 */
package org.valnoria.ldstools.database.finance.entities.participant

import org.valroro.membertools.shared.sync.data.PhoneType
import org.valroro.membertools.shared.sync.data.PrivacyLevel

data class ParticipantPhone(
    val participantId: String,
    val unitNumber: Long,
    val number: String,
    val privacy: PrivacyLevel,
    val type: PhoneType,
)
