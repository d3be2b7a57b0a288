package org.valnoria.ldstools.model.repository.finance

import android.app.Application
import androidx.paging.PagingData
import androidx.room.withTransaction
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import okio.FileSystem
import org.valroro.membertools.shared.sync.dto.DtoExpenseMonth
import org.valroro.membertools.shared.sync.dto.DtoReimbursement
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory
import org.valnoria.ldstools.domain.finance.expense.DisplayExpenseCategoryCharge
import org.valnoria.ldstools.domain.finance.expense.RejectedExpenseSummary
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.util.ext.toFileUri

@Reusable
class ExpenseRepository @Inject constructor(
    private val application: Application,
    private val expenseReceiptRepository: ExpenseReceiptRepository,
    internal val financeDatabaseWrapper: FinanceDatabaseWrapper,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val financePreferenceDataSource: FinancePreferenceDataSource,
    internal val financeRepository: FinanceRepository,
    private val fileSystem: FileSystem,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    fun getAccountsForExpenseFlow(id: String): Flow<List<FinanceAccount>> = financeDatabaseWrapper.database.financeAccountDao()
        .findAllForExpenseFlow(id)

    fun getExpenseCategorizedAmountsFlow(id: String): Flow<List<DisplayExpenseCategoryCharge>> = financeDatabaseWrapper.database.expenseDao()
        .findAllDisplayCategoryChargesForExpenseFlow(id)

    fun getExpenseTotalFlow(id: String): Flow<Long?> = financeDatabaseWrapper.database.expenseDao()
        .findTotalDataByExpenseIdFlow(id)

    /**
     * transformLatest cancels the previous paging flow whenever the current finance unit changes,
     * so results from an old unit are never emitted.
     */
    fun findRejectedExpensesPagingFlow(searchText: String): Flow<PagingData<RejectedExpenseSummary>> =
        financePreferenceDataSource.currentFinanceUnitNumberFlow
            .transformLatest(findRejectedExpensesTransform(searchText = searchText))

    private suspend fun saveExpensesForMonth(dtoFinanceExpenseMonth: DtoExpenseMonth, isProxy: Boolean) {
        // A month without a unit number or a parseable month is skipped silently, with nothing
        // written.
        val unitNumber = dtoFinanceExpenseMonth.unitNumber ?: return
        val month = dtoFinanceExpenseMonth.month?.toYearMonth() ?: return

        val financeDatabase = financeDatabaseWrapper.database

        // The whole month is saved in one transaction, so a failure partway leaves the earlier
        // data unchanged.
        financeDatabase.withTransaction {
            saveExpensesForMonthTransaction(dtoFinanceExpenseMonth, financeDatabase, month, unitNumber, isProxy = isProxy)
        }
    }

    private suspend fun saveReimbursements(dtos: List<DtoReimbursement>, proxy: Boolean) {
        financeRepository.processAndSaveReimbursements(dtos, proxy)
    }

    fun getReceiptsForExpenseFlow(expenseId: String): Flow<List<ExpenseReceipt>> =
        expenseReceiptRepository.getReceiptsForExpenseFlow(expenseId = expenseId)

    // Links receipts that have no path yet to receipt image files already present on disk
    fun checkForReceiptFilesAsync(expenseId: String) = appScope.launch(ioDispatcher) {
        val financeDatabase = financeDatabaseWrapper.database

        // Nothing is done when the expense is missing or every receipt already has a path.
        val expense = financeDatabase.expenseDao().findExpenseById(expenseId) ?: return@launch
        val receipts = expenseReceiptRepository.getReceiptsForExpense(expenseId, financeDatabase)
            .filter { it.receiptPath == null }
            .takeIf { it.isNotEmpty() } ?: return@launch

        // If the unit's proxy status is unknown the lookup stops, because the receipt directory
        // cannot be resolved without it.
        val isProxyUnit =
            memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(expense.unitNumber) ?: return@launch

        // The directory depends on the expense type, unit number, expense id and the proxy flag,
        // so a receipt saved under a proxy unit is looked for only in the proxy directory.
        val receiptIdsWithPaths = receipts.mapNotNull { expenseReceipt ->
            val receiptFile = FileUtil2.getReceiptsDirPathForExpense(
                application,
                expense.type.toReceiptFeatureType(),
                expense.unitNumber,
                expense.id,
                isProxy = isProxyUnit
            )
                .resolve("${expenseReceipt.id}.webp")
            // Only receipts whose image file already exists on disk get a path; the rest stay
            // without one and are left out of the update.
            if (fileSystem.exists(receiptFile))
                expenseReceipt.id to receiptFile.toFileUri().toString()
            else
                null
        }

        // All path updates are written in one transaction, so readers of the receipts flow see
        // them together.
        financeDatabase.withTransaction {
            checkForReceiptFilesTransaction(receiptIdsWithPaths, financeDatabase, expenseId)
        }
    }

    /**
     * This runs on appScope rather than a caller scope, so the write completes even if the calling
     * screen goes away.
     */
    fun createNewCategoryChargeForExpenseAsync(expenseId: String) = appScope.launch(ioDispatcher) {
        financeDatabaseWrapper.database.expenseDao().insertCategoryCharge(
            ExpenseCategoryCharge.newCharge(expenseId = expenseId)
        )
    }

    fun deleteCategoryChargeForExpenseAsync(chargeId: String, expenseId: String) =
        appScope.launch(ioDispatcher) {
            val financeDatabase = financeDatabaseWrapper.database
            // The delete and any related changes to the expense commit together or not at all.
            financeDatabase.withTransaction {
                deleteCategoryChargeTransaction(financeDatabase, chargeId, expenseId)
            }
        }

    /**
     * The amount is in cents, for example 1250 stands for 12.50.
     */
    fun updateAmountAsync(expenseId: String, categorizedAmountId: String, amount: Long) =
        appScope.launch(ioDispatcher) {
            financeDatabaseWrapper.database.expenseDao().updateCategorizedAmount(
                expenseId = expenseId,
                chargeId = categorizedAmountId,
                amountCents = amount
            )
        }

    fun getCategoriesForExpenseFlow(expenseId: String, searchText: String): Flow<List<DisplayFinanceCategory>> =
        financeDatabaseWrapper.database.financeCategoryDao()
        .searchCategoriesForExpenseFlow(expenseId, "%$searchText%")

}
