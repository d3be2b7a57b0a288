/*
 * Sets the recipient of one charge on an expense, reusing a stored participant when it has an id
 * and otherwise creating one first.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant

internal suspend fun ExpenseRepository.updateExpenseRecipient(
    database: FinanceDatabase,
    expenseId: String,
    participant: DisplayParticipant,
    chargeId: String
) {
    // If the expense isn't found, nothing is updated, because both branches need its unitNumber.
    val expense = database.expenseDao().findExpenseById(expenseId) ?: return

    val participantId = participant.participantId
    if (participantId != null) {
        database.expenseDao().updateRecipient(
            chargeId = chargeId,
            expenseId = expenseId,
            recipientId = participantId,
            recipientUnitNumber = expense.unitNumber,
            recipientName = participant.name,
        )
    } else {
        // The new participant is created under the expense's unit number, and its own id,
        // unitNumber and name are written as the recipient.
        val newParticipant = createParticipant(expense.unitNumber, participant, database)

        database.expenseDao().updateRecipient(
            chargeId = chargeId,
            expenseId = expenseId,
            recipientId = newParticipant.id,
            recipientUnitNumber = newParticipant.unitNumber,
            recipientName = newParticipant.name,
        )
    }
}
