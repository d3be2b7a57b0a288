/*
 * Stores synced reimbursement DTOs as expenses with their category charges and receipts, then
 * deletes stale reimbursements. Each DTO with a unit number gets the payee's default payment id
 * and is converted to an expense. The expense id is collected, and nothing is written when the
 * stored hash equals the new one. New or changed expenses are inserted along with their charges,
 * and their receipts are replaced. Finally, reimbursements in the given units whose ids were not
 * collected are deleted.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.dto.DtoReimbursement
import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun FinanceRepository.saveReimbursementsAndRemoveStale(
    dtos: List<DtoReimbursement>,
    financeDatabase: FinanceDatabase,
    reimbursementUnitsToDelete: List<Long>,
    proxy: Boolean,
) {
    val allReimbursementIds = mutableListOf<String>()
    dtos.forEach { dto ->
        val unitNumber = dto.unitNumber ?: return@forEach
        val participantId = dto.payee?.id?.toString()
        val defaultPaymentId = getDefaultPaymentIdForParticipant(
            database = financeDatabase,
            participantId = participantId,
            unitNumber = unitNumber,
        )
        val reimbursementExpense = dto.toExpense(
            defaultPaymentTypeId = defaultPaymentId,
        ) ?: return@forEach

        // The id is kept before the hash check so that unchanged reimbursements survive the final
        // stale deletion.
        allReimbursementIds.add(reimbursementExpense.id)
        val existingHash = financeDatabase.expenseDao().findExpenseHash(reimbursementExpense.id)
        if (existingHash != null && reimbursementExpense.hash == existingHash) return@forEach // match so skip updating

        val existingReceiptsByReimbursementId = financeDatabase.expenseDao()
            .findAllReceiptsForExpense(reimbursementExpense.id)
        val categoryCharges = dto.getCharges(reimbursementExpense.id)

        val receiptFiles = dto.getReceipts(
            unitNumber = unitNumber,
            expenseId = reimbursementExpense.id,
            fileUtil = fileUtil,
            oldReceipts = existingReceiptsByReimbursementId,
            isProxy = proxy,
        )

        // save reimbursement
        financeDatabase.expenseDao().insertExpense(reimbursementExpense)
        financeDatabase.expenseDao().insertAllCategoryCharges(categoryCharges)
        // Existing receipts were read earlier for getReceipts, so they can be cleared here before
        // the new set is inserted.
        financeDatabase.expenseDao().deleteReceiptsForExpense(reimbursementExpense.id)
        financeDatabase.expenseDao().insertAllReceipts(receiptFiles)
    }

    // Delete stale expenses
    financeDatabase.expenseDao().deleteReimbursementsForUnitNumbersExceptTheseIds(
        unitsToDelete = reimbursementUnitsToDelete,
        idsToKeep = allReimbursementIds,
    )
}
