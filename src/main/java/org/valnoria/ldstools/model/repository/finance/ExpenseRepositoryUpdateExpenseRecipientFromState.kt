/*
 * Creates a participant from the add-participant UI state under the expense's unit number and
 * makes it the recipient of one charge.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState

internal suspend fun ExpenseRepository.updateExpenseRecipientFromState(
    database: FinanceDatabase,
    expenseId: String,
    state: AddParticipantUiState,
    chargeId: String
) {
    // Either a missing expense or a null from createParticipant ends the call before any update is
    // made.
    val expense = database.expenseDao().findExpenseById(expenseId) ?: return
    val participant = createParticipant(expense.unitNumber, state, database) ?: return
    database.expenseDao().updateRecipient(
        chargeId = chargeId,
        expenseId = expenseId,
        recipientId = participant.id,
        recipientUnitNumber = participant.unitNumber,
        recipientName = participant.name,
    )
}
