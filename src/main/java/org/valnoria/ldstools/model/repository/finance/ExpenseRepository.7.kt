package org.valnoria.ldstools.model.repository.finance

import androidx.core.net.toFile
import androidx.core.net.toUri
import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.mobile.log.CrashLogException

@Reusable
class ExpenseRepository @Inject constructor(
    private val expenseReceiptRepository: ExpenseReceiptRepository,
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val financeRemoteSource: FinanceRemoteSource,
    private val ioDispatcher: CoroutineDispatcher,
) {

    suspend fun sendExpenseToServer(
        expenseId: String,
        attempt: Int
    ): PostExpenseResponse {
        return withContext(ioDispatcher) {
            val database = financeDatabaseWrapper.database
            val expense = database.expenseDao()
                .findExpenseById(expenseId)

            val isProxy = expense?.let {
                memberDatabaseWrapper.database.churchUnitDao()
                    .isProxyUnit(expense.unitNumber)
            }

            // A null isProxy means the expense's unit is missing from the member database; like a
            // missing expense, this ends the attempt with no retry, since retrying cannot change
            // either lookup.
            if (expense == null || isProxy == null) {
                return@withContext PostExpenseResponse(
                    success = false,
                    shouldTryAgainOnError = false
                )
            }

            // A deleted expense skips validation and payload building; removal is handled entirely
            // by deleteExpenseFromServer.
            if (expense.deleted) {
                return@withContext deleteExpenseFromServer(
                    expense = expense,
                    isProxy = isProxy,
                    financeDatabase = database,
                    attempt = attempt
                )
            }

            // Validation runs before any network call; a failure stores the error and resets the
            // next status, and is not retried because resending the same data would fail again.
            val validationResponse = validateExpense(expense)

            if (validationResponse != null) {
                Logger.d { "Failed Validation $validationResponse" }
                database.expenseDao().updateErrorAndResetNextStatus(
                    expenseId,
                    validationResponse
                )
                return@withContext PostExpenseResponse(
                    success = false,
                    shouldTryAgainOnError = false
                )
            }

            val categoryCharges = database.expenseDao()
                .findAllCategoryChargesForExpense(expenseId)
            val receiptGroups = database.expenseDao()
                .findAllReceiptsForExpense(expenseId)
                .groupBy { it.isNewReceipt }
            // Receipts are split by isNewReceipt: existing ones go into the DTO, new ones are
            // uploaded as files. A missing group becomes an empty list.
            val existingReceipts = receiptGroups[false] ?: emptyList()

            // A null DTO means the payload could not be built; this is a failure with no retry.
            val updateDto = createUpdateExpenseDto(
                expense = expense,
                categoryCharges = categoryCharges,
                existingReceipts = existingReceipts,
                financeDatabase = database
            ) ?: return@withContext PostExpenseResponse(
                success = false,
                shouldTryAgainOnError = false
            )

            // New receipts whose URI is null or cannot be turned into a file are logged and
            // dropped, so the expense is still sent with the receipts that remain.
            val newReceipts = receiptGroups[true]
                ?.mapNotNull { receipt ->
                    try {
                        receipt.receiptUri?.toUri()?.toFile()
                    } catch (e: IllegalArgumentException) {
                        Logger.e(e) { "Failed to get receipt file for Expense" }
                        null
                    }
                }
                .orEmpty()

            // create
            if (expense.isNewExpense || expense.type == ExpenseType.REIMBURSEMENT_REQUEST) {
                when (val response = financeRemoteSource.createExpense(updateDto, newReceipts, isProxy, attempt)) {
                    // Transient failures (device, network, server, unknown) are the only outcomes
                    // that ask the caller to retry; the stored expense is left unchanged so the
                    // next attempt sends it again.
                    CreateExpenseResponse.Error.Device,
                    CreateExpenseResponse.Error.NoNetwork,
                    CreateExpenseResponse.Error.Server,
                    CreateExpenseResponse.Error.Unknown -> return@withContext PostExpenseResponse(
                        success = false,
                        shouldTryAgainOnError = true
                    )
                    is CreateExpenseResponse.Error.Request -> {
                        // A server error type that is missing or not a FinanceValidationError name
                        // falls back to UNKNOWN instead of failing; for example, a type of "FOO"
                        // is stored as UNKNOWN.
                        var validationError = FinanceValidationError.UNKNOWN
                        response.details?.data?.type?.let {
                            try {
                                validationError = FinanceValidationError.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                // allow default to be used
                            }
                        }
                        database.expenseDao()
                            .updateErrorAndResetNextStatus(expenseId, validationError)
                        Logger.e(CrashLogException("Create Expense")) { "Create Expense Error ${response.details?.data?.type}" }
                    }
                    is CreateExpenseResponse.Error.Conflict -> {
                        database.expenseDao()
                            .deleteExpenseForId(expense.id)
                        // Receipts are deleted after the expense row, using the same database
                        // instance.
                        expenseReceiptRepository.deleteReceiptsForExpense(
                            expense.id,
                            database
                        )
                        return@withContext PostExpenseResponse(
                            success = true,
                            shouldTryAgainOnError = false
                        )
                    }
                    // Permission and token errors use updateError rather than
                    // updateErrorAndResetNextStatus, so the next status is kept; these cases fall
                    // through to the final no-retry failure.
                    CreateExpenseResponse.Error.NoPermission -> {
                        database.expenseDao().updateError(expenseId, FinanceValidationError.NO_PERMISSION)
                    }
                    CreateExpenseResponse.Error.NoToken -> {
                        database.expenseDao().updateError(expense.id, FinanceValidationError.NO_TOKEN)
                    }
                    is CreateExpenseResponse.Success -> {
                        // Local state is updated from the server response before success is
                        // returned, so a success never leaves the local record unreconciled.
                        processCreateSuccess(
                            financeDatabase = database,
                            response = response,
                            expense = expense,
                            isProxy = isProxy
                        )
                        return@withContext PostExpenseResponse(
                            success = true,
                            shouldTryAgainOnError = false
                        )
                    }
                }
            } else {
                // update
                when (val response = financeRemoteSource.updateExpense(expenseId, updateDto, newReceipts, isProxy, attempt)) {
                    UpdateExpenseResponse.Error.Device,
                    UpdateExpenseResponse.Error.NoNetwork,
                    UpdateExpenseResponse.Error.Server,
                    UpdateExpenseResponse.Error.Unknown -> return@withContext PostExpenseResponse(
                        success = false,
                        shouldTryAgainOnError = true
                    )
                    is UpdateExpenseResponse.Error.Request -> {
                        var validationError = FinanceValidationError.UNKNOWN
                        response.details?.data?.type?.let {
                            try {
                                validationError = FinanceValidationError.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                // allow default to be used
                            }
                        }
                        database.expenseDao().updateErrorAndResetNextStatus(expenseId, validationError)
                        Logger.e(CrashLogException("Update Expense")) { "Update Expense Error ${response.details?.data?.type}" }
                    }
                    UpdateExpenseResponse.Error.NoPermission -> {
                        database.expenseDao().updateError(expenseId, FinanceValidationError.NO_PERMISSION)
                    }
                    UpdateExpenseResponse.Error.NoToken -> {
                        database.expenseDao().updateError(expense.id, FinanceValidationError.NO_TOKEN)
                    }
                    is UpdateExpenseResponse.Success -> {
                        processUpdateSuccess(
                            financeDatabase = database,
                            response = response,
                            expense = expense,
                            isProxy = isProxy
                        )
                        return@withContext PostExpenseResponse(
                            success = true,
                            shouldTryAgainOnError = false
                        )
                    }
                }
            }

            // Reached only after request, permission and token errors; the error is already
            // stored, so no retry is requested.
            PostExpenseResponse(
                success = false,
                shouldTryAgainOnError = false
            )
        }
    }

}
