/*
 * Sets an expense's payee and returns the value updatePayee reports, creating the participant
 * first when it has no id yet.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant

internal suspend fun ExpenseRepository.updateExpensePayee(
    participant: DisplayParticipant,
    database: FinanceDatabase,
    expenseId: String,
    unitNumber: Long
): Int {
    val participantId = participant.participantId
    val participantName = participant.name

    // A non-null participantId means the participant is already stored, so its id and display name
    // go straight into the update.
    return if (participantId != null) {
        database.expenseDao().updatePayee(
            id = expenseId,
            participantId = participantId,
            participantName = participantName
        )
    } else {
        // With no id, a participant is created under unitNumber and the update uses that new
        // record's id and name.
        val newParticipant = createParticipant(unitNumber, participant, database)
        database.expenseDao().updatePayee(
            id = expenseId,
            participantId = newParticipant.id,
            participantName = newParticipant.name
        )
    }
}
