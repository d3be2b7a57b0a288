/*
 * Feeds a paged payment request list screen. It maps repository summaries to UI rows, splits them
 * into draft and submitted sections with headers, and adds a no-network row at the top while
 * offline. One refresh trigger drives both the finance refresh, whose loading state shows as the
 * refreshing indicator, and a repository retry of sending requests. Row and button clicks either
 * navigate or post a snackbar message through a shared event flow, and the UI state object bundles
 * these flows with the click callbacks.
 */
package org.valnoria.ldstools.ux.paymentrequest.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.domain.finance.paymentrequest.PaymentRequestSummary
import org.valnoria.ldstools.model.repository.finance.FinanceRepository
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository
import org.valnoria.ldstools.model.repository.finance.PaymentRequestUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.paymentrequest.PaymentRequestRoute
import org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeRoute
import org.valnoria.mobile.ext.isLoading
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@HiltViewModel
class PaymentRequestsListViewModel @Inject constructor(
    private val paymentRequestRepository: PaymentRequestRepository,
    private val financeRepository: FinanceRepository,
    paymentRequestUnitSelectionUseCase: PaymentRequestUnitSelectionUseCase,
    private val networkUtil: NetworkUtil,
    analytics: Analytics,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts empty; both onRequestClicked and requestSubmitted push string resource ids through
     * this one event flow.
     */
    private val snackBarFlow = MutableEventStateFlow<Int>(null)
    private val refreshFinances = RefreshFlow()

    // Only non-zero refresh values trigger a finance refresh
    val refreshingFlow = refreshFinances
        .filter { it != 0 }
        .flatMapLatest { financeRepository.refreshFinances() }
        .mapLatest { it.isLoading() }

    /**
     * Mapping and separator work runs on Dispatchers.Default, and cachedIn keeps the loaded pages
     * in viewModelScope so that collecting again does not reload them.
     */
    private val paymentRequestsFlow = paymentRequestRepository.getPagingPaymentRequestSummaryFlow()
        .mapLatest { it.map { it.toUiModel() } }
        .mapLatest {
            // Insert a section header before the first item and wherever the section changes
            it.insertSeparators { previous, next ->
                if (next == null) null
                else when {
                    // For rows draft, draft, submitted this yields Header(drafts), draft, draft,
                    // Header(submitted), submitted. Only neighbours are compared, so interleaved
                    // ordering from the repository would repeat headers.
                    previous == null -> UiModel.Header(getHeaderRes(next))
                    areInDifferentSections(previous, next) -> UiModel.Header(getHeaderRes(next))
                    else -> null
                }
            }
        }
        .flowOn(Dispatchers.Default)
        .cachedIn(viewModelScope)

    /**
     * Being a getter, each access builds a new connectivity flow rather than sharing one.
     */
    private val networkConnectedFlow
        get() = networkUtil.connectionInfoFlow()
            .mapLatest { it.isConnected }

    /**
     * Combining re-emits the whole paged data whenever connectivity changes. uiState reads this
     * getter once, at construction.
     */
    private val paymentRequestsPagedDataFlow
        get() = combine(
            paymentRequestsFlow,
            networkConnectedFlow
        ) { data, networkConnected ->
            data.insertSeparators { before, after ->
                when {
                    // A null before marks the top of the list, so at most one offline row appears,
                    // above the first row.
                    before == null && !networkConnected -> UiModel.NoNetworkHeader
                        else -> {
                            null
                        }
                    }
            }
        }

    private fun areInDifferentSections(before: UiModel.Summary, after: UiModel.Summary): Boolean {
        // A row counts as a draft only with neither a workerId nor an error. An errored request
        // without a workerId therefore sorts with submitted rows.
        return (before.workerId == null && before.errorResId == null) != (after.workerId == null && after.errorResId == null)
    }

    private fun getHeaderRes(uiModel: UiModel.Summary): Int {
        return if (uiModel.workerId == null && uiModel.errorResId == null) R.string.drafts else R.string.submitted
    }

    val uiState = PaymentRequestListUiState(
        paymentRequestsListFlow = paymentRequestsPagedDataFlow,
        refreshingFlow = refreshingFlow.stateInDefault(viewModelScope, false),
        snackBarFlow = snackBarFlow,
        onPaymentRequestClick = { onRequestClicked(it) },
        onRefresh = { refreshFinances() },
        onFabClick = { onNewPaymentRequestClicked() },
    )

    /**
     * Unit selection state comes from the use case, scoped to this ViewModel's lifetime.
     */
    val unitSelectionUiState = paymentRequestUnitSelectionUseCase.invoke(viewModelScope)

    init {
        analytics.logScreen("Payment Requests")
    }

    private fun onNewPaymentRequestClicked() {
        viewModelScope.launch {
            // The suspend lookup runs inside launch, so navigation waits for the current unit
            // number that the add-payee route carries.
            val unitNumber = paymentRequestRepository.getCurrentPaymentRequestUnitNumber()
            navigate(
                route = AddPaymentRequestPayeeRoute.createRoute(unitNumber = unitNumber),
            )
        }
    }

    fun onRequestClicked(uiModel: UiModel.Summary?) {
        if (uiModel == null) return

        // A workerId marks a request as pending, which gets a message instead of the editor.
        // Errored requests without a workerId still open for editing.
        if (uiModel.workerId != null) {
            snackBarFlow.send(R.string.payment_request_pending_no_edit)
        } else {
            navigate(PaymentRequestRoute.createRoute(requestId = uiModel.id))
        }
    }

    /**
     * The property call refresh() emits into the refresh flow that refreshingFlow watches, and
     * this method of the same name adds the retry of unsent requests.
     */
    private fun refreshFinances() {
        refreshFinances.refresh()
        paymentRequestRepository.retrySendingPaymentRequestsAsync()
    }

    fun requestSubmitted() {
        snackBarFlow.send(R.string.submitted)
    }

    sealed class UiModel {
        data class Header(val textId: Int) : UiModel()
        data class Summary(
            val id: String,
            val name: String,
            val payeeIndividualId: Long?,
            val payeeUnitNumber: Long?,
            val purpose: String?,
            val date: LocalDate,
            val workerId: String?,
            val currencyIso: String?,
            val total: Long,
            val photoEnabled: Boolean,
            val errorResId: Int?,
        ) : UiModel() {
            /**
             * Only rows without a workerId report missing fields. A blank purpose with total 0
             * gives missing_all, purpose "x" with total 0 gives missing_amount, and purpose "x"
             * with total 500 gives null.
             */
            val missingResId
                get() = if (workerId == null)
                    if (purpose.isNullOrBlank() && total == 0L) R.string.payment_request_missing_all
                    else if (purpose.isNullOrBlank()) R.string.payment_request_missing_purpose
                    else if (total == 0L) R.string.payment_request_missing_amount
                    else null
                else null
        }

        object NoNetworkHeader : UiModel()
    }

}

/**
 * A null payee name becomes an empty string, and the error is reduced to its message id.
 */
private fun PaymentRequestSummary.toUiModel() =
    PaymentRequestsListViewModel.UiModel.Summary(
        id = id,
        name = payeeName ?: "",
        payeeIndividualId = payeeIndividualId,
        payeeUnitNumber = payeeUnitNumber,
        purpose = purpose,
        date = date,
        workerId = workerId,
        currencyIso = currencyIso,
        total = total,
        photoEnabled = photosEnabled,
        errorResId = error?.messageId,
    )
