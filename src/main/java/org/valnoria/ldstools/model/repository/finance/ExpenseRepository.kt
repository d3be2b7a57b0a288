/*
 * Keeps expense records in step between the local finance database, the remote finance service and
 * the background expense workers. Screens read expenses as Flows straight from the DAOs, most of
 * them keyed on the current finance unit held in preferences. Writes are launched in the injected
 * application scope, usually on the IO dispatcher and inside a Room transaction. Submit, approve,
 * reject and receipt changes mark the expense and schedule a worker, and that worker later calls
 * sendExpenseToServer, which validates, builds the update DTO, calls create, update or delete, and
 * answers with a success flag and a retry flag. After a successful send, local ids carrying the
 * "NEW_" prefix are swapped for the ids the server returned.
 */
package org.valnoria.ldstools.model.repository.finance

import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.work.WorkInfo
import dagger.Reusable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.domain.finance.expense.ApprovedExpenseSummary
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.model.repository.UserRepository
import org.valnoria.ldstools.work.finance.FinanceWorkScheduler
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import okio.Path.Companion.toPath
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory
import org.valnoria.ldstools.database.finance.entities.category.PositionsGroup
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.database.finance.entities.participant.Participant
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantAddress
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantEmail
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPhone
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.database.finance.entities.positiongroup.FinancePositionGroup
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory
import org.valnoria.ldstools.domain.finance.expense.DisplayExpenseCategoryCharge
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails
import org.valnoria.ldstools.domain.finance.expense.ExpensePayee
import org.valnoria.ldstools.domain.finance.expense.RejectedExpenseSummary
import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant
import org.valnoria.ldstools.model.repository.record.nullIfFalse
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.util.toYearMonth
import org.valnoria.ldstools.ux.finance.expenses.detail.ReceiptsValidationData
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState
import org.valnoria.mobile.log.CrashLogException
import org.valroro.membertools.shared.sync.data.EmailType
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valroro.membertools.shared.sync.data.PhoneType
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoCategoryChargeUpdate
import org.valroro.membertools.shared.sync.dto.DtoEmail
import org.valroro.membertools.shared.sync.dto.DtoExpense
import org.valroro.membertools.shared.sync.dto.DtoExpenseMonth
import org.valroro.membertools.shared.sync.dto.DtoExpenseUpdate
import org.valroro.membertools.shared.sync.dto.DtoParticipantUpdate
import org.valroro.membertools.shared.sync.dto.DtoPhone
import org.valroro.membertools.shared.sync.dto.DtoReimbursement
import org.valroro.membertools.shared.sync.dto.DtoSubcategoryUpdate

@Reusable
class ExpenseRepository @Inject constructor(
    private val application: Application,
    private val expenseReceiptRepository: ExpenseReceiptRepository,
    internal val financeDatabaseWrapper: FinanceDatabaseWrapper,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val financePreferenceDataSource: FinancePreferenceDataSource,
    private val financeRemoteSource: FinanceRemoteSource,
    internal val financeRepository: FinanceRepository,
    private val userRepository: UserRepository,
    internal val financeWorkScheduler: FinanceWorkScheduler,
    private val toolsConfig: ToolsConfig,
    private val json: Json,
    private val analytics: Analytics,
    private val fileSystem: FileSystem,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) {

    /**
     * Guard for retrySendingExpensesAsync. It is false while idle and true while a retry pass is
     * running, and it is set with compareAndSet so that two overlapping calls cannot both start a
     * pass.
     */
    private val rescheduleExpenses = AtomicBoolean(false)

    @OptIn(ExperimentalCoroutinesApi::class)
    fun findExpensesToApproveFlow(searchText: String): Flow<ExpensesToApprove> {
        // combine waits until each of the three flows has emitted once, then emits again whenever
        // any one of them changes, always with the latest value of the other two.
        return combine(
            financePreferenceDataSource.showMySubmittedFlow,
            userRepository.uuidsFlow,
            financePreferenceDataSource.currentFinanceUnitNumberFlow,
        ) { showMySubmitted, uuids, currentFinanceUnitNumber ->
            Triple(showMySubmitted, uuids, currentFinanceUnitNumber)
        }
            .flatMapLatest { (showMySubmitted, uuids, currentFinanceUnitNumber) ->
                // The user's own submissions are left out unless showMySubmitted is on.
                val filterUuids = if (showMySubmitted) emptyList() else uuids
                // The DAO is fetched again for each new combination of inputs. flatMapLatest
                // cancels the query for the previous combination, so only results for the latest
                // filter reach the grouper.
                val expenseDao = financeDatabaseWrapper.getDatabase().expenseDao()
                if (searchText.isBlank()) {
                    // Both the full uuid list and the filter list go to the query. When
                    // showMySubmitted is on, filterUuids is empty and only uuids carries the
                    // user's identities.
                    expenseDao.findExpenseSummariesToApproveFlow(currentFinanceUnitNumber, uuids, filterUuids)
                } else {
                    // Digits are pulled out so that an amount can be matched whatever its
                    // formatting. For example "$12.50" becomes "1250", while "Smith" has no
                    // digits, so filter gives "" and ifBlank falls back to "Smith".
                    val totalSearchText = searchText.filter { it.isDigit() }.ifBlank { searchText }
                    // Both patterns are wrapped in % for a SQL LIKE contains-match. The first uses
                    // the raw search text and the second uses the digits-only form.
                    expenseDao.searchExpenseSummariesToApproveFlow(currentFinanceUnitNumber, uuids, filterUuids, "%$searchText%", "%$totalSearchText%")
                }
            }
            .mapLatest { expenses ->
                ExpensesToApproveGrouper.group(expenses)
            }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun findApprovedExpensesPagingFlow(searchText: String): Flow<PagingData<ApprovedExpenseSummary>> {
        // Each change of finance unit cancels the paging stream for the old unit and starts a new
        // one through emitApprovedExpenses. searchText stays fixed for the life of the returned
        // flow.
        return financePreferenceDataSource.currentFinanceUnitNumberFlow
            .flatMapLatest { unitNumber ->
                flow {
                    emitApprovedExpenses(this@ExpenseRepository, searchText, unitNumber)
                }
            }
    }

    fun getShowMySubmittedFlow(): Flow<Boolean> = financePreferenceDataSource.showMySubmittedFlow

    /**
     * The toggle runs in the application scope instead of the caller's, and the returned Job lets
     * the caller wait for it.
     */
    fun toggleShowMyToApproveAsync(): Job = appScope.launch { financePreferenceDataSource.toggleShowMyToApprove() }

    fun retrySendingExpensesAsync(): Job = appScope.launch {
        // If the flag is already true, another pass is running and this call ends without doing
        // anything.
        if (!rescheduleExpenses.compareAndSet(false, true)) return@launch

        try {
            retrySendingExpenses()
        }
        finally {
            // The flag is reset in finally so that an exception or cancellation inside
            // retrySendingExpenses cannot leave future retries blocked forever.
            rescheduleExpenses.set(false)
        }
    }

    // Reschedules enqueued expense workers that have already been attempted more than once
    private suspend fun retrySendingExpenses() {
        val database = financeDatabaseWrapper.getDatabase()

        // Only workers that are still ENQUEUED and have runAttemptCount above 1 are retried. A
        // worker on its first attempt (count 0 or 1) is left alone.
        financeWorkScheduler
            .getEnqueuedWorkerInfos("ExpenseWorker.TAG")
            .filter { workInfo ->
                workInfo.state == WorkInfo.State.ENQUEUED && workInfo.runAttemptCount > 1
            }
            .forEach { expenseWorker ->
                val expenseId = database.expenseDao().findIdByWorkerId(expenseWorker.id.toString()) ?: return@forEach
                // A new worker is scheduled only when cancelling the old one succeeded. The
                // callback stores the new worker id and clears the error, and it reports success
                // only if a row was actually updated.
                if (financeWorkScheduler.cancelWorker(expenseWorker.id)) {
                    financeWorkScheduler.scheduleExpenseWorker(expenseId) { workerId ->
                        database.expenseDao().updateWorkerIdAndResetError(expenseId, workerId) > 0
                    }
                }
            }
    }

//region Expenses
    fun refreshExpenses(): Flow<StoreResponse<Boolean>> {
        // The flow starts in Loading and is returned at once. The caller sees the outcome when the
        // launched job writes the final Data or Error value, and a StateFlow keeps only that
        // latest value.
        val stateFlow: MutableStateFlow<StoreResponse<Boolean>> = MutableStateFlow(StoreResponse.Loading(ResponseOrigin.Fetcher))

        // The refresh runs in the application scope, so it goes on even if the collector of the
        // returned flow stops.
        appScope.launch {
            // Maintenance mode sets Data(true) and returns, so the sync below does not run.
            if (toolsConfig.isInMaintenance()) {
                stateFlow.value = StoreResponse.Data(true, ResponseOrigin.Fetcher)
                return@launch
            }

            // first() takes the unit selected at this moment. Later unit changes do not affect a
            // refresh that is already running.
            val currentUnitNumber = financePreferenceDataSource.currentFinanceUnitNumberFlow.first()

            // A null answer means the unit's proxy flag could not be read from the member
            // database, and the refresh ends with an error before any network call.
            val isProxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(currentUnitNumber)
            if (isProxy == null) {
                stateFlow.value = StoreResponse.Error.Message("Failed to refresh Expenses: Unable to determine Proxy", ResponseOrigin.Fetcher)
                return@launch
            }

            // The steps run in a fixed order: finances, then participants, then expenses and
            // reimbursements. Each failed step stops the chain with its own message, so later
            // steps never run on a partial sync.
            val success = financeRepository.syncFinances(isProxy)
            if(!success) {
                stateFlow.value = StoreResponse.Error.Message("Failed to refresh Expenses - Accounts", ResponseOrigin.Fetcher)
                return@launch
            }

            val participantsSuccess = syncParticipants(isProxy)
            if(!participantsSuccess) {
                stateFlow.value = StoreResponse.Error.Message("Failed to refresh Expenses - Participants", ResponseOrigin.Fetcher)
                return@launch
            }

            // && short-circuits, so reimbursements are not fetched when the expense sync fails.
            // Both must succeed before Data(true) is emitted.
            if (syncExpenses(isProxy) && syncReimbursements(isProxy)) {
                stateFlow.value = StoreResponse.Data(true, ResponseOrigin.Fetcher)
            } else {
                stateFlow.value = StoreResponse.Error.Message("Failed to refresh Expenses", ResponseOrigin.Fetcher)
            }
        }

        return stateFlow
    }

    /**
     * A null list from getExpenses ends with false through the elvis, because forEach returns Unit
     * for a non-null list. Each month is saved in its own transaction, so if a later month throws,
     * the months before it stay saved and the result is false.
     */
    private suspend fun syncExpenses(isProxy: Boolean): Boolean = withContext(ioDispatcher) {
        try {
            financeRemoteSource.getExpenses(isProxy)?.forEach {
                saveExpensesForMonth(it, isProxy)
            } ?: return@withContext false

            // Receipt downloads are scheduled only after every month has been saved without an
            // exception.
            financeWorkScheduler.scheduleDownloadReceipts()
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to sync Expenses" }
            false
        }
    }

    private suspend fun syncReimbursements(isProxy: Boolean): Boolean = withContext(ioDispatcher) {
        try {
            // A null response means nothing was fetched, and false is returned without touching
            // stored reimbursements.
            val reimbursements = financeRemoteSource.getReimbursements(isProxy) ?: return@withContext false
            saveReimbursements(reimbursements, isProxy)

            financeWorkScheduler.scheduleDownloadReceipts()
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to sync Expenses" }
            false
        }
    }

    private suspend fun syncParticipants(isProxy: Boolean): Boolean = withContext(ioDispatcher) {
        try {
            // A null participant list returns false before anything stored is changed. Exceptions
            // are logged and also turn into false.
            val participants = financeRemoteSource.getParticipants(isProxy) ?: return@withContext false
            // replace the stored participants in a single transaction
            // Delete and insert share one transaction, so a failed insert rolls back the
            // delete and no empty participant list is left behind.
            financeRepository.processAndSaveParticipants(participants, isProxy)
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to sync Expenses" }
            false
        }
    }

    fun getExpenseDetailsFlow(id: String): Flow<ExpenseDetails?> = financeDatabaseWrapper.database.expenseDao().findDetailsByIdFlow(id)

    fun getPayeeFlow(id: String): Flow<ExpensePayee?> = financeDatabaseWrapper.database.expenseDao().findExpensePayeeByIdFlow(id)

    fun getPaymentMethodsForExpenseFlow(id: String): Flow<List<PaymentMethod>> = financeDatabaseWrapper.database.paymentMethodDao().findAllMethodsForExpenseFlow(id)

    fun getAccountsForExpenseFlow(id: String): Flow<List<FinanceAccount>> = financeDatabaseWrapper.database.financeAccountDao()
        .findAllForExpenseFlow(id)

    fun getExpenseCategorizedAmountsFlow(id: String): Flow<List<DisplayExpenseCategoryCharge>> = financeDatabaseWrapper.database.expenseDao()
        .findAllDisplayCategoryChargesForExpenseFlow(id)

    fun getExpenseTotalFlow(id: String): Flow<Long?> = financeDatabaseWrapper.database.expenseDao()
        .findTotalDataByExpenseIdFlow(id)

    /**
     * transformLatest restarts the rejected-expense paging emitter for each unit change and
     * cancels the emitter for the old unit. The emitter is given the collector itself to emit
     * into.
     */
    fun findRejectedExpensesPagingFlow(searchText: String): Flow<PagingData<RejectedExpenseSummary>> =
        financePreferenceDataSource.currentFinanceUnitNumberFlow
            .transformLatest { RejectedExpensesPagingEmitter.emit(this@ExpenseRepository, this, it, searchText) }

    private suspend fun saveExpensesForMonth(dtoFinanceExpenseMonth: DtoExpenseMonth, isProxy: Boolean) {
        // A month with no unit number or a month value that cannot be parsed is skipped without an
        // error, so the sync still counts as successful.
        val unitNumber = dtoFinanceExpenseMonth.unitNumber ?: return
        val month = dtoFinanceExpenseMonth.month?.toYearMonth() ?: return

        val financeDatabase = financeDatabaseWrapper.database

        // Saving one month is all-or-nothing: if any write for that month fails, the transaction
        // rolls back the whole month.
        financeDatabase.withTransaction {
            saveExpensesForMonthAction(dtoFinanceExpenseMonth, financeDatabase, month, unitNumber, this@ExpenseRepository, isProxy = isProxy)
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

        // The method returns early when the expense is missing, when every receipt already has a
        // path, or when the unit's proxy flag is unknown.
        val expense = financeDatabase.expenseDao().findExpenseById(expenseId) ?: return@launch
        val receipts = expenseReceiptRepository.getReceiptsForExpense(expenseId, financeDatabase)
            .filter { it.receiptPath == null }
            .takeIf { it.isNotEmpty() } ?: return@launch

        val isProxyUnit =
            memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(expense.unitNumber) ?: return@launch

        // Each receipt is expected at "<receiptId>.webp" inside the receipts folder built from the
        // expense type, unit, expense id and proxy flag. For example, receipt id r1 maps to
        // r1.webp in that folder.
        val receiptIdsWithPaths = receipts.mapNotNull { expenseReceipt ->
            val receiptFile = FileUtil2.getReceiptsDirPathForExpense(
                application,
                expense.type.toReceiptFeatureType(),
                expense.unitNumber,
                expense.id,
                proxy = isProxyUnit
            )
                .resolve("${expenseReceipt.id}.webp")
            // Only files that exist on disk produce an id-to-URI pair. Receipts without a file
            // keep a null path and can be matched on a later call.
            if (fileSystem.exists(receiptFile))
                expenseReceipt.id to receiptFile.toFileUri().toString()
            else
                null
        }

        // All matched URIs are written in one transaction, so a failure does not leave some
        // receipts linked and others not.
        financeDatabase.withTransaction {
            updateReceiptUris(receiptIdsWithPaths.toMutableList(), financeDatabase, expenseId)
        }
    }

    fun createNewCategoryChargeForExpenseAsync(expenseId: String) = appScope.launch(ioDispatcher) {
        // Adds one new empty category charge line to the expense.
        financeDatabaseWrapper.database.expenseDao().insertCategoryCharge(
            ExpenseCategoryCharge.newCharge(expenseId = expenseId)
        )
    }

    fun deleteCategoryChargeForExpenseAsync(chargeId: String, expenseId: String) =
        appScope.launch(ioDispatcher) {
            val financeDatabase = financeDatabaseWrapper.database
            financeDatabase.withTransaction {
                deleteCategoryChargeForExpense(financeDatabase, chargeId, expenseId)
            }
        }

    fun updateAmountAsync(expenseId: String, categorizedAmountId: String, amount: Long) =
        appScope.launch(ioDispatcher) {
            financeDatabaseWrapper.database.expenseDao().updateCategorizedAmount(
                expenseId = expenseId,
                id = categorizedAmountId,
                amount = amount
            )
        }

    fun getCategoriesForExpenseFlow(expenseId: String, searchText: String): Flow<List<DisplayFinanceCategory>> =
        financeDatabaseWrapper.database.financeCategoryDao()
        .searchCategoriesForExpenseFlow(expenseId, "%$searchText%")

    /**
     * async is used instead of launch so the caller can await the DAO's result.
     */
    fun updateCategoryAsync(expenseId: String, categorizedAmountId: String, categoryId: String, categoryUnitNumber: Long) = appScope.async(ioDispatcher) {
        financeDatabaseWrapper.database.expenseDao().updateCategory(expenseId, categorizedAmountId, categoryId, categoryUnitNumber)
    }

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

    /**
     * The payee change commits in one transaction before expenseId is returned, so awaiting the
     * Deferred guarantees the change is stored.
     */
    fun updateExpensePayeeAsync(unitNumber: Long, expenseId: String, participant: DisplayParticipant) = appScope.async(ioDispatcher) {
        val database = financeDatabaseWrapper.database
        database.withTransaction {
            updateExpensePayee(participant, database, expenseId, unitNumber)
        }
        expenseId
    }

    /**
     * This overload builds the payee from the add-participant form, not from an existing
     * participant.
     */
    fun updateExpensePayeeAsync(unitNumber: Long, expenseId: String, participant: AddParticipantUiState) = appScope.async(ioDispatcher) {
        val database = financeDatabaseWrapper.database
        database.withTransaction {
            updateExpensePayeeFromState(unitNumber, participant, database, expenseId)
        }
        expenseId
    }

    fun createExpenseAsync(unitNumber: Long, participant: DisplayParticipant): Deferred<String?> =
        appScope.async(ioDispatcher) {
            val database = financeDatabaseWrapper.database
            database.withTransaction {
                // The Deferred carries whatever createExpenseForParticipant returns from inside
                // the transaction, which may be null.
                createExpenseForParticipant(participant, this@ExpenseRepository, unitNumber, database)
            }
        }

    fun createExpenseAsync(unitNumber: Long, participant: AddParticipantUiState): Deferred<String?> =
        appScope.async(ioDispatcher) {
            val database = financeDatabaseWrapper.database
            database.withTransaction {
                // A blank name makes createParticipant return null, in which case let is skipped
                // and no expense is created. Otherwise the participant and the expense share one
                // transaction.
                createParticipant(unitNumber, participant, database)?.let { newParticipant ->
                    createExpense(database, unitNumber, newParticipant.id, newParticipant.name)
                }
            }
        }

    /**
     * Builds a draft expense for the given payee. It returns null without inserting anything when
     * the unit has no default account. Otherwise it adds one zero-amount charge per tax category
     * of that account, plus one new blank charge. For example, an account with two tax categories
     * ends up with three charges.
     */
    suspend fun createExpense(database: FinanceDatabase, unitNumber: Long, payeeId: String, payeeName: String?): String? {
        // The payee's default payment method is looked up across this unit and its child units, as
        // returned by the member database.
        val childUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findSelfAndChildUnitNumbersForUnit(unitNumber)

        val account = database.financeAccountDao().findDefaultAccount(unitNumber = unitNumber) ?: return null

        val paymentMethodId = database.paymentMethodDao().findDefaultMethodIdForParticipant(payeeId, unitNumber, childUnitNumbers)

        // The draft is stamped with the current month and has no status, submitter or worker yet.
        // Those are filled in when it is submitted.
        val expense = Expense(
            id = Expense.newId(),
            month = YearMonth.now(),
            unitNumber = unitNumber,
            type = ExpenseType.EXPENSE,
            accountId = account.id,
            payeeId = payeeId,
            status = null,
            nextStatus = null,
            payeeName = payeeName.orEmpty(),
            paymentMethodId = paymentMethodId,
            advancedPayment = if (account.supportsAdvancement) false else null,
            distribution = null,
            referenceNumber = null,
            purpose = null,
            receiptCount = 0,
            approver = null,
            approvedDate = null,
            submitter = null,
            submittedDate = null,
            rejectionReason = null,
            workerId = null,
            error = null,
            deleted = false,
            hash = null,
            postTime = null,
        )
        // The expense row is inserted before its charges, because every charge refers to
        // expense.id.
        database.expenseDao().insertExpense(expense)

        // Add tax categories
        database.financeCategoryDao().findTaxCategoriesByAccountId(accountId = account.id)
            .orEmpty()
            .map {
                // Each tax charge points at the tax category and its unit, with amount 0 and no
                // recipient.
                ExpenseCategoryCharge(
                    id = UUID.randomUUID().toString(),
                    expenseId = expense.id,
                    categoryId = it.id,
                    categoryUnitNumber = it.unitNumber,
                    amount = 0L,
                    recipientId = null,
                    recipientUnitNumber = null,
                    recipientName = null,
                )
            }
            .let { database.expenseDao().insertAllCategoryCharges(it) }

        database.expenseDao().insertCategoryCharge(ExpenseCategoryCharge.newCharge(expense.id))
        return expense.id
    }

    internal suspend fun createParticipant(unitNumber: Long, participant: DisplayParticipant, database: FinanceDatabase): Participant {
        // The "NEW_" prefix marks a participant made on the device. The same value is used as
        // referenceId, which toUpdateDto sends without the prefix and updateRefIds restores when
        // the server answers.
        val newParticipantId = "NEW_${UUID.randomUUID()}"
        return Participant(
            id = newParticipantId,
            unitNumber = unitNumber,
            proxy = false,
            name = participant.name,
            referenceId = newParticipantId,
            memberMrn = null,
            memberUuid = participant.memberUuid,
            address = null,
            active = true,
        ).also { database.participantDao().insert(arrayOf(it)) }
    }

    internal suspend fun createParticipant(unitNumber: Long, participant: AddParticipantUiState, database: FinanceDatabase): Participant? {
        // A blank name means nothing is inserted and null is returned, which callers use to skip
        // creating the expense.
        if (participant.name.isBlank()) return null

        val newParticipantId = "NEW_${UUID.randomUUID()}"
        return Participant(
            id = newParticipantId,
            unitNumber = unitNumber,
            proxy = false,
            name = participant.name,
            referenceId = newParticipantId,
            memberMrn = null,
            memberUuid = null,
            address = participant.toParticipantAddress(json),
            active = true,
        ).also { database.participantDao().insert(arrayOf(it)) }
            .also { newParticipant ->
                if (participant.email.isNotBlank()) {
                    database.participantDao().insertEmail(
                        ParticipantEmail(
                            participantId = newParticipant.id,
                            unitNumber = newParticipant.unitNumber,
                            privacy = PrivacyLevel.STAKE,
                            type = EmailType.OTHER,
                            email = participant.email,
                        )
                    )
                }
                // insertAllPhones is always called, possibly with an empty list when both phone
                // fields are blank.
                database.participantDao().insertAllPhones(
                    buildList {
                        if (participant.homePhone.isNotBlank()) {
                            add(
                                ParticipantPhone(
                                    participantId = newParticipant.id,
                                    unitNumber = newParticipant.unitNumber,
                                    privacy = PrivacyLevel.STAKE,
                                    type = PhoneType.HOME,
                                    number = participant.homePhone,
                                )
                            )
                        }
                        if (participant.mobilePhone.isNotBlank()) {
                            add(
                                ParticipantPhone(
                                    participantId = newParticipant.id,
                                    unitNumber = newParticipant.unitNumber,
                                    privacy = PrivacyLevel.STAKE,
                                    type = PhoneType.MOBILE,
                                    number = participant.mobilePhone,
                                )
                            )
                        }
                    }
                )
            }
    }

    val currentUnitNumberFlow: Flow<Long> get() = financePreferenceDataSource.currentFinanceUnitNumberFlow

    fun deleteExpenseAsync(
        id: String
    ): Deferred<Unit> = appScope.async(ioDispatcher) {
        // The deletion runs inside one transaction, and the Deferred completes when it commits.
        val db = financeDatabaseWrapper.getDatabase()
        db.withTransaction { deleteExpense(id) }
    }

    fun updateExpenseRecipientAsync(
        chargeId: String,
        expenseId: String,
        participant: DisplayParticipant
    ): Deferred<String> = appScope.async(ioDispatcher) {
        val db = financeDatabaseWrapper.getDatabase()
        db.withTransaction {
            updateExpenseRecipient(
                database = db,
                expenseId = expenseId,
                participant = participant,
                chargeId = chargeId,
            )
        }
        expenseId
    }

    fun updateExpenseRecipientAsync(
        chargeId: String,
        expenseId: String,
        uiState: AddParticipantUiState
    ): Deferred<String> = appScope.async(ioDispatcher) {
        val db = financeDatabaseWrapper.getDatabase()
        db.withTransaction {
            updateExpenseRecipientFromState(
                database = db,
                expenseId = expenseId,
                state = uiState,
                chargeId = chargeId
            )
        }
        expenseId
    }

    fun getRecipientUnitsFlow(expenseId: String): Flow<List<ChurchUnit>> {
        val db = financeDatabaseWrapper.getDatabase()
        // Each new emission of the expense row restarts the emitter for recipient units and
        // cancels the previous one.
        return db.expenseDao().findExpenseByIdFlow(id = expenseId)
            .transformLatest { RecipientUnitsFlowEmitter.emit(this@ExpenseRepository, this, it) }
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
        // The named arguments (parentCategory, unitMembers, categorizeAmountId) match a different
        // createSubcategoryAsync, so this is not a call to itself.
        createSubcategoryAsync(
            parentCategory = category,
            name = name,
            unitMembers = positions,
            expenseId = expenseId,
            categorizeAmountId = categorizeAmountId
        )
    }

    fun submitExpenseAsync(
        expenseId: String,
        paymentType: PaymentType,
        hasReceipts: Boolean,
        printsChecks: Boolean
    ): Deferred<Unit> = appScope.async {
        // Unlike most writes here, this async runs on appScope's default dispatcher. The status
        // change is written by the callback that scheduleExpenseWorker runs with the new worker
        // id.
        updateExpenseStatusAndSchedule(
            expenseId = expenseId,
            updateStatus = { db, workerId, title, message ->
                submitExpenseAction(expenseId, hasReceipts, paymentType, printsChecks, db, workerId, title, message)
            }
        )
    }

    fun approveExpenseAsync(
        expenseId: String,
        paymentType: PaymentType,
    ): Deferred<Unit> = appScope.async {
        updateExpenseStatusAndSchedule(
            expenseId = expenseId,
            updateStatus = { db, workerId, approverUuid, approverName ->
                db.expenseDao().approveExpense(expenseId, workerId, approverUuid, approverName) > 0
            }
        )
    }

    // Schedules the expense worker with the status update; skipped when the expense, unit or user info is missing
    private suspend fun updateExpenseStatusAndSchedule(
        expenseId: String,
        updateStatus: suspend (FinanceDatabase, String, String, String) -> Boolean
    ) {
        val db = financeDatabaseWrapper.getDatabase()

        // Each missing piece (expense row, proxy flag, user info) ends the call quietly, without
        // scheduling a worker or changing the status.
        val expense = db.expenseDao().findExpenseById(expenseId) ?: return
        val memberDb = memberDatabaseWrapper.getDatabase()
        val isProxy = memberDb.churchUnitDao().isProxyUnit(expense.unitNumber) ?: return

        // getSelfInfo is destructured into uuid and name. A null result means nothing is
        // scheduled.
        userRepository.getSelfInfo(isProxy)?.let { (uuid, name) ->
            financeWorkScheduler.scheduleExpenseWorker(expenseId = expenseId) { workerId ->
                updateStatus(db, workerId, uuid, name)
            }
        }
    }

    /**
     * The next pending status is reset along with the error.
     */
    suspend fun updateError(
        expenseId: String,
        error: FinanceValidationError
    ) {
        financeDatabaseWrapper.getDatabase().expenseDao()
            .updateErrorAndResetNextStatus(expenseId = expenseId, error = error)
    }

    suspend fun sendExpenseToServer(
        expenseId: String,
        attempt: Int
    ): PostExpenseResponse {
        // The whole send runs on the IO dispatcher. Every path returns a PostExpenseResponse,
        // where retry tells the worker whether to try again.
        return withContext(ioDispatcher) {
            val database = financeDatabaseWrapper.database
            val expense = database.expenseDao()
                .findExpenseById(expenseId)

            val isProxy = expense?.let {
                memberDatabaseWrapper.database.churchUnitDao()
                    .isProxyUnit(expense.unitNumber)
            }

            // A missing expense or an unknown proxy flag is final: no retry, and no error is
            // written.
            if (expense == null || isProxy == null) {
                return@withContext PostExpenseResponse(
                    success = false,
                    retry = false
                )
            }

            // A row flagged as deleted is sent as a server delete and never as a create or update.
            if (expense.deleted) {
                return@withContext deleteExpenseFromServer(
                    expense = expense,
                    isProxy = isProxy,
                    financeDatabase = database,
                    attempt = attempt
                )
            }

            // Local validation runs before any network work. A failure is stored on the expense,
            // its next status is reset, and no retry is requested.
            val validationResponse = expense.validateExpense()

            if (validationResponse != null) {
                Logger.d { "Failed Validation $validationResponse" }
                database.expenseDao().updateErrorAndResetNextStatus(
                    expenseId,
                    validationResponse
                )
                return@withContext PostExpenseResponse(
                    success = false,
                    retry = false
                )
            }

            val categoryCharges = database.expenseDao()
                .findAllCategoryChargesForExpense(expenseId)
            // Receipts are split by isNewReceipt(): new ones are uploaded as files, and existing
            // ones are sent only by id inside the DTO.
            val receiptGroups = database.expenseDao()
                .findAllReceiptsForExpense(expenseId)
                .groupBy { it.isNewReceipt() }
            val existingReceipts = receiptGroups[false] ?: emptyList()

            // When the DTO cannot be built (for example, the payee row is gone), the send fails
            // for good without recording an error.
            val updateDto = createUpdateExpenseDto(
                expense = expense,
                charges = categoryCharges,
                existingReceipts = existingReceipts,
                database = database
            ) ?: return@withContext PostExpenseResponse(
                success = false,
                retry = false
            )

            // A receipt URI that toFile rejects with IllegalArgumentException is logged and
            // dropped, so the send goes ahead without that file.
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
                    // Device, network, server and unknown errors are treated as temporary and ask
                    // the worker to retry.
                    CreateExpenseResponse.Error.Device,
                    CreateExpenseResponse.Error.NoNetwork,
                    CreateExpenseResponse.Error.Server,
                    CreateExpenseResponse.Error.Unknown -> return@withContext PostExpenseResponse(
                        success = false,
                        retry = true
                    )
                    is CreateExpenseResponse.Error.Request -> {
                        // The server's error type is matched to an enum name. For example
                        // "INVALID_PURPOSE" maps to that value, while an unknown name keeps
                        // UNKNOWN. This branch then falls through to the final no-retry failure.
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
                        // On a conflict, the local expense and its receipts are removed and the
                        // send is reported as successful, so the worker stops.
                        database.expenseDao()
                            .deleteExpenseForId(expense.id)
                        expenseReceiptRepository.deleteReceiptsForExpense(
                            expense.id,
                            database
                        )
                        return@withContext PostExpenseResponse(
                            success = true,
                            retry = false
                        )
                    }
                    // Permission and token errors use updateError, which, unlike the Request
                    // branch, does not reset the next status. rescheduleNoTokenWorkers later
                    // queries for the error "NO_TOKEN" to pick these up again.
                    CreateExpenseResponse.Error.NoPermission -> {
                        database.expenseDao().updateError(expenseId, FinanceValidationError.NO_PERMISSION)
                    }
                    CreateExpenseResponse.Error.NoToken -> {
                        database.expenseDao().updateError(expense.id, FinanceValidationError.NO_TOKEN)
                    }
                    is CreateExpenseResponse.Success -> {
                        // The server copy is saved and the local row is replaced before success is
                        // reported.
                        processCreateSuccess(
                            financeDatabase = database,
                            response = response,
                            expense = expense,
                            isProxy = isProxy
                        )
                        return@withContext PostExpenseResponse(
                            success = true,
                            retry = false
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
                        retry = true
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
                            retry = false
                        )
                    }
                }
            }

            // Reached only by the Request, NoPermission and NoToken branches. Those write their
            // error and end without a retry.
            PostExpenseResponse(
                success = false,
                retry = false
            )
        }
    }

    private suspend fun processCreateSuccess(
        financeDatabase: FinanceDatabase,
        response: CreateExpenseResponse.Success,
        expense: Expense,
        isProxy: Boolean,
    ) {
        // The month comes from the expense, or else from its submitted date. If both are missing,
        // nothing is saved, although the server already accepted the expense.
        val month = expense.month ?: expense.submittedDate?.toYearMonth() ?: return

        // Saving the server copy, swapping the reference ids and deleting the local row under its
        // old id all happen in one transaction, so there is never a moment with both rows or with
        // neither.
        financeDatabase.withTransaction {
            // Update expense with new id from server
            financeRepository.processAndSaveExpense(dto = response.dto, monthYear = month, isProxy = isProxy, financeDatabase = financeDatabase)

            // Now use new id to replace reference ids for categories / subcategories and participants
            updateRefIds(dto = response.dto, isProxy = isProxy, financeDatabase = financeDatabase)

            financeDatabase.expenseDao().deleteExpenseForId(expense.id)
        }
    }

    private suspend fun processUpdateSuccess(
        financeDatabase: FinanceDatabase,
        response: UpdateExpenseResponse.Success,
        expense: Expense,
        isProxy: Boolean,
    ) {
        // An update with no month on the local expense saves nothing locally.
        val month = expense.month ?: return

        financeDatabase.withTransaction {
            financeRepository.processAndSaveExpense(dto = response.dto, monthYear = month, isProxy = isProxy, financeDatabase = financeDatabase)

            updateRefIds(dto = response.dto, isProxy = isProxy, financeDatabase = financeDatabase)

            // For a reimbursement request, the local row is deleted after the server copy is
            // saved, and receipts left without an expense are cleared in the same transaction.
            if (expense.type == ExpenseType.REIMBURSEMENT_REQUEST) {
                financeDatabase.expenseDao().deleteExpenseForId(expense.id)
                financeDatabase.expenseDao().deleteAllOrphanedReceipts()
            }
        }

        // Analytics records the absolute time between postTime and now, after the transaction has
        // committed.
        expense.postTime?.let { postTime ->
            val duration = Duration.between(Instant.now(), postTime).abs()
            analytics.logEvent("Expense to Server", Analytics.Expense.getExpenseSentToServerParams(duration))
        }
    }

    /**
     * The server returns referenceIds without the prefix, so "NEW_" is put back in front to find
     * the local rows. For example, "abc" becomes "NEW_abc", and every payee or recipient pointing
     * at "NEW_abc" is switched to the server's numeric participant id.
     */
    private suspend fun updateRefIds(dto: DtoExpense, isProxy: Boolean, financeDatabase: FinanceDatabase) {
        val payee = dto.payee
        val payeeId = payee?.id
        payee?.referenceId?.let { referenceId ->
            if (payee != null && payeeId != null) {
                val newRefId = "NEW_$referenceId"
                financeRepository.processAndSaveParticipant(
                    dto = payee,
                    isProxy = isProxy,
                    financeDatabase = financeDatabase,
                    unitNumber = dto.unitNumber,
                )
                updateParticipants(referenceId = newRefId, participantId = payeeId, financeDatabase = financeDatabase)
            }
        }

        // When the DTO has no charges, only the payee is remapped.
        val charges = dto.charges ?: return
        for (charge in charges) {
            val recipient = charge.recipient
            val participantId = recipient?.id
            recipient?.referenceId?.let { referenceId ->
                if (recipient != null && participantId != null) {
                    val newRefId = "NEW_$referenceId"
                    financeRepository.processAndSaveParticipant(
                        dto = recipient,
                        isProxy = isProxy,
                        financeDatabase = financeDatabase,
                        unitNumber = dto.unitNumber,
                    )
                    updateParticipants(referenceId = newRefId, participantId = participantId, financeDatabase = financeDatabase)
                }
            }

            val subcategory = charge.subcategory
            subcategory?.referenceId?.let { referenceId ->
                val newRefId = "NEW_$referenceId"
                // If saving the subcategory gives no new id, this charge's remapping is skipped
                // and the loop moves on to the next charge.
                val newSubcategoryId = financeRepository.processAndSaveSubcategory(subcategory, financeDatabase) ?: return@let
                // Every charge that refers to the locally created subcategory is moved to the
                // server's subcategory id.
                financeDatabase.expenseDao().updateCategoryForReferenceId(referenceId = newRefId, categoryId = newSubcategoryId)
            }
        }
    }

    private suspend fun updateParticipants(
        referenceId: String,
        participantId: Long,
        financeDatabase: FinanceDatabase,
    ) {
        // Both the payee and recipient columns are updated, because the same locally created
        // participant may fill either role on any expense.
        financeDatabase.expenseDao().apply {
            updatePayeeForReferenceId(
                referenceId = referenceId,
                participantId = participantId.toString(),
            )
            updateRecipientForReferenceId(
                referenceId = referenceId,
                participantId = participantId.toString(),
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
            // A server-side delete removes the local row and its receipts, then reports success
            // with no retry.
            DeleteExpenseResponse.Success -> {
                financeDatabase.expenseDao().deleteExpenseForId(expense.id)

                expenseReceiptRepository.deleteReceiptsForExpense(expense.id, financeDatabase)

                PostExpenseResponse(true, false)
            }

            // Temporary failures keep the deleted row as it is and ask the worker to try again.
            DeleteExpenseResponse.Error.Device,
            DeleteExpenseResponse.Error.NoNetwork,
            DeleteExpenseResponse.Error.Server,
            DeleteExpenseResponse.Error.Unknown -> PostExpenseResponse(false, true)

            DeleteExpenseResponse.Error.NoPermission -> {
                financeDatabase.expenseDao().apply {
                    updateError(expense.id, FinanceValidationError.NO_PERMISSION)
                }
                PostExpenseResponse(false, false)
            }

            is DeleteExpenseResponse.Error.Request -> {
                // A missing or unknown error type becomes UNKNOWN. The error is recorded and there
                // is no retry.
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

                Logger.e(CrashLogException("Delete Expense")) { "Delete Expense Error ${response.details?.data?.type}" }

                PostExpenseResponse(false, false)
            }

            // The NO_TOKEN error recorded here is one of those rescheduleNoTokenWorkers finds
            // again.
            DeleteExpenseResponse.Error.NoToken -> {
                financeDatabase.expenseDao().apply {
                    updateError(expense.id, FinanceValidationError.NO_TOKEN)
                }
                PostExpenseResponse(false, false)
            }
        }

    /**
     * The checks run in a fixed order and only the first failure is returned. For example, a
     * missing payee hides a blank purpose. A purpose made only of whitespace counts as missing.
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
     * The callback passed to the receipt repository lets a new receipt set off an upload for an
     * expense that is already on the server.
     */
    fun addReceiptAsync(expenseId: String, uri: Uri) =
        expenseReceiptRepository.addReceiptAsync(expenseId, uri) { expId, financeDb ->
            scheduleUploadIfNeeded(expId, financeDb)
        }

    // Only expenses already on the server need a new upload after a receipt change
    private suspend fun scheduleUploadIfNeeded(expenseId: String, financeDb: FinanceDatabase) {
        if (!financeDb.expenseDao().isAlreadyOnServerExpense(expenseId)) return

        // The worker is scheduled with a callback that stores its id through
        // scheduleUploadIfNeededAction.
        financeWorkScheduler.scheduleExpenseWorker(expenseId) { workerId ->
            scheduleUploadIfNeededAction(financeDb, expenseId, workerId)
        }
    }

    fun addReceiptPhotoAsync(expenseId: String, file: File) =
        expenseReceiptRepository.addReceiptPhotoAsync(expenseId, file) { expId, financeDb ->
            scheduleUploadIfNeeded(expId, financeDb)
        }

    fun editExpenseAsync(expenseId: String, reason: String): Deferred<Unit> = appScope.async(ioDispatcher) {
        val database = financeDatabaseWrapper.database
        // A missing expense ends the call without changes.
        val expense = database.expenseDao().findExpenseById(expenseId) ?: return@async
        val workerId = expense.workerId
        if (workerId != null) {
            // The pending worker is cancelled before editExpense, so a queued send cannot run
            // after the edit. A workerId that is not a valid UUID makes fromString throw, and that
            // exception fails the Deferred.
            financeWorkScheduler.cancelWorker(UUID.fromString(workerId))
        }
        database.expenseDao().editExpense(expenseId, reason)
    }

    fun rejectExpenseAsync(expenseId: String, reason: String): Deferred<Unit> = appScope.async(ioDispatcher) {
        // Rejection goes through the same scheduling path as approval, with the reason passed into
        // rejectExpenseAction.
        updateExpenseStatusAndSchedule(
            expenseId,
        ) { db, workerId, title, message ->
            rejectExpenseAction(expenseId, reason, db, workerId, title, message)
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
        database.withTransaction {
            // Each expense whose error is "NO_TOKEN" gets a fresh worker. The callback clears the
            // error, so a later call does not pick up the same expense again.
            database.expenseDao().findAllExpensesWithError("NO_TOKEN").forEach { expense ->
                financeWorkScheduler.scheduleExpenseWorker(expense.id) { workerId -> database.expenseDao().updateWorkerIdAndResetError(expense.id, workerId) > 0 }
            }
        }
    }

    // ── Receipt Validation ───────────────────────────────────────

    /** True if all files sum to a size within [maxBytes]. */
    private fun validateReceiptFileSizes(receipts: List<ExpenseReceipt>, maxBytes: Long): Boolean {
        // Receipts with no URI, no path or no readable file add 0 bytes. For example, files of
        // 400000 and 700000 bytes total 1100000, which fails a limit of 1000000.
        val totalBytes = receipts.sumOf { receipt ->
            val uri = receipt.receiptUri ?: return@sumOf 0L
            val path = uri.toUri().path?.toPath() ?: return@sumOf 0L
            fileSystem.metadataOrNull(path)?.size ?: 0L
        }
        return totalBytes in 0..maxBytes
    }

    internal suspend fun getReceiptValidationInfo(receipts: List<ExpenseReceipt>): ReceiptsValidationData {
        // The limits are read once from the config flows. A change in configuration only takes
        // effect on the next call.
        val maxReceipts = toolsConfig.paymentRequestMaxReceiptsFlow.first()
        val maxReceiptSize = toolsConfig.paymentRequestMaxReceiptSizeFlow.first()
        // With no receipts, allApproved is true because all() holds on an empty list, while
        // hasReceipts is false.
        return ReceiptsValidationData(
            hasReceipts = receipts.isNotEmpty(),
            hasValidReceiptCount = receipts.size in 0..maxReceipts,
            allApproved = receipts.all { it.status == ReceiptStatus.ACCEPTED },
            hasValidReceiptsSize = validateReceiptFileSizes(receipts, maxReceiptSize),
            maxCount = maxReceipts,
            maxSize = maxReceiptSize
        )
    }


}


/**
 * Returns null when any required part is missing: no payee id, no payee row, an existing expense
 * with a non-numeric id, no payee DTO, no purpose or no payment method. sendExpenseToServer treats
 * null as a final failure.
 */
suspend fun createUpdateExpenseDto(
    expense: Expense,
    charges: List<ExpenseCategoryCharge>,
    existingReceipts: List<ExpenseReceipt>,
    database: FinanceDatabase,
): DtoExpenseUpdate? {
    val payeeId = expense.payeeId ?: return null
    val participant = database.participantDao().findParticipantById(payeeId) ?: return null
    // The elvis binds only to the else branch. A new expense sends a null id, and an existing
    // expense whose id does not parse as a number makes the whole function return null.
    val expenseIdToLong = if (expense.isNewExpense) null else expense.id.toLongOrNull() ?: return null
    return DtoExpenseUpdate(
        id = expenseIdToLong,
        reimbursementId = if (expense.type == ExpenseType.REIMBURSEMENT_REQUEST) expense.id.toLongOrNull() else null,
        unitNumber = expense.unitNumber,
        accountId = expense.accountId,
        status = expense.nextStatus?.name ?: "SUBMITTED",
        advancement = expense.advancedPayment?.nullIfFalse(),
        payee = participant.toUpdateDto(database) ?: return null,
        purpose = expense.purpose ?: return null,
        charges = charges.mapNotNull { it.toUpdateDto(expense.accountId, database) },
        paymentMethodId = expense.paymentMethodId ?: return null,
        referenceNumber = expense.referenceNumber?.nullIfBlank(),
        submittedDate = expense.submittedDate?.toPartialDate() ?: LocalDate.now().toPartialDate(),
        approvedRejectedDate = expense.approvedDate?.toPartialDate(),
        reasonForRejection = expense.rejectionReason,
        receiptIds = existingReceipts.map { it.id }.nullIfEmpty(),
    )
}

/**
 * A category with a parent is treated as a subcategory, and the parent's id goes in categoryId. A
 * subcategory that still has a refId is sent as a new subcategory with the prefix removed. For
 * example, id "NEW_x" under parent "42" gives categoryId 42 and referenceId "x". Otherwise its own
 * id goes in subcategoryId.
 */
private suspend fun ExpenseCategoryCharge.toUpdateDto(
    accountId: Long,
    database: FinanceDatabase,
): DtoCategoryChargeUpdate? {
    // A charge with no category, or whose category is not found for this account, gives null and
    // is dropped from the update.
    val category = database.financeCategoryDao().findCategoryById(categoryId ?: return null, accountId) ?: return null
    val categoryIdLong = category.id.toLongOrNull()
    val parentIdLong = category.parentId?.toLongOrNull()
    val recipient = recipientId?.let { database.participantDao().findParticipantById(it) }
    val refId = category.refId
    return DtoCategoryChargeUpdate(
        amount = amount,
        categoryId = parentIdLong ?: categoryIdLong,
        subcategory = if (parentIdLong != null && refId != null) DtoSubcategoryUpdate(
            accountId = accountId,
            categoryId = parentIdLong,
            name = category.name,
            referenceId = refId.removePrefix("NEW_"),
            positionGroups = category.positionGroups?.positions,
        ) else null,
        subcategoryId = if (parentIdLong != null && category.refId == null) categoryIdLong else null,
        recipient = recipient?.toUpdateDto(database),
    )
}

/**
 * A participant with a referenceId is described in full: by member uuid when it has one, otherwise
 * as a non-member with contact details. Without a referenceId, only its numeric id is sent, and an
 * id that is not numeric gives null.
 */
private suspend fun Participant.toUpdateDto(
    database: FinanceDatabase,
): DtoParticipantUpdate? {
    referenceId?.let { refId ->
        val refIdWithoutPrefix = refId.removePrefix("NEW_")
        this.memberUuid?.let { memberUuid ->
            return DtoParticipantUpdate.Member(
                memberUuid = memberUuid,
                referenceId = refIdWithoutPrefix,
                unitNumber = unitNumber,
            )
        }
        val participantDao = database.participantDao()
        val phones = participantDao.findPhonesByParticipantId(id)
        val emails = participantDao.findEmailsByParticipantId(id)
        return DtoParticipantUpdate.NonMember(
            referenceId = refIdWithoutPrefix,
            unitNumber = unitNumber,
            name = name,
            address = address?.toDtoAddress() ?: return null,
            emails = emails
                .map { DtoEmail(email = it.email, type = it.type.name, privacy = null, validationStatus = null) }
                .nullIfEmpty(),
            phones = phones
                .map { DtoPhone(number = it.number, type = it.type.name) }
                .nullIfEmpty(),
        )
    }
    // Without a reference id the participant is referenced by its numeric id
    return id.toLongOrNull()?.let { DtoParticipantUpdate.Existing(it) }
}

/**
 * Copies each address field one-to-one into the transfer object.
 */
private fun ParticipantAddress.toDtoAddress() = DtoAddress(
    street1 = street1,
    street2 = street2,
    city = city,
    county = county,
    stateId = stateId,
    state = state,
    postalCode = postalCode,
    countryId = countryId,
    country = country,
    formatted = formatted,
)

fun AddParticipantUiState.toParticipantAddress(json: Json): ParticipantAddress? {
    // Without a chosen country there is no address at all, even if other fields were filled in.
    val country = country ?: return null
    return ParticipantAddress(
        countryId = country.id,
        country = country.name,
        street1 = street1,
        street2 = street2,
        state = state?.name,
        stateId = state?.id,
        county = county,
        city = city,
        postalCode = postalCode,
        formatted = country.format(json, street1, street2, state?.name, county, city, postalCode),
    )
}

/**
 * Creates an unsaved child of this category for the given positions. It copies account, unit, tax
 * fields, type and sort order, and sets the parent to this category's id.
 */
fun FinanceCategory.newSubCategory(name: String, positions: List<Long>): FinanceCategory {
    // The same "NEW_" value is used as both id and refId. Because refId is set, the charge update
    // sends it as a new subcategory, and updateRefIds later replaces it with the server's id.
    val newId = "NEW_${UUID.randomUUID()}"
    return FinanceCategory(
        newId,
        newId,
        accountId,
        unitNumber,
        id,
        name,
        tax,
        taxable,
        type,
        true,
        true,
        true,
        false,
        PositionsGroup(positions),
        sortOrder,
    )
}
