/*
 * Holds one person taking part in an expense, with an optional photo reference.
 */
package org.valnoria.ldstools.domain.finance.expense

data class ExpenseParticipant(
    val participantId: String,
    val unitNumber: Long,
    val name: String,
    val subtitle: String?,
    val photoRef: Any?,
    val isMember: Boolean,
)
