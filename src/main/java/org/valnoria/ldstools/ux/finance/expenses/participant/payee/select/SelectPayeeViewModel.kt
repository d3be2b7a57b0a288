/*
 * Drives the payee picker on top of SelectParticipantViewModel, supplying the unit list and a
 * subtitle flow that follows the payeeName argument. The route arguments come from
 * SavedStateHandle. Tapping a participant creates an expense and opens its detail when no
 * expenseId was passed; otherwise it updates that expense's payee and goes back. Each branch
 * navigates only after the repository's deferred result completes inside viewModelScope. The
 * app-bar item instead sends the same arguments on to the add-payee screen.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.select

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.finance.participant.GetParticipantsUseCase
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.add.AddExpensePayeeRoute
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeRoute.Arg
import org.valnoria.ldstools.ux.finance.expenses.participant.select.SelectParticipantViewModel
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState

@HiltViewModel
class SelectPayeeViewModel @Inject constructor(
    getParticipantsUseCase: GetParticipantsUseCase,
    private val expenseRepository: ExpenseRepository,
    private val unitRepository: UnitRepository,
    savedStateHandle: SavedStateHandle,
) : SelectParticipantViewModel(
    getParticipantsUseCase,
    getUnitsFlow = { unitRepository.getAllNonParentUnitsFlow() },
    getSubtitleFlow = { savedStateHandle.getStateFlow(Arg.PAYEE_NAME, null) },
) {

    // expenseId being null selects create mode in onParticipantClicked.
    private val unitNumber: Long by savedStateHandle.requireSavedState(Arg.UNIT_NUMBER)
    private val expenseId: String? by savedStateHandle.savedState(Arg.EXPENSE_ID)
    private val payeeName: String? by savedStateHandle.savedState(Arg.PAYEE_NAME)

    // The menu never changes. Its text is a lambda because stringResource can only be called
    // during composition.
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>> = MutableStateFlow(
        listOf(
            AppBarMenuItem.Text(
                text = { stringResource(R.string.new_payee) },
                action = ::newPayeeClicked,
            )
        )
    ).asStateFlow()

    override val existingChipText = R.string.payees
    override val existingFilterText = R.string.existing_payees

    override fun onParticipantClicked(participant: SelectParticipantViewModel.UiModel.Participant) {
        // A local copy is needed because a delegated property cannot be smart-cast to non-null.
        val expenseId = this.expenseId
        if (expenseId == null) {
            createExpense(unitNumber, participant)
        } else {
            updatePayee(expenseId, participant)
        }
    }

    private fun createExpense(unitNumber: Long, payee: SelectParticipantViewModel.UiModel.Participant) {
        // The deferred is obtained before launching and then awaited inside the coroutine.
        val deferredIdResult = expenseRepository.createExpenseAsync(unitNumber, payee.participant)

        viewModelScope.launch {
            // A null result stops here without navigating, so the user stays on this screen.
            val expense = deferredIdResult.await() ?: return@launch
            // pops this screen before showing the new expense
            navigate(ExpenseDetailRoute.createRoute(expense), true)
        }
    }

    private fun updatePayee(expenseId: String, payee: SelectParticipantViewModel.UiModel.Participant) {
        val deferredResult = expenseRepository.updateExpensePayeeAsync(unitNumber, expenseId, payee.participant)

        viewModelScope.launch {
            // The returned value is ignored, so the screen pops once the update finishes, whatever
            // its outcome.
            deferredResult.await()
            popBackStack()
        }
    }

    private fun newPayeeClicked() {
        // The current arguments are passed on unchanged, including a null expenseId.
        navigate(AddExpensePayeeRoute.createRoute(unitNumber, expenseId, payeeName, true))
    }

}
