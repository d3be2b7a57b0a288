package org.valnoria.ldstools.model.repository.finance

import androidx.room.withTransaction
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant
import org.valnoria.ldstools.model.repository.UserRepository
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState
import org.valnoria.ldstools.work.finance.FinanceWorkScheduler

@Reusable
class ExpenseRepository @Inject constructor(
    internal val financeDatabaseWrapper: FinanceDatabaseWrapper,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val userRepository: UserRepository,
    internal val financeWorkScheduler: FinanceWorkScheduler,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope
) {
    /**
     * Runs in appScope rather than the caller's scope, so the delete continues even if the caller
     * is cancelled; await the Deferred to see failures.
     */
    fun deleteExpenseAsync(
        id: String
    ): Deferred<Unit> = appScope.async(ioDispatcher) {
        val db = financeDatabaseWrapper.getDatabase()
        // The transaction makes the delete all-or-nothing, so a failure partway leaves the expense
        // as it was.
        db.withTransaction { deleteExpenseInTransaction(db = db, id = id, repository = this@ExpenseRepository) }
    }

    fun updateExpenseRecipientAsync(
        chargeId: String,
        expenseId: String,
        participant: DisplayParticipant
    ): Deferred<String> = appScope.async(ioDispatcher) {
        val db = financeDatabaseWrapper.getDatabase()
        db.withTransaction {
            updateRecipientInTransaction(
                db = db,
                expenseId = expenseId,
                participant = participant,
                chargeId = chargeId,
                repository = this@ExpenseRepository
            )
        }
        // Returns the same expenseId it was given, once the transaction has committed.
        expenseId
    }

    fun updateExpenseRecipientAsync(
        chargeId: String,
        expenseId: String,
        uiState: AddParticipantUiState
    ): Deferred<String> = appScope.async(ioDispatcher) {
        val db = financeDatabaseWrapper.getDatabase()
        db.withTransaction {
            updateRecipientFromUiStateInTransaction(
                db = db,
                expenseId = expenseId,
                repository = this@ExpenseRepository,
                uiState = uiState,
                chargeId = chargeId
            )
        }
        expenseId
    }

    /**
     * transformLatest drops the unit lookup for an older expense emission when a newer one
     * arrives, so only the latest expense state yields units.
     */
    fun getRecipientUnitsFlow(expenseId: String): Flow<List<ChurchUnit>> {
        val db = financeDatabaseWrapper.getDatabase()
        return db.expenseDao().findExpenseByIdFlow(expenseId = expenseId)
            .transformLatest(recipientUnitsTransform(repository = this))
    }

    fun getParentCategoriesForExpenseFlow(expenseId: String): Flow<List<FinanceCategory>> {
        val db = financeDatabaseWrapper.getDatabase()
        return db.financeCategoryDao()
            .findAllByExpenseIdAndCreateSubcategoryFlow(expenseId = expenseId)
    }

    fun createSubcategoryAsync(
        expenseId: String,
        categorizeAmountId: String,
        name: String,
        category: FinanceCategory?,
        positions: List<Long>
    ): Deferred<Unit> = appScope.async(ioDispatcher) {
        createSubcategory(
            category = category,
            repository = this@ExpenseRepository,
            name = name,
            positions = positions,
            expenseId = expenseId,
            categorizeAmountId = categorizeAmountId
        )
    }

    /**
     * Unlike the other async methods, submit and approve run on appScope's own dispatcher instead
     * of ioDispatcher; the database reads happen inside updateExpenseStatusAndSchedule.
     */
    fun submitExpenseAsync(
        expenseId: String,
        paymentType: PaymentType,
        hasReceipts: Boolean,
        printsChecks: Boolean
    ): Deferred<Unit> = appScope.async {
        updateExpenseStatusAndSchedule(
            expenseId = expenseId,
            updateStatus = submitExpenseStatusUpdate(
                expenseId = expenseId,
                hasReceipts = hasReceipts,
                paymentType = paymentType,
                printsChecks = printsChecks
            )
        )
    }

    fun approveExpenseAsync(
        expenseId: String,
        paymentType: PaymentType,
    ): Deferred<Unit> = appScope.async {
        updateExpenseStatusAndSchedule(
            expenseId = expenseId,
            updateStatus = approveExpenseStatusUpdate(
                expenseId = expenseId,
                paymentType = paymentType
            )
        )
    }

    // Schedules the expense worker with the status update; skipped when the expense, unit or user info is missing
    private suspend fun updateExpenseStatusAndSchedule(
        expenseId: String,
        updateStatus: suspend (FinanceDatabase, String, String, String) -> Boolean
    ) {
        val db = financeDatabaseWrapper.getDatabase()

        // A missing expense, an unknown unit (isProxy null) or missing self info each end the call
        // quietly, so the Deferred completes normally and no worker is scheduled.
        val expense = db.expenseDao().findExpenseById(expenseId) ?: return
        val memberDb = memberDatabaseWrapper.getDatabase()
        val isProxy = memberDb.churchUnitDao().isProxyUnit(expense.unitNumber) ?: return

        // Whether the expense's unit is a proxy unit decides which self info is used, so the name
        // and unit number passed to the worker follow the expense's unit.
        userRepository.getSelfInfo(isProxy)?.let { (name, unitNumberString) ->
            financeWorkScheduler.scheduleExpenseWorker(
                expenseId = expenseId,
                workAction = expenseWorkAction(
                    updateStatus = updateStatus,
                    db = db,
                    name = name,
                    unitNumberString = unitNumberString
                )
            )
        }
    }

    /**
     * A null expenseId or error is passed straight to the DAO; the next pending status is reset
     * along with the error.
     */
    suspend fun updateError(
        expenseId: String?,
        error: FinanceValidationError?
    ) {
        financeDatabaseWrapper.getDatabase().expenseDao()
            .updateErrorAndResetNextStatus(expenseId = expenseId, error = error)
    }

}
