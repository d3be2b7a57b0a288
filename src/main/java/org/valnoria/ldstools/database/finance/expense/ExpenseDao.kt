/*
 * Declares the data-access contract for expenses and their two kinds of child records, category
 * charges and receipts, which are addressed by the parent expense id together with their own id.
 * Callers write through the insert and update methods, read once through suspend finders, observe
 * through Flow finders, and page approved and rejected summaries through PagingSource. Workflow
 * steps such as submit, approve, reject and deletion flagging take a workerId, which
 * findIdByWorkerId maps back to an expense id. Bulk deletes narrow removal by unit number, month,
 * expense type or a list of ids to keep.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.paging.PagingSource
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt

/**
 * Implementations must leave out the parameter defaults declared below, because Kotlin applies the
 * interface's default values to overriding methods.
 */
interface ExpenseDao {

    /**
     * The vararg form accepts zero or more expenses, and insertAllExpenses covers callers that
     * already hold a collection.
     */
    suspend fun insertExpense(vararg entity: Expense)

    suspend fun insertCategoryCharge(vararg entity: ExpenseCategoryCharge)

    /**
     * This is the only insert with a result, a List<Long>. insertAllReceipts returns nothing, so
     * callers that need the result must use this form.
     */
    suspend fun insertReceipt(vararg entity: ExpenseReceipt): List<Long>

    suspend fun insertAllExpenses(entities: Collection<Expense>)

    suspend fun insertAllCategoryCharges(entities: Collection<ExpenseCategoryCharge>)

    suspend fun insertAllReceipts(entities: Collection<ExpenseReceipt>)

    /**
     * Charges are addressed by expenseId first, then the charge id.
     */
    suspend fun updateCategorizedAmount(expenseId: String, id: String, amount: Long): Int

    suspend fun updateCategory(
        expenseId: String,
        id: String,
        categoryId: String,
        categoryUnitNumber: Long,
    ): Int

    /**
     * Not suspend, so it runs synchronously on the calling thread, unlike its suspend sibling
     * updatePayeeForReferenceId.
     */
    fun updateCategoryForReferenceId(referenceId: String, categoryId: String)

    suspend fun updatePayeeForReferenceId(referenceId: String, participantId: String): Int

    /**
     * Also not suspend, but unlike updateCategoryForReferenceId it returns an Int.
     */
    fun updateRecipientForReferenceId(referenceId: String, participantId: String): Int

    /**
     * Takes chargeId before expenseId, the reverse of updateCategorizedAmount and updateCategory.
     * Both are String, so a swapped call still compiles. Each recipient field may be passed as
     * null.
     */
    suspend fun updateRecipient(
        chargeId: String,
        expenseId: String,
        recipientId: String?,
        recipientUnitNumber: Long?,
        recipientName: String?
    ): Int

    suspend fun updateReceiptStatus(
        expenseId: String,
        receiptId: String,
        status: ReceiptStatus,
    ): Int

    suspend fun updateError(expenseId: String, error: FinanceValidationError): Int

    suspend fun updateErrorAndResetNextStatus(expenseId: String, error: FinanceValidationError): Int

    suspend fun updateAccountId(id: String, accountId: Long)

    /**
     * Boolean? lets null be passed as a third value besides true and false.
     */
    suspend fun updateAdvancePayment(id: String, advancedPayment: Boolean?): Int

    suspend fun updatePayee(id: String, participantId: String, participantName: String): Int

    suspend fun updatePaymentMethod(id: String, paymentMethodId: Long): Int

    suspend fun updatePurposeAndReferenceNumber(id: String, purpose: String?, referenceNumber: String?)

    suspend fun updateReceiptUri(expenseId: String, id: String, uri: String): Int

    fun findByIdFlow(id: String): Flow<Expense?>

    fun findExpenseByIdFlow(id: String): Flow<Expense?>

    suspend fun findExpenseById(id: String): Expense?

    fun findDetailsByIdFlow(id: String): Flow<ExpenseDetailsImpl?>

    /**
     * The caller decides which statuses qualify. The list is passed through unchanged.
     */
    suspend fun findExpenseIdsForExpensesWithReceiptsToDownload(
        statuses: List<ExpenseStatus>,
    ): List<ExpenseIdAndUnitNumberImpl>

    suspend fun findAllExpensesWithError(error: String): List<Expense>

    /**
     * Not suspend, so the list is built synchronously on the calling thread.
     */
    fun findAllCategoryChargesForExpense(expenseId: String): List<ExpenseCategoryCharge>

    fun findAllDisplayCategoryChargesForExpenseFlow(expenseId: String): Flow<List<DisplayExpenseCategoryChargeImpl>>

    fun findTotalDataByExpenseIdFlow(expenseId: String): Flow<Long?>

    fun findExpenseSummariesToApproveFlow(
        unitNumber: Long,
        userUuids: List<String>,
        filterUuids: List<String>,
    ): Flow<List<ExpenseToApproveSummaryImpl>>

    /**
     * Takes the same filters as findExpenseSummariesToApproveFlow plus two separate search
     * strings, and both must be supplied.
     */
    fun searchExpenseSummariesToApproveFlow(
        unitNumber: Long,
        userUuids: List<String>,
        filterUuids: List<String>,
        searchText: String,
        totalSearchText: String,
    ): Flow<List<ExpenseToApproveSummaryImpl>>

    suspend fun findAllReceiptsForExpense(expenseId: String): List<ExpenseReceipt>

    suspend fun findReceiptById(expenseId: String, receiptId: String): ExpenseReceipt?

    fun findReceiptFlow(expenseId: String, receiptId: String): Flow<ExpenseReceipt?>

    suspend fun findNotDownloadedReceiptsForExpense(expenseId: String): List<ExpenseReceipt>

    fun findAllReceiptsForExpenseFlow(expenseId: String): Flow<List<ExpenseReceipt>>

    /**
     * Takes chargeId before expenseId, like updateRecipient and unlike updateCategory.
     */
    suspend fun deleteCategoryChargeForIds(chargeId: String, expenseId: String): Int

    suspend fun deleteReceipt(expenseId: String, receiptId: String): Int

    suspend fun deleteReceiptsForExpense(expenseId: String)

    suspend fun findCategoryChargeCountForExpense(expenseId: String): Int

    suspend fun findExpenseHash(id: String): String?

    fun findExpensePayeeByIdFlow(id: String): Flow<ExpensePayeeImpl?>

    suspend fun isAlreadyOnServerExpense(expenseId: String): Boolean

    suspend fun hasExpensesForType(type: ExpenseType): Boolean

    /**
     * date and postTime default to LocalDate.now(), which uses the system default zone, and
     * Instant.now(). Both are evaluated on each call, so callers that need fixed values must pass
     * them. status has no default here, unlike rejectExpense and approveExpense.
     */
    suspend fun submitExpense(
        expenseId: String,
        workerId: String,
        submitterUuid: String,
        submitterName: String,
        status: ExpenseStatus,
        date: LocalDate = LocalDate.now(),
        postTime: Instant = Instant.now(),
    ): Int

    /**
     * status defaults to ExpenseStatus.REJECTED. The time defaults behave as in submitExpense.
     */
    suspend fun rejectExpense(
        expenseId: String,
        workerId: String,
        reason: String,
        rejecterUuid: String,
        rejecterName: String,
        status: ExpenseStatus = ExpenseStatus.REJECTED,
        date: LocalDate = LocalDate.now(),
        postTime: Instant = Instant.now(),
    ): Int

    /**
     * Unlike the other workflow methods, it takes no workerId.
     */
    suspend fun editExpense(expenseId: String, reason: String): Int

    suspend fun flagExpenseForDeletion(id: String, workerId: String): Int

    suspend fun deleteExpenseForId(id: String): Int

    /**
     * An androidx.paging PagingSource cannot be reused after it is invalidated, so a Pager's
     * factory must call this method again for each new source.
     */
    fun findApprovedExpensesSummariesPaging(unitNumber: Long): PagingSource<Int, ApprovedExpenseSummaryImpl>

    fun searchApprovedExpensesSummariesPaging(
        unitNumber: Long,
        searchText: String,
        totalSearchText: String,
    ): PagingSource<Int, ApprovedExpenseSummaryImpl>

    /**
     * Mirrors findApprovedExpensesSummariesPaging for rejected expenses, with the same one-shot
     * PagingSource rule.
     */
    fun findRejectedExpensesSummariesPaging(unitNumber: Long): PagingSource<Int, RejectedExpenseSummaryImpl>

    fun searchRejectedExpensesSummariesPaging(
        unitNumber: Long,
        searchText: String,
        totalSearchText: String,
    ): PagingSource<Int, RejectedExpenseSummaryImpl>

    /**
     * newPrefix defaults to "NEW_%" unless the caller supplies another value.
     */
    suspend fun deleteAllExpensesForUnitAndMonth(month: YearMonth, unitNumber: Long, newPrefix: String = "NEW_%")

    /**
     * This overload returns an Int. The overload that also takes an ExpenseType returns nothing,
     * and Kotlin picks between them by argument list.
     */
    suspend fun deleteAllExpensesForUnits(unitNumbers: List<Long>): Int

    /**
     * type defaults to ExpenseType.REIMBURSEMENT_REQUEST, so the method only stays limited to
     * reimbursements while callers leave that default alone.
     */
    suspend fun deleteReimbursementsExceptTheseIds(
        idsToKeep: List<String>,
        type: ExpenseType = ExpenseType.REIMBURSEMENT_REQUEST
    )

    suspend fun deleteReimbursementsForUnitNumbersExceptTheseIds(
        unitsToDelete: List<Long>,
        idsToKeep: List<String>,
        type: ExpenseType = ExpenseType.REIMBURSEMENT_REQUEST
    )

    suspend fun deleteAllExpensesForUnits(
        type: ExpenseType,
        unitNumbers: List<Long>,
    )

    /**
     * Removal is narrowed by type, unit list and month list together.
     */
    suspend fun deleteAllExpensesForUnitsAndMonths(
        type: ExpenseType,
        unitNumbers: List<Long>,
        months: List<YearMonth>,
    )

    suspend fun deleteAllOrphanedReceipts(): Int

    /**
     * Returns null when no expense has the given workerId.
     */
    suspend fun findIdByWorkerId(workerId: String): String?

    suspend fun updateWorkerIdAndNextStatus(expenseId: String, workerId: String): Int

    suspend fun updateWorkerIdAndResetError(expenseId: String, workerId: String): Int

    /**
     * status defaults to ExpenseStatus.APPROVED. date and postTime are read from the clock on each
     * call, as in submitExpense.
     */
    suspend fun approveExpense(
        expenseId: String,
        workerId: String,
        approverUuid: String,
        approverName: String,
        status: ExpenseStatus = ExpenseStatus.APPROVED,
        date: LocalDate = LocalDate.now(),
        postTime: Instant = Instant.now(),
    ): Int

}
