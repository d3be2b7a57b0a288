/*
 * Builds the expense approval list: search text passes through debounceSearchText into the
 * approval use case, and each result is flattened into one list of section headers, rows and an
 * empty-state marker, held as a StateFlow. A repository flag drives a single filter chip, and
 * clicking it asks the repository to toggle and logs an analytics event. All flows and callbacks
 * are bundled into one ApproveListUiState. A click on a row opens the expense detail route for
 * that row's id.
 */
package org.valnoria.ldstools.ux.finance.expenses.approve

import dagger.hilt.android.lifecycle.HiltViewModel
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.expense.ExpenseState
import org.valnoria.ldstools.domain.finance.expense.ExpenseToApproveSummary
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.date.FormatLocalDateUseCase
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.GetToApproveExpensesUseCase
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.model.repository.finance.ExpenseUnitSelectionUseCase
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailRoute
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valroro.membertools.shared.sync.data.PaymentType

/**
 * Returns a string resource naming what a draft still lacks, or null when it is complete. For
 * example, no purpose with a total of 0 gives payment_request_missing_all, while a purpose with a
 * total of 0 gives payment_request_missing_amount.
 */
private fun ExpenseToApproveSummary.getMissingText(): Int? {
    // Only a total of exactly 0 counts as a missing amount, so a negative total is not flagged.
    return if (!hasPurpose && total == 0L) {
        R.string.payment_request_missing_all
    } else if (!hasPurpose) {
        R.string.payment_request_missing_purpose
    } else if (total == 0L) {
        R.string.payment_request_missing_amount
    } else {
        null
    }
}

/**
 * Maps the synced status onto the UI's smaller ExpenseState set.
 */
private fun ExpenseStatus.toState() = when (this) {
    ExpenseStatus.SUBMITTED -> ExpenseState.SUBMITTED
    // A status of PENDING_PRINT is shown the same as APPROVED, because the approval step is
    // already done.
    ExpenseStatus.APPROVED, ExpenseStatus.PENDING_PRINT -> ExpenseState.APPROVED
    ExpenseStatus.REJECTED -> ExpenseState.REJECTED
}

@HiltViewModel
class ApproveListViewModel @Inject constructor(
    private val getToApproveExpensesUseCase: GetToApproveExpensesUseCase,
    private val expenseRepository: ExpenseRepository,
    private val formatLocalDateUseCase: FormatLocalDateUseCase,
    private val expenseUnitSelectionUseCase: ExpenseUnitSelectionUseCase,
    private val analytics: Analytics,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts empty, so the first query sent to the use case is an empty search.
     */
    private val _searchTextFlow = MutableStateFlow("")
    private val searchTextFlow = _searchTextFlow.asStateFlow()

    /**
     * The chip reads this flag for its selected state, and it starts as false until the repository
     * emits. In this class it does not feed expensesFlow.
     */
    private val myExpensesEnabledFlow = expenseRepository.getShowMySubmittedFlow().stateInDefault(viewModelScope, false)

    // Caches CurrencyCompat instances by ISO code
    private val currencyMap = mutableMapOf<String, CurrencyCompat>()
    /**
     * getOrPut creates a CurrencyCompat only on the first request for an ISO code and reuses it
     * afterwards. The map is never cleared, so it holds one entry for each distinct code seen
     * while the ViewModel lives.
     */
    private fun getCurrency(currencyIso: String): CurrencyCompat =
        currencyMap.getOrPut(currencyIso) { CurrencyCompat(currencyIso) }

    /**
     * flatMapLatest drops the previous use case flow when the search text changes. mapLatest
     * cancels an unfinished list build if a newer result arrives, so stale results never replace
     * newer ones.
     */
    private val expensesFlow: StateFlow<List<UiModel>> =
        _searchTextFlow.debounceSearchText()
            .flatMapLatest { getToApproveExpensesUseCase(it) }
            .mapLatest {
                // Sections appear in a fixed order: to approve, to review, to print, then drafts.
                // Each section gets a header only when it has items, so empty sections leave
                // nothing in the list.
                buildList<UiModel> {
                    // The alert field is always null here. The state is null when the item has no
                    // status.
                    if (it.toApprove.isNotEmpty()) {
                        add(UiModel.Header(R.string.expenses_to_approve))
                        addAll(
                            it.toApprove.map { item ->
                                UiModel.Expense(
                                    id = item.id,
                                    name = item.payeeName.orEmpty(),
                                    amount = FinanceAmount(item.total),
                                    currency = getCurrency(item.currencyIso),
                                    paymentType = item.paymentType,
                                    thumbnail = item.payeePhotoRef,
                                    pending = item.workerId != null,
                                    state = item.status?.toState(),
                                    date = formatLocalDateUseCase(item.submittedDate).orEmpty(),
                                    by = item.submitter?.name.orEmpty(),
                                    alert = null,
                                    error = item.error,
                                    self = item.submitterIsUser,
                                )
                            }
                        )
                    }
                    // Payment requests carry no date, submitter or state, only the payee, the
                    // amount and an error.
                    if (it.requests.isNotEmpty()) {
                        add(UiModel.Header(R.string.expenses_to_review))
                        addAll(
                            it.requests.map { item ->
                                UiModel.PaymentRequest(
                                    id = item.id,
                                    name = item.payeeName.orEmpty(),
                                    amount = FinanceAmount(item.total),
                                    currency = getCurrency(item.currencyIso),
                                    paymentType = item.paymentType,
                                    thumbnail = item.payeePhotoRef,
                                    error = item.error,
                                )
                            }
                        )
                    }
                    // The state is APPROVED once an approver exists, and SUBMITTED otherwise. The
                    // date prefers approvedDate and the name prefers the approver, falling back to
                    // the submitter or an empty string.
                    if (it.toPrint.isNotEmpty()) {
                        add(UiModel.Header(R.string.checks_to_print))
                        addAll(
                            it.toPrint.map { item ->
                                UiModel.PendingPrint(
                                    id = item.id,
                                    name = item.payeeName.orEmpty(),
                                    amount = FinanceAmount(item.total),
                                    currency = getCurrency(item.currencyIso),
                                    paymentType = item.paymentType,
                                    thumbnail = item.payeePhotoRef,
                                    pending = item.workerId != null,
                                    state = if (item.approver != null) ExpenseState.APPROVED else ExpenseState.SUBMITTED,
                                    date = formatLocalDateUseCase(item.approvedDate ?: item.submittedDate).orEmpty(),
                                    by = item.approver?.name ?: item.submitter?.name.orEmpty(),
                                    error = item.error,
                                )
                            }
                        )
                    }
                    // Drafts are not counted here. A result holding only drafts gives NoExpenses,
                    // then the drafts header and the drafts, for example [NoExpenses,
                    // Header(drafts), Draft, Draft].
                    if (it.toApprove.isEmpty() && it.requests.isEmpty() && it.toPrint.isEmpty()) {
                        add(UiModel.NoExpenses)
                    }
                    // Drafts always come last, after the NoExpenses marker when that marker is
                    // present.
                    if (it.drafts.isNotEmpty()) {
                        add(UiModel.Header(R.string.drafts))
                        addAll(
                            it.drafts.map { item ->
                                UiModel.Draft(
                                    id = item.id,
                                    name = item.payeeName.orEmpty(),
                                    amount = FinanceAmount(item.total),
                                    currency = getCurrency(item.currencyIso),
                                    paymentType = item.paymentType,
                                    thumbnail = item.payeePhotoRef,
                                    missing = item.getMissingText(),
                                    error = item.error,
                                )
                            }
                        )
                    }
                }
            }
            .stateInDefault(viewModelScope, emptyList())

    /**
     * Always yields exactly one chip, rebuilt whenever the flag changes. The text is a lambda
     * because stringResource is composable and can only be called during composition.
     */
    private val chipsFlow = myExpensesEnabledFlow.mapLatest {
        listOf(
            FilterChipState(
                showDropdown = false,
                selected = it,
                text = { stringResource(R.string.submitted_by_me) },
                onClick = { onFilterClicked() },
            )
        )
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * Property initializers run in declaration order, so this must stay below expensesFlow and
     * chipsFlow. Otherwise it would capture them before they are assigned.
     */
    val uiState = ApproveListUiState(
        searchTextFlow = searchTextFlow,
        onSearchTextChanged = { onSearchTextChange(it) },
        chipsFlow = chipsFlow,
        myExpensesEnabledFlow = myExpensesEnabledFlow,
        expensesFlow = expensesFlow,
        onExpenseClick = { onItemClick(it) },
        onFilterClick = { onFilterClicked() },
    )

    /**
     * Only writes the raw text. Debouncing and the query happen downstream in expensesFlow.
     */
    private fun onSearchTextChange(searchText: String) {
        _searchTextFlow.value = searchText
    }

    /**
     * Built once at construction and tied to viewModelScope, so its work stops when the ViewModel
     * is cleared.
     */
    val unitSelectionUiState: UnitSelectionUiState = expenseUnitSelectionUseCase(viewModelScope)

    /**
     * Every clickable row type opens the same detail route, keyed by its id. Header and NoExpenses
     * fall through to the else branch and do nothing.
     */
    private fun onItemClick(uiModel: UiModel) {
        when (uiModel) {
            is UiModel.Draft -> navigate(ExpenseDetailRoute.createRoute(uiModel.id))
            is UiModel.Expense -> navigate(ExpenseDetailRoute.createRoute(uiModel.id))
            is UiModel.PaymentRequest -> navigate(ExpenseDetailRoute.createRoute(uiModel.id))
            is UiModel.PendingPrint -> navigate(ExpenseDetailRoute.createRoute(uiModel.id))
            else -> Unit
        }
    }

    /**
     * Nothing is changed locally. The chip's selected state updates only when the repository flow
     * emits a new value.
     */
    private fun onFilterClicked() {
        expenseRepository.toggleShowMyToApproveAsync()
        analytics.logEvent("Expense Filter Toggled")
    }

    /**
     * itemId gives each row a string identity. Rows use their expense id, while headers and the
     * empty marker use fixed text.
     */
    sealed class UiModel(val itemId: String) {
        /**
         * Header ids stay distinct because each section uses a different string resource, for
         * example HEADER_ followed by the id of R.string.drafts.
         */
        data class Header(val textId: Int) : UiModel("HEADER_$textId")
        data class Expense(
            val id: String,
            val name: String,
            val amount: FinanceAmount,
            val currency: CurrencyCompat,
            val paymentType: PaymentType?,
            val thumbnail: Any?,
            val pending: Boolean,
            val state: ExpenseState?,
            val date: String,
            val by: String,
            val alert: String?,
            val error: String?,
            val self: Boolean,
        ) : UiModel(id)
        data class Draft(
            val id: String,
            val name: String,
            val amount: FinanceAmount,
            val currency: CurrencyCompat,
            val paymentType: PaymentType?,
            val thumbnail: Any?,
            val missing: Int?,
            val error: String?,
        ) : UiModel(id)
        data class PaymentRequest(
            val id: String,
            val name: String,
            val amount: FinanceAmount,
            val currency: CurrencyCompat,
            val paymentType: PaymentType?,
            val thumbnail: Any?,
            val error: String?,
        ) : UiModel(id)
        data class PendingPrint(
            val id: String,
            val name: String,
            val amount: FinanceAmount,
            val currency: CurrencyCompat,
            val paymentType: PaymentType?,
            val thumbnail: Any?,
            val pending: Boolean,
            val state: ExpenseState?,
            val date: String,
            val by: String,
            val error: String?,
        ) : UiModel(id)
        /**
         * Added only when there is nothing to approve, review or print.
         */
        data object NoExpenses : UiModel("NoExpenses")
    }
}
