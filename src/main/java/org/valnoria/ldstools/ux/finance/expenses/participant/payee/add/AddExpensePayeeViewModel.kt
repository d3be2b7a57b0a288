/*
 * Drives the add-payee form on top of AddParticipantViewModel, which receives the PAYEE_NAME
 * argument through a lambda. The unit number, expense id and fromSelect flag come from navigation
 * arguments. Saving branches on the expense id. With an id, that expense's payee is updated and
 * the screen pops back. Without one, a new expense is created and its detail screen is opened.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.add

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.util.ValidatorUtil
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailRoute
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantViewModel
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState

@HiltViewModel
class AddExpensePayeeViewModel @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    formRepository: FormRepository,
    private val externalIntents: ExternalIntents,
    validatorUtil: ValidatorUtil,
    savedStateHandle: SavedStateHandle,
) : AddParticipantViewModel(formRepository, validatorUtil, true, { savedStateHandle.get<String>(AddExpensePayeeRoute.Arg.PAYEE_NAME) }) {

    // requireSavedState fits here because the route gives UNIT_NUMBER no default.
    private val unitNumber: Long by savedStateHandle.requireSavedState(AddExpensePayeeRoute.Arg.UNIT_NUMBER)
    private val expenseId: String? by savedStateHandle.savedState(AddExpensePayeeRoute.Arg.EXPENSE_ID)
    // Falls back to false when the argument is absent.
    private val fromSelect: Boolean by savedStateHandle.savedState(false, AddExpensePayeeRoute.Arg.FROM_SELECT)

    override fun onLcrfClick() {
        // When getLcrfIntent returns null, the click does nothing.
        externalIntents.getLcrfIntent()?.also { navigate(it) }
    }

    // also returns the id unchanged, so the elvis branch runs only when expenseId is null. A null
    // id means a new expense is created rather than an existing one updated.
    override fun saveParticipant(uiState: AddParticipantUiState) {
        expenseId
            ?.also { updatePayee(unitNumber, it, uiState) }
            ?: createExpense(unitNumber, uiState)
    }

    private fun createExpense(unitNumber: Long, state: AddParticipantUiState) {
        // The repository call starts here, and the coroutine only awaits its result.
        val deferred = expenseRepository.createExpenseAsync(unitNumber, state)
        viewModelScope.launch {
            // A null id leaves the user on this screen with no navigation.
            val newExpenseId = deferred.await() ?: return@launch
            // Opens the new expense's detail screen, passing the select-payee route pattern and
            // true along to navigate.
            navigate(ExpenseDetailRoute.createRoute(newExpenseId).value, SelectPayeeRoute.routeDefinition.value, true)
        }
    }

    private fun updatePayee(unitNumber: Long, expenseId: String, uiState: AddParticipantUiState) {
        val deferred = expenseRepository.updateExpensePayeeAsync(unitNumber, expenseId, uiState)
        viewModelScope.launch {
            // The result is not inspected, and the screen leaves once the update finishes.
            deferred.await()
            // When reached from payee selection, the select-payee entry is popped as well (true),
            // not just this screen.
            if (fromSelect) {
                popBackStack(SelectPayeeRoute.routeDefinition.value, true)
            } else {
                popBackStack()
            }
        }
    }
}
