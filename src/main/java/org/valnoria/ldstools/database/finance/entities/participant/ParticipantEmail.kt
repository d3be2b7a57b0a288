/*
 * Links an email address to a participant within a unit, with its privacy level and type.
 */
package org.valnoria.ldstools.database.finance.entities.participant

import org.valroro.membertools.shared.sync.data.EmailType
import org.valroro.membertools.shared.sync.data.PrivacyLevel

data class ParticipantEmail(
    val participantId: String,
    val unitNumber: Long,
    val email: String,
    val privacy: PrivacyLevel,
    val type: EmailType,
)
