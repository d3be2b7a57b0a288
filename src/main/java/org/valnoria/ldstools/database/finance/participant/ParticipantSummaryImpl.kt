/*
 * Holds one participant row from searchParticipantSummaryPaging, exposed through the
 * ParticipantSummary domain interface; memberUuid, formattedAddress, phoneNumber and email may be
 * null.
 */
package org.valnoria.ldstools.database.finance.participant

import org.valnoria.ldstools.domain.finance.participant.ParticipantSummary

data class ParticipantSummaryImpl(
    override val id: String,
    override val financeUnitNumber: Long,
    override val memberUuid: String?,
    override val name: String,
    override val formattedAddress: String?,
    override val phoneNumber: String?,
    override val email: String?,
    override val hasAch: Boolean,
) : ParticipantSummary
