package org.valnoria.ldstools.model.repository.finance

import androidx.room.withTransaction
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okio.FileSystem
import okio.Path.Companion.toPath
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.database.finance.entities.positiongroup.FinancePositionGroup
import org.valnoria.ldstools.ux.finance.expenses.detail.ReceiptsValidationData
import org.valnoria.ldstools.work.finance.FinanceWorkScheduler
import java.util.UUID
import javax.inject.Inject

@Reusable
class ExpenseRepository @Inject constructor(
    private val expenseReceiptRepository: ExpenseReceiptRepository,
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val financeWorkScheduler: FinanceWorkScheduler,
    private val toolsConfig: ToolsConfig,
    private val fileSystem: FileSystem,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {

    /**
     * The task runs in appScope, so it keeps going after the caller's scope is cancelled.
     */
    fun editExpenseAsync(expenseId: String, reason: String): Deferred<Unit> = appScope.async(ioDispatcher) {
        val database = financeDatabaseWrapper.database
        // An unknown expenseId ends the task quietly, without cancelling or editing anything.
        val expense = database.expenseDao().findExpenseById(expenseId) ?: return@async
        val workerId = expense.workerId
        // The pending worker is cancelled before the edit is written, so it cannot act on the
        // expense after the edit.
        if (workerId != null) {
            financeWorkScheduler.cancelWorker(UUID.fromString(workerId))
        }
        database.expenseDao().editExpense(expenseId, reason)
    }

    fun rejectExpenseAsync(expenseId: String, reason: String): Deferred<Unit> = appScope.async(ioDispatcher) {
        updateExpenseStatusAndSchedule(
            expenseId,
        ) { expenseDao, _, _, _ ->
            expenseDao.rejectExpense(expenseId, reason)
        }
    }

    fun deleteReceiptAsync(expenseId: String, receiptId: String): Deferred<Unit> =
        expenseReceiptRepository.deleteReceiptAsync(expenseId, receiptId)

    fun getPositionGroupsForExpenseFlow(expenseId: String): Flow<List<FinancePositionGroup>> =
        financeDatabaseWrapper.database.financePositionGroupDao().findAllPositionGroupsForExpenseFlow(expenseId)

    /** IDs of the payment methods of the payee of this expense. */
    fun getPaymentMethodIdsForPayeeFlow(expenseId: String): Flow<List<Long>> =
        financeDatabaseWrapper.database.paymentMethodDao().findAllParticipantMethodsForExpensePayeeFlow(expenseId)

    /**
     * Reschedules, in one transaction, the workers that were left waiting for a token.
     */
    suspend fun rescheduleNoTokenWorkers() {
        val database = financeDatabaseWrapper.database
        // Every scheduling call runs inside the same Room transaction as the query that finds the
        // waiting expenses.
        database.withTransaction {
            database.expenseDao().findAllWaitingOnTokenExpenses().forEach { expense ->
                financeWorkScheduler.scheduleExpenseWorker(expense)
            }
        }
    }

    // ── Receipt Validation ───────────────────────────────────────

    /** True if all files sum to a size within [maxBytes]. */
    private fun validateReceiptFileSizes(receipts: List<ExpenseReceipt>, maxBytes: Long): Boolean {
        val totalBytes = receipts.sumOf { receipt ->
            val uri = receipt.receiptUri ?: return@sumOf 0L
            val path = uri.toPath()
            // A file that cannot be read or no longer exists counts as 0 bytes, so it never fails
            // the size check.
            fileSystem.metadataOrNull(path)?.size ?: 0L
        }
        // The lower bound is always met, since each size is at least 0 and missing files add 0, so
        // only maxBytes limits the result.
        return totalBytes in 0..maxBytes
    }

    suspend fun getReceiptValidationInfo(receipts: List<ExpenseReceipt>): ReceiptsValidationData {
        // Each limit is read once from its config flow, so the result shows the values at call
        // time.
        val maxReceipts = toolsConfig.paymentRequestMaxReceiptsFlow.first()
        val maxReceiptSize = toolsConfig.paymentRequestMaxReceiptSizeFlow.first()
        return ReceiptsValidationData(
            hasReceipts = receipts.isNotEmpty(),
            hasWithinMaxReceiptCount = receipts.size in 0..maxReceipts,
            allAreAccepted = receipts.all { it.status == ReceiptStatus.ACCEPTED },
            allAreWithinMaxSize = validateReceiptFileSizes(receipts, maxReceiptSize),
            maxReceiptCount = maxReceipts,
            maxReceiptSize = maxReceiptSize
        )
    }

}
