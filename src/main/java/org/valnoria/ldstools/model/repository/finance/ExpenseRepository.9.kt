package org.valnoria.ldstools.model.repository.finance

import android.net.Uri
import co.touchlab.kermit.Logger
import dagger.Reusable
import java.io.File
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.work.finance.FinanceWorkScheduler
import org.valnoria.mobile.log.CrashLogException

@Reusable
class ExpenseRepository(
    private val expenseReceiptRepository: ExpenseReceiptRepository,
    private val financeRemoteSource: FinanceRemoteSource,
    private val financeWorkScheduler: FinanceWorkScheduler,
) {

    /**
     * The same participant id is written as both payee and recipient for every expense sharing the
     * reference id.
     */
    private suspend fun updateParticipants(
        referenceId: String,
        participantId: Long,
        financeDatabase: FinanceDatabase,
    ) {
        financeDatabase.expenseDao().apply {
            updatePayeeForReferenceId(
                referenceId = referenceId,
                payeeId = participantId.toString(),
            )
            updateRecipientForReferenceId(
                referenceId = referenceId,
                recipientId = participantId.toString(),
            )
        }
    }

    private suspend fun deleteExpenseFromServer(
        expense: Expense,
        isProxy: Boolean,
        financeDatabase: FinanceDatabase,
        attempt: Int,
    ): PostExpenseResponse =
        when (val response = financeRemoteSource.deleteExpense(expense.id, isProxy, attempt)) {
            DeleteExpenseResponse.Success -> {
                // The local row and its receipts are removed only after the server confirms the
                // delete, so a failed call leaves the expense in place to be tried again.
                financeDatabase.expenseDao().deleteExpenseForId(expense.id)

                expenseReceiptRepository.deleteReceiptsForExpense(expense.id, financeDatabase)

                PostExpenseResponse(true, false)
            }

            DeleteExpenseResponse.Error.Device,
            DeleteExpenseResponse.Error.NoNetwork,
            DeleteExpenseResponse.Error.Server,
            DeleteExpenseResponse.Error.Unknown -> PostExpenseResponse(false, true)

            // Permission and token failures are saved on the expense rather than retried, since
            // repeating the same call gives the same answer.
            DeleteExpenseResponse.Error.NoPermission -> {
                financeDatabase.expenseDao().apply {
                    updateError(expense.id, FinanceValidationError.NO_PERMISSION)
                }
                PostExpenseResponse(false, false)
            }

            is DeleteExpenseResponse.Error.Request -> {
                // The server's error type is matched to an enum constant by exact name; a missing
                // or unrecognised type is stored as UNKNOWN instead of throwing, so the error is
                // still recorded.
                val validationError = response.details?.data?.type
                val error = validationError?.let {
                    try {
                        FinanceValidationError.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        FinanceValidationError.UNKNOWN
                    }
                } ?: FinanceValidationError.UNKNOWN

                financeDatabase.expenseDao().apply {
                    updateError(expense.id, error)
                }

                // The raw type string is logged even when it mapped to UNKNOWN, keeping the
                // unmatched value visible.
                Logger.e(CrashLogException("Delete Expense")) { "Delete Expense Error ${response.details?.data?.type}" }

                PostExpenseResponse(false, false)
            }

            DeleteExpenseResponse.Error.NoToken -> {
                financeDatabase.expenseDao().apply {
                    updateError(expense.id, FinanceValidationError.NO_TOKEN)
                }
                PostExpenseResponse(false, false)
            }
        }

    /**
     * Checks run in a fixed order and only the first failure is returned; for example, an expense
     * missing both payee and purpose reports INVALID_PAYEE. A blank purpose fails the same as a
     * null one.
     */
    private fun Expense.validateExpense(): FinanceValidationError? =
        if (payeeId == null) {
            FinanceValidationError.INVALID_PAYEE
        } else if (paymentMethodId == null) {
            FinanceValidationError.INVALID_PAYMENT_METHOD
        } else if (purpose.isNullOrBlank()) {
            FinanceValidationError.INVALID_PURPOSE
        } else {
            null
        }


    suspend fun downloadReceiptsForExpenses() = expenseReceiptRepository.downloadReceiptsForExpenses()

    fun downloadReceiptAsync(id: String) = expenseReceiptRepository.downloadReceiptAsync(id)

    fun getReceiptFlow(expenseId: String, receiptId: String) = expenseReceiptRepository.getReceiptFlow(expenseId, receiptId)

    fun updateReceiptStatusAsync(expenseId: String, receiptId: String, status: ReceiptStatus) =
        expenseReceiptRepository.updateReceiptStatusAsync(expenseId, receiptId, status)

    /**
     * The callback runs after the receipt is added, so an upload is scheduled only for expenses
     * the server already holds.
     */
    fun addReceiptAsync(expenseId: String, uri: Uri) =
        expenseReceiptRepository.addReceiptAsync(expenseId, uri) { expId, financeDb ->
            scheduleUploadIfNeeded(expId, financeDb)
        }

    // Only expenses already on the server need a new upload after a receipt change
    private suspend fun scheduleUploadIfNeeded(expenseId: String, financeDb: FinanceDatabase) {
        if (!financeDb.expenseDao().isAlreadyOnServerExpense(expenseId)) return

        // The expense id is used as the work id, one per expense.
        financeWorkScheduler.scheduleExpenseWorker(
            workId = expenseId,
            builder = { financeDb.uploadExpenseWork(expenseId) },
        )
    }

    fun addReceiptPhotoAsync(expenseId: String, file: File) =
        expenseReceiptRepository.addReceiptPhotoAsync(expenseId, file) { expId, financeDb ->
            scheduleUploadIfNeeded(expId, financeDb)
        }

}
