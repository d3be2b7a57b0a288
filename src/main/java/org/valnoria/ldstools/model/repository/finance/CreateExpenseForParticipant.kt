/*
 * Opens an expense for a displayed participant, named after that participant, and first creates
 * the participant record when it has no id yet.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant

internal suspend fun createExpenseForParticipant(
    addParticipantData: DisplayParticipant,
    repository: ExpenseRepository,
    unitNumber: Long,
    database: FinanceDatabase
): String? {
    // An existing id skips participant creation.
    val participantId = addParticipantData.participantId
        ?: repository.createParticipant(unitNumber, addParticipantData, database).id
    return repository.createExpense(database, unitNumber, participantId, addParticipantData.name)
}
