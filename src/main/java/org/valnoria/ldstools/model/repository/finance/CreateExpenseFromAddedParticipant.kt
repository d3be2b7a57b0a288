/*
 * Always creates a new participant from the add-participant screen state, then opens an expense
 * for it under the same unit number.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState

internal suspend fun createExpenseFromAddedParticipant(
    repository: ExpenseRepository,
    unitNumber: Long,
    uiState: AddParticipantUiState,
    database: FinanceDatabase
): String? {
    val participant = repository.createParticipant(unitNumber, uiState, database)
    // Returns null and creates no expense if participant creation yields no participant or no id.
    return participant?.id?.let { participantId ->
        repository.createExpense(database, unitNumber, participantId, uiState.name)
    }
}
