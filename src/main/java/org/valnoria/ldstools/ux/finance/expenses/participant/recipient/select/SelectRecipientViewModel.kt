/*
 * Lets the user pick a participant as the recipient of one charge on an expense, reusing the
 * shared participant-selection logic. The expense and charge ids come from the route's saved
 * state. Tapping a participant writes the recipient through the repository and then leaves the
 * screen, while the app-bar action opens the screen for adding a new recipient.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.finance.participant.GetParticipantsUseCase
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add.AddRecipientRoute
import org.valnoria.ldstools.ux.finance.expenses.participant.select.SelectParticipantViewModel
import org.valnoria.mobile.delegate.requireSavedState

import javax.inject.Inject

/**
 * The units lambda is built in the superclass call, before this class's delegated properties are
 * set up, so it reads the expense id straight from savedStateHandle and throws if the id is
 * missing.
 */
@HiltViewModel
class SelectRecipientViewModel @Inject constructor(
    getParticipantsUseCase: GetParticipantsUseCase,
    private val expenseRepository: ExpenseRepository,
    savedStateHandle: SavedStateHandle,
) : SelectParticipantViewModel(
    getParticipantsUseCase = getParticipantsUseCase,
    getUnitsFlow = {
        expenseRepository.getRecipientUnitsFlow(requireNotNull(savedStateHandle.get<String>(SelectRecipientRoute.Arg.EXPENSE_ID)))
    }
) {

    private val expenseId: String by requireSavedState(savedStateHandle, SelectRecipientRoute.Arg.EXPENSE_ID)
    private val chargeId: String by requireSavedState(savedStateHandle, SelectRecipientRoute.Arg.CHARGE_ID)

    override val existingChipText: Int get() = R.string.participants
    override val existingFilterText: Int get() = R.string.existing_participants

    override fun onParticipantClicked(participant: SelectParticipantViewModel.UiModel.Participant) {
        // The update starts before the coroutine does, and await rethrows if the update failed, so
        // the screen only pops back after a successful write.
        val deferred = expenseRepository.updateExpenseRecipientAsync(chargeId, expenseId, participant.participant)
        viewModelScope.launch {
            deferred.await()
            popBackStack()
        }
    }

    // A fixed one-item menu; since no mutable reference to the flow is kept, the list never
    // changes.
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>> = MutableStateFlow(
        listOf<AppBarMenuItem>(
            AppBarMenuItem.Text(
                text = { stringResource(R.string.new_recipient) },
                action = { newRecipientClicked() }
            )
        )
    ).asStateFlow()

    private fun newRecipientClicked() {
        navigate(AddRecipientRoute.createRoute(expenseId, chargeId, true))
    }

}
