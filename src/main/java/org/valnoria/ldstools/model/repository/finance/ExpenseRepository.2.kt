package org.valnoria.ldstools.model.repository.finance

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails
import org.valnoria.ldstools.domain.finance.expense.ExpensePayee
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.work.finance.FinanceWorkScheduler

@Reusable
class ExpenseRepository @Inject constructor(
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val financePreferenceDataSource: FinancePreferenceDataSource,
    private val financeRemoteSource: FinanceRemoteSource,
    private val financeRepository: FinanceRepository,
    private val financeWorkScheduler: FinanceWorkScheduler,
    private val toolsConfig: ToolsConfig,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {

//region Expenses
    fun refreshExpenses(): Flow<StoreResponse<Boolean>> {
        // Callers first see Loading; the work runs in appScope, so it outlives the collector and
        // the returned flow keeps only the latest state.
        val stateFlow: MutableStateFlow<StoreResponse<Boolean>> = MutableStateFlow(StoreResponse.Loading(ResponseOrigin.Fetcher))

        appScope.launch {
            // Maintenance mode only sets Data(true) and does not return, so the sync below still
            // runs and its result overwrites this value.
            if (toolsConfig.isInMaintenance()) {
                stateFlow.value = StoreResponse.Data(true, ResponseOrigin.Fetcher)
            }

            // Reads the current finance unit once; a later unit change does not affect this
            // refresh.
            val currentUnitNumber = financePreferenceDataSource.currentFinanceUnitNumberFlow.first()

            // A null result means the unit is not found locally, so no remote call is attempted.
            val isProxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(currentUnitNumber)
            if (isProxy == null) {
                stateFlow.value = StoreResponse.Error.Message("Failed to refresh Expenses: Unable to determine Proxy", ResponseOrigin.Fetcher)
                return@launch
            }

            // Steps are ordered: accounts, then participants, then expenses and reimbursements.
            // Any failure stops the later steps and reports which one failed.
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

            // && short-circuits, so reimbursements are skipped when expenses fail.
            if (syncExpenses(isProxy) && syncReimbursements(isProxy)) {
                stateFlow.value = StoreResponse.Data(true, ResponseOrigin.Fetcher)
            } else {
                stateFlow.value = StoreResponse.Error.Message("Failed to refresh Expenses", ResponseOrigin.Fetcher)
            }
        }

        return stateFlow
    }

    private suspend fun syncExpenses(isProxy: Boolean): Boolean = withContext(ioDispatcher) {
        try {
            // A null response returns false before scheduling downloads; an empty list still
            // succeeds and schedules them.
            financeRemoteSource.getExpenses(isProxy)?.forEach {
                // Each element is saved separately, so an exception partway leaves earlier ones
                // stored and yields false.
                saveExpensesForMonth(it, isProxy)
            } ?: return@withContext false

            // Scheduled after saving so the receipt download sees the new rows; syncReimbursements
            // schedules it again.
            financeWorkScheduler.scheduleDownloadReceipts()
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to sync Expenses" }
            false
        }
    }

    private suspend fun syncReimbursements(isProxy: Boolean): Boolean = withContext(ioDispatcher) {
        try {
            // Null means the remote fetch failed; this reports false and leaves stored data
            // untouched.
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
            val participants = financeRemoteSource.getParticipants(isProxy) ?: return@withContext false
            val database = financeDatabaseWrapper.database
            // replace the stored participants in a single transaction
            database.withTransaction {
                // Delete and insert share one transaction, so a failed insert rolls back the
                // delete and no empty participant list is left behind.
                database.participantDao().deleteAllByProxy(isProxy)
                database.participantDao().insertAll(participants, isProxy)
            }
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to sync Expenses" }
            false
        }
    }

    fun getExpenseDetailsFlow(id: String): Flow<ExpenseDetails?> = financeDatabaseWrapper.database.expenseDao().findDetailsByIdFlow(id)

    fun getPayeeFlow(id: String): Flow<ExpensePayee?> = financeDatabaseWrapper.database.expenseDao().findExpensePayeeByIdFlow(id)

    fun getPaymentMethodsForExpenseFlow(id: String): Flow<List<PaymentMethod>> = financeDatabaseWrapper.database.paymentMethodDao().findAllMethodsForExpenseFlow(id)
}
