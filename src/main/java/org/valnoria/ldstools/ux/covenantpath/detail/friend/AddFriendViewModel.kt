/*
 * Backs the add-friend screen. It reads the record id and user flag that AddFriendRoute passes in.
 * It then builds the unit selection state and hands that state's current-unit flow to the
 * inside-stake use case, so the friend list follows the chosen unit.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend
import org.valnoria.ldstools.model.repository.missionary.CovenantPathFriendUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.delegate.requireSavedState
import androidx.lifecycle.SavedStateHandle

@HiltViewModel
class AddFriendViewModel @Inject constructor(
    insideStakeUseCase: InsideStakeUseCase,
    covenantPathFriendUnitSelectionUseCase: CovenantPathFriendUnitSelectionUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Keys match the arguments declared in AddFriendRoute.setupNav; both values are read while
     * uiState is built.
     */
    private val recordId: String by savedStateHandle.requireSavedState(AddFriendRoute.Arg.RECORD_ID)
    private val isUser: Boolean by savedStateHandle.requireSavedState(AddFriendRoute.Arg.IS_USER)

    /**
     * Must stay declared above uiState, because property initializers run in order and uiState
     * reads currentUnitFlow.
     */
    val unitSelectionUiState: UnitSelectionUiState = covenantPathFriendUnitSelectionUseCase(viewModelScope)

    val uiState: FriendsInsideStakeUiState = insideStakeUseCase(
        viewModelScope,
        recordId,
        isUser,
        unitSelectionUiState.currentUnitFlow,
    )

    companion object {
        fun getHeaderText(friend: CovenantPathPotentialFriend) = friend.unitName
    }
}
