/*
 * Turns the search text into a paged list of approved expenses, with a month header before each
 * new month, and sends expense clicks to the detail screen. Each change to the search state
 * restarts the approved-expenses query through flatMapLatest, so results from an older query are
 * dropped. Each page of results is mapped to Expense models that share one currency cache. Headers
 * are added through insertSeparators, and the result is cached in viewModelScope so it survives
 * collection restarts.
 */
package org.valnoria.ldstools.ux.finance.expenses.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.Year
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.core.finance.expense.ExpenseState
import org.valnoria.ldstools.domain.date.FormatLocalDateUseCase
import org.valnoria.ldstools.domain.date.FormatYearMonthUseCase
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.GetApprovedExpensesUseCase
import org.valnoria.ldstools.model.repository.finance.ExpenseUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.toYearMonth
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailRoute
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SummaryListViewModel @Inject constructor(
    getApprovedExpensesUseCase: GetApprovedExpensesUseCase,
    expenseUnitSelectionUseCase: ExpenseUnitSelectionUseCase,
    formatLocalDateUseCase: FormatLocalDateUseCase,
    formatYearMonthUseCase: FormatYearMonthUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * The text starts empty, so the first query runs with an empty search string.
     */
    private val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow: StateFlow<String> = _searchTextFlow.asStateFlow()

    /**
     * mapLatest cancels the mapping of an older PagingData when a newer one arrives, so only the
     * latest snapshot is transformed.
     */
    val expensesFlow: Flow<PagingData<UiModel>> = searchTextFlow
        .flatMapLatest { searchText -> getApprovedExpensesUseCase(searchText) }
        .mapLatest {
            it.map {
                UiModel.Expense(
                    id = it.id,
                    name = it.payeeName,
                    amount = FinanceAmount(it.total),
                    currency = getCurrency(it.currencyIso),
                    paymentType = it.paymentType,
                    payeePhotoRef = it.payeePhotoRef,
                    pending = it.workerId != null,
                    state = it.status.expenseState,
                    date = it.approvedDate,
                    dateString = formatLocalDateUseCase(it.approvedDate).orEmpty(),
                )
            }.insertSeparators { before: UiModel.Expense?, after: UiModel.Expense? ->
                // A month header goes before the first expense of each new month
                val beforeMonth = before?.date?.toYearMonth()
                // When after is null, the separator being computed falls after the last loaded
                // item.
                val afterMonth = after?.date?.toYearMonth()
                // Forces the year into the header for a month that is not in the current year.
                // For example, December 2023 viewed during 2024 shows its year, while months of
                // the current year get the default formatting.
                val includeYear = afterMonth != null && afterMonth.year != Year.now().value
                // For example, if before is in March and after is in April, the result is an April
                // header. A March item followed by another March item gives no header. The first
                // item (before is null) always gets a header for its month.
                when {
                    afterMonth == null || beforeMonth == afterMonth -> null
                    beforeMonth == null -> UiModel.Header(formatYearMonthUseCase(afterMonth, includeYear = includeYear).orEmpty())
                    beforeMonth != afterMonth -> UiModel.Header(formatYearMonthUseCase(afterMonth, includeYear = includeYear).orEmpty())
                    else -> null
                }
            }
        }
        .cachedIn(viewModelScope)
        .flowOn(Dispatchers.Default)

    /**
     * The unit selection use case receives viewModelScope.
     */
    val unitSelectionUiState: UnitSelectionUiState = expenseUnitSelectionUseCase(viewModelScope)

    /**
     * Holds one CurrencyCompat per ISO code so that every expense with the same code reuses a
     * single instance.
     */
    private val currencyMap = mutableMapOf<String, CurrencyCompat>()

    /**
     * The first call for a code builds the CurrencyCompat and stores it. Later calls with that
     * code return the stored instance without building a new one.
     */
    private fun getCurrency(currencyIso: String): CurrencyCompat = currencyMap.getOrElse(currencyIso) {
        CurrencyCompat(currencyIso).also { currencyMap[currencyIso] = it }
    }

    /**
     * Only the expense id goes into the detail route.
     */
    fun onExpenseClick(expense: UiModel.Expense) {
        navigate(ExpenseDetailRoute.createRoute(expense.id))
    }

    /**
     * Setting a value equal to the current one does not emit, because StateFlow skips equal
     * values, so the same text never triggers a second query.
     */
    fun onSearchTextChange(text: String) {
        _searchTextFlow.value = text
    }

    /**
     * itemId is the expense id for Expense and the header text for Header, so it depends on those
     * values staying distinct across the list.
     */
    sealed class UiModel(val itemId: String) {
        class Expense(
            val id: String,
            val name: String,
            val amount: FinanceAmount,
            val currency: CurrencyCompat,
            val paymentType: PaymentType?,
            val payeePhotoRef: Any?,
            val pending: Boolean,
            val state: ExpenseState?,
            val date: LocalDate,
            val dateString: String,
        ) : UiModel(id)

        class Header(val text: String) : UiModel(text)
    }
}
