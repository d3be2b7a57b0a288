/*
 * Deletes accounts, payment requests, participants and expenses for the given units, then orphaned
 * receipts, adding each delete's row count to the caller's counter.
 */
package org.valnoria.ldstools.model.db.sync

import kotlin.jvm.internal.Ref

import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun cleanUpFinanceDbTransaction(
    removed: Ref.IntRef,
    financeDatabase: FinanceDatabase,
    unitNumbers: List<Long>,
) {
    removed.element += financeDatabase.financeAccountDao()
        .deleteAccountsInUnits(unitNumbers)
    removed.element += financeDatabase.paymentRequestDao()
        .deleteRequestsInUnits(unitNumbers)
    removed.element += financeDatabase.participantDao()
        .deleteAllParticipantsForUnits(unitNumbers)
    removed.element += financeDatabase.expenseDao()
        .deleteAllExpensesForUnits(unitNumbers)
    // The last step takes no unit list, so it runs the same whatever units are passed.
    removed.element += financeDatabase.expenseDao()
        .deleteAllOrphanedReceipts()
}
