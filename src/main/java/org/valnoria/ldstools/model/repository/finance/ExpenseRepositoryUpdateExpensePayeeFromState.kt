/*
 * Creates a participant from the add-participant UI state under unitNumber and makes it the payee
 * of the given expense.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState

internal suspend fun ExpenseRepository.updateExpensePayeeFromState(
    unitNumber: Long,
    state: AddParticipantUiState,
    database: FinanceDatabase,
    expenseId: String
) {
    // When createParticipant returns null, the call ends and the expense is left unchanged.
    val participant = createParticipant(unitNumber, state, database) ?: return

    database.expenseDao().updatePayee(
        id = expenseId,
        participantId = participant.id,
        participantName = participant.name
    )
}
