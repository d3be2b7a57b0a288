/*
 * Holds UI state for the expenses screen as StateFlows: the selected page, the kind of floating
 * action button, whether the filter dialog is shown, and a snackbar message. Selecting a page sets
 * the button kind. A new-expense click navigates to payee selection with the unit number last
 * received from the repository. Navigation calls are delegated to ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.finance.expenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeRoute

@HiltViewModel
class ExpensesViewModel @Inject constructor(
    private val expenseRepository: ExpenseRepository,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Null until onPageSelected is first called.
     */
    private val _currentPageFlow = MutableStateFlow<ExpensePage?>(null)
    val currentPageFlow = _currentPageFlow.asStateFlow()

    /**
     * Set by the collector started in init and null until the repository's flow emits.
     */
    private var currentUnitNumber: Long? = null

    init {
        // Collection lasts for the ViewModel's lifetime and is cancelled with viewModelScope.
        viewModelScope.launch {
            expenseRepository.currentUnitNumberFlow.collect {
                currentUnitNumber = it
            }
        }
    }

    private val _showFilterOptionsDialog = MutableStateFlow<Boolean>(false)
    val showFilterOptionsDialog = _showFilterOptionsDialog.asStateFlow()

    /**
     * Each call builds a new flow, so filterEnabled changes only while some collector is running
     * one of these flows.
     */
    fun getFilterEnabledFlow(): Flow<Boolean> = expenseRepository.getShowMySubmittedFlow()
        .onEach {
            filterEnabled = it
        }

    /**
     * Holds the last value passed through getFilterEnabledFlow, and false before any value
     * arrives.
     */
    var filterEnabled = false
        private set

    enum class Fab {
        NONE,
        NEW_EXPENSE,
    }

    private val _fabFlow = MutableStateFlow(Fab.NONE)
    val fabFlow = _fabFlow.asStateFlow()

    private val _snackbarFlow = MutableStateFlow<String?>(null)
    val snackbarFlow = _snackbarFlow.asStateFlow()

    fun onPageSelected(page: ExpensePage) {
        _currentPageFlow.value = page

        // Only APPROVE shows the new-expense button, while SUMMARY and REJECTED show none.
        _fabFlow.value = when (page) {
            ExpensePage.APPROVE -> {
                Fab.NEW_EXPENSE
            }
            else -> Fab.NONE
        }
    }

    fun onFilterClicked() {
        _showFilterOptionsDialog.value = true
    }

    fun filterOptionsDialogDismissed() {
        _showFilterOptionsDialog.value = false
    }

    fun toggleMyExpensesFilter() {
        expenseRepository.toggleShowMyToApproveAsync()
    }

    fun onFabClick(fab: Fab) {
        when (fab) {
            Fab.NONE -> Unit
            Fab.NEW_EXPENSE -> {
                // The click is ignored if no unit number has arrived yet.
                val unitNumber = currentUnitNumber ?: return
                navigate(SelectPayeeRoute.createRoute(unitNumber = unitNumber))
            }
        }
    }

    fun onSnackbarDismissed(message: String) {
        // The message is cleared only if it is still the current one, so a newer message set in
        // the meantime is kept.
        _snackbarFlow.compareAndSet(message, null)
    }
}
