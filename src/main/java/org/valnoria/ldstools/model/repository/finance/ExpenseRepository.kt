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
     * Guards retrySendingExpensesAsync against overlapping runs; true while a pass is in progress.
     */
    private val rescheduleExpenses = AtomicBoolean(false)

    @OptIn(ExperimentalCoroutinesApi::class)
    fun findExpensesToApproveFlow(searchText: String): Flow<ExpensesToApprove> {
        // Any change to the filter, the user's uuids or the current unit re-runs the query;
        // flatMapLatest drops the query for the previous combination.
        return combine(
            financePreferenceDataSource.showMySubmittedFlow,
            userRepository.uuidsFlow,
            financePreferenceDataSource.currentFinanceUnitNumberFlow,
        ) { showMySubmitted, uuids, currentFinanceUnitNumber ->
            Triple(showMySubmitted, uuids, currentFinanceUnitNumber)
        }
            .flatMapLatest { (showMySubmitted, uuids, currentFinanceUnitNumber) ->
                financeDatabaseWrapper.getDatabase().expenseDao()
                    .findExpensesToApproveFlow(currentFinanceUnitNumber, uuids, showMySubmitted, searchText)
            }
            .mapLatest { expenses ->
                ExpensesToApprove(expenses)
            }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun findApprovedExpensesPagingFlow(searchText: String): Flow<PagingData<ApprovedExpenseSummary>> {
        return financePreferenceDataSource.currentFinanceUnitNumberFlow
            .flatMapLatest { unitNumber ->
                flow {
                    // The paging source factory reads the database on each invalidation, so a
                    // fresh source is made after every refresh.
                    val pagingData = Pager(
                        config = PagingConfig(
                            pageSize = FinanceDatabaseWrapper.DEFAULT_PAGE_SIZE,
                            prefetchDistance = FinanceDatabaseWrapper.PREFETCH_DISTANCE,
                            enablePlaceholders = FinanceDatabaseWrapper.ENABLE_PLACEHOLDERS,
                        ),
                        pagingSourceFactory = {
                            financeDatabaseWrapper.getDatabase().expenseDao()
                                .getApprovedExpensesPagingSource(unitNumber, searchText)
                        }
                    ).flow
                    // The Pager is rebuilt for each unit number, so paging restarts from the first
                    // page whenever the current finance unit changes.
                    emitAll(pagingData)
                }
            }
    }

    fun getShowMySubmittedFlow(): Flow<Boolean> = financePreferenceDataSource.showMySubmittedFlow

    fun toggleShowMyToApproveAsync(): Job = appScope.launch { financePreferenceDataSource.toggleShowMyToApprove() }

    /**
     * Runs in the application scope so the retry pass survives the caller's lifecycle.
     */
    fun retrySendingExpensesAsync(): Job = appScope.launch {
        // Only one retry pass runs at a time; a call made while another is in flight returns at
        // once instead of queueing, so the same worker is not cancelled and rescheduled twice.
        if (!rescheduleExpenses.compareAndSet(false, true)) return@launch

        try {
            retrySendingExpenses()
        }
        finally {
            // Cleared in finally so a failed or cancelled pass still lets later calls run; without
            // it the flag would stay true and block every future retry.
            rescheduleExpenses.set(false)
        }
    }

    // Reschedules enqueued expense workers that have already been attempted more than once
    private suspend fun retrySendingExpenses() {
        val database = financeDatabaseWrapper.getDatabase()

        financeWorkScheduler
            .getEnqueuedWorkerInfos("ExpenseWorker.TAG")
            .filter { workInfo ->
                workInfo.state == WorkInfo.State.ENQUEUED && workInfo.runAttemptCount > 1
            }
            .forEach { expenseWorker ->
                val expenseId = database.expenseDao().findIdByWorkerId(expenseWorker.id.toString()) ?: return@forEach
                // A new worker is scheduled only when the old one was actually cancelled, which
                // keeps two workers from sending the same expense.
                if (financeWorkScheduler.cancelWorker(expenseWorker.id)) {
                    // The stored worker id is replaced with the new one so the next retry pass can
                    // map the new worker back to this expense.
                    financeWorkScheduler.scheduleExpenseWorker(expenseId) { workerId ->
                        database.expenseDao().updateWorkerId(expenseId, workerId)
                    }
                }
            }
    }

}
