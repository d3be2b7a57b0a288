/*
 * Read-only view of a finance participant: identity, unit number, optional contact details and an
 * ACH flag.
 */
package org.valnoria.ldstools.domain.finance.participant

interface ParticipantSummary {
    val id: String
    val memberUuid: String?
    val name: String
    val financeUnitNumber: Long
    val formattedAddress: String?
    val email: String?
    val phoneNumber: String?
    val hasAch: Boolean
}
