/*
 * Saves a recipient for one charge of an expense, reusing the shared participant form and
 * overriding only its save step. The ids and the fromSelect flag come from AddRecipientRoute's
 * saved-state arguments, and navigation back happens only after the repository update finishes.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.util.ValidatorUtil
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantUiState
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantViewModel
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select.SelectRecipientRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState

@HiltViewModel
class AddRecipientViewModel @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    validatorUtil: ValidatorUtil,
    formRepository: FormRepository,
    savedStateHandle: SavedStateHandle,
) :
    AddParticipantViewModel(formRepository, validatorUtil, false) {

    /**
     * Both ids use requireSavedState because the route gives them no default, while fromSelect
     * uses savedState with false, matching the route's default.
     */
    private val chargeId: String by savedStateHandle.requireSavedState(AddRecipientRoute.Arg.CHARGE_ID)
    private val expenseId: String by savedStateHandle.requireSavedState(AddRecipientRoute.Arg.EXPENSE_ID)
    private val fromSelect: Boolean by savedStateHandle.savedState(false, AddRecipientRoute.Arg.FROM_SELECT)

    override fun saveParticipant(uiState: AddParticipantUiState) {
        // The update starts before the coroutine, and its Deferred is awaited in viewModelScope so
        // the screen stays until the write completes; if await throws, neither popBackStack call
        // runs.
        val deferred = expenseRepository.updateExpenseRecipientAsync(chargeId = chargeId, expenseId = expenseId, uiState)

        viewModelScope.launch {
            deferred.await()

            // When reached from the select-recipient screen, that screen is popped too
            // (inclusive), so the user returns past it instead of landing back on the selection
            // list.
            if (fromSelect) {
                popBackStack(route = SelectRecipientRoute.routeDefinition.value, inclusive = true)
            } else {
                popBackStack()
            }
        }
    }
}
