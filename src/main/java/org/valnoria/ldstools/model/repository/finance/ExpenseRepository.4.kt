package org.valnoria.ldstools.model.repository.finance

import androidx.room.withTransaction
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState

/**
 * Writes are launched in appScope rather than a caller scope, so they keep running after the
 * screen that started them is gone.
 */
@Reusable
class ExpenseRepository @Inject constructor(
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {

    /**
     * Returns a Deferred, so a failure in updateCategory surfaces only when the caller awaits it.
     */
    fun updateCategoryAsync(expenseId: String, categorizedAmountId: String, categoryId: String, categoryUnitNumber: Long) = appScope.async(ioDispatcher) {
        financeDatabaseWrapper.database.expenseDao().updateCategory(expenseId, categorizedAmountId, categoryId, categoryUnitNumber)
    }

    /**
     * launch returns a Job, not a Deferred: callers can wait for completion but get no result, and
     * a thrown error goes to appScope's handler instead of to the caller.
     */
    fun updatePaymentMethodAsync(id: String, method: PaymentMethod) = appScope.launch(ioDispatcher) {
        financeDatabaseWrapper.database.expenseDao().updatePaymentMethod(id, method.id)
    }

    fun updateAdvancePaymentAsync(id: String, advancedPayment: Boolean?) = appScope.launch(ioDispatcher) {
        financeDatabaseWrapper.database.expenseDao().updateAdvancePayment(id, advancedPayment)
    }

    fun updateAccountAsync(id: String, accountId: Long) = appScope.launch(ioDispatcher) {
        financeDatabaseWrapper.database.expenseDao().updateAccountId(id, accountId)
    }

    fun updatePurposeAndReferenceNumberAsync(id: String, purpose: String?, referenceNumber: String?) = appScope.launch(ioDispatcher) {
        financeDatabaseWrapper.database.expenseDao().updatePurposeAndReferenceNumber(id, purpose, referenceNumber)
    }

    fun updateExpensePayeeAsync(unitNumber: Long, expenseId: String, participant: DisplayParticipant) = appScope.async(ioDispatcher) {
        val database = financeDatabaseWrapper.database
        // The payee change runs in one Room transaction, so a failure partway leaves none of its
        // writes in place.
        database.withTransaction {
            updatePayeeInTransaction(participant, database, expenseId, this@ExpenseRepository, unitNumber)
        }
        // Returned after the transaction commits, so an awaiting caller can read the updated
        // expense straight away.
        expenseId
    }

    fun updateExpensePayeeAsync(unitNumber: Long, expenseId: String, participant: AddParticipantUiState) = appScope.async(ioDispatcher) {
        val database = financeDatabaseWrapper.database
        database.withTransaction {
            updatePayeeInTransaction(participant, database, expenseId, this@ExpenseRepository, unitNumber)
        }
        expenseId
    }

    fun createExpenseAsync(unitNumber: Long, participant: DisplayParticipant): Deferred<String> =
        appScope.async(ioDispatcher) {
            val database = financeDatabaseWrapper.database
            database.withTransaction {
                // The Deferred yields the String that createExpenseInTransaction returns from
                // inside the transaction.
                createExpenseInTransaction(participant, this, this@ExpenseRepository, database, unitNumber)
            }
        }

}
