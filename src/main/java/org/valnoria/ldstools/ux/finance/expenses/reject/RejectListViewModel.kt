/*
 * Drives a searchable, paged list of rejected expenses. The user's search text is held in a state
 * flow. Each new value restarts the rejected-expense query, and each resulting page is mapped to
 * display rows with a formatted date and a cached currency. Clicking a row navigates to that
 * expense's detail route. Unit selection state comes from a separate use case tied to the view
 * model's scope.
 */
package org.valnoria.ldstools.ux.finance.expenses.reject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.core.finance.expense.ExpenseState
import org.valnoria.ldstools.domain.date.FormatLocalDateUseCase
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.GetRejectedExpensesUseCase
import org.valnoria.ldstools.domain.finance.expense.RejectedExpenseSummary
import org.valnoria.ldstools.model.repository.finance.ExpenseUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailRoute

@HiltViewModel
class RejectListViewModel @Inject constructor(
    getRejectedExpensesUseCase: GetRejectedExpensesUseCase,
    expenseUnitSelectionUseCase: ExpenseUnitSelectionUseCase,
    formatLocalDateUseCase: FormatLocalDateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts empty, so the first query runs with an empty search string; a StateFlow ignores a
     * value equal to its current one, so setting the same text again does not restart the query.
     */
    private val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow = _searchTextFlow.asStateFlow()

    /**
     * Each search text starts a new query through flatMapLatest, which cancels the previous one;
     * mapLatest likewise drops an unfinished mapping when newer paging data arrives. cachedIn
     * keeps loaded pages for the life of viewModelScope so a new collector does not refetch, and
     * flowOn runs the upstream query and mapping on Dispatchers.Default.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val expensesFlow: Flow<PagingData<UiModel>> = _searchTextFlow
        .flatMapLatest(getRejectedExpensesUseCase::invoke)
        .mapLatest { pagingData ->

            pagingData.map<RejectedExpenseSummary, UiModel> { expense ->
                UiModel.Expense(
                    id = expense.id,
                    name = expense.payeeName,
                    amount = FinanceAmount(expense.total),
                    currency = getCurrency(expense.currencyIso),
                    paymentType = expense.paymentType,
                    payeePhotoRef = expense.payeePhotoRef,
                    pending = expense.workerId != null,
                    state = expense.status.expenseState,
                    rejecterName = expense.rejecterName,
                    dateString = formatLocalDateUseCase(expense.rejectedDate),
                )
            }
        }
        .cachedIn(viewModelScope)
        .flowOn(Dispatchers.Default)

    /**
     * Created once with viewModelScope, so whatever work it starts lasts as long as this view
     * model.
     */
    val unitSelectionUiState = expenseUnitSelectionUseCase(viewModelScope)

    fun onSearchTextChange(text: String) {
        _searchTextFlow.value = text
    }

    /**
     * Only the expense id is passed to the detail route.
     */
    fun onExpenseClick(expense: UiModel.Expense) {
        navigate(ExpenseDetailRoute.createRoute(expense.id))
    }

    /**
     * Holds one CurrencyCompat per ISO code, so rows sharing a currency reuse the same instance
     * instead of building a new one each time.
     */
    private val currencyMap = mutableMapOf<String, CurrencyCompat>()

    private fun getCurrency(currencyIso: String): CurrencyCompat =
        currencyMap.getOrPut(currencyIso) { CurrencyCompat(currencyIso) }

    /**
     * Sealed, so the set of row kinds is closed; Expense is the only kind declared.
     */
    sealed class UiModel {
        class Expense(
            val id: String,
            val name: String,
            val amount: FinanceAmount,
            val currency: CurrencyCompat,
            val paymentType: PaymentType?,
            val payeePhotoRef: Any?,
            val pending: Boolean,
            val state: ExpenseState?,
            val rejecterName: String?,
            val dateString: String?,
        ) : UiModel()
    }
}
