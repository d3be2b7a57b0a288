/*
 * Backs the move-in form step where the user picks which household to move in for the request
 * identified by the saved "id". Households come from the repository as lists of found individuals,
 * and each list becomes a UiModel that splits heads from other members. The current choice lives
 * in one state flow that any earlier saved selection seeds and user taps overwrite. That flow
 * drives the Next button's enabled state and the route to individual selection. Discarding deletes
 * the request and returns to the move-member screen.
 */
package org.valnoria.ldstools.ux.members.move.movein.household

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.movein.MoveInFormViewModel
import org.valnoria.ldstools.ux.members.move.movein.individual.MoveInFormIndividualSelectionRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class MoveInFormHouseholdsViewModel @Inject constructor(
    moveInRecordRepository: MoveInRecordRepository,
    networkUtil: NetworkUtil,
    savedStateHandle: SavedStateHandle,
) : MoveInFormViewModel(moveInRecordRepository, networkUtil) {

    /**
     * Request id from saved state; it keys every repository query and route here.
     */
    private val id: String by savedStateHandle.requireSavedState("id")

    /**
     * Holds a household UUID, or null while nothing is chosen.
     */
    private val _selectedHouseholdFlow = MutableStateFlow<String?>(null)
    val selectedHouseholdFlow = _selectedHouseholdFlow.asStateFlow()

    val householdsFlow: StateFlow<List<UiModel>> =
        moveInRecordRepository.getHouseholdsForMoveInRequestFlow(id)
            .mapLatest { households ->
                households.map { household ->
                    val byHead = household.groupBy { it.head }
                    // Grouping on the boolean head flag splits members into two lists, and
                    // getOrDefault gives an empty list when a household has no heads or no other
                    // members.
                    UiModel(
                        heads = byHead.getOrDefault(true, emptyList()),
                        others = byHead.getOrDefault(false, emptyList())
                    )
                }
            }
            .stateInDefault(viewModelScope, emptyList())

    val mrnFlow: StateFlow<String?> = moveInRecordRepository.getMoveInRecordFlow(id = id)
        .map { it?.mrn }
        .stateInDefault(viewModelScope, null)

    /**
     * Next is enabled exactly when a household UUID is selected.
     */
    val nextEnabledFlow: StateFlow<Boolean> = _selectedHouseholdFlow.mapLatest { it != null }.stateInDefault(viewModelScope, false)

    init {
        viewModelScope.launch {
            loadData()
        }
    }

    private suspend fun loadData() {
        // Seeds the selection with whatever the repository has stored for this request.
        val selectedHousehold = moveInRecordRepository.findSelectedHouseholdForMoveInId(id = id)
        _selectedHouseholdFlow.value = selectedHousehold
    }

    fun onDiscardConfirmed() {
        // Back navigation waits for the discard job to finish.
        moveInRecordRepository.discardMoveInRequestAsync(id = id).apply {
            viewModelScope.launch {
                await()
                popBackStack(MoveMemberRoute.routeDefinition.value)
            }
        }
    }

    fun onNextClicked() {
        // With no selection, returns without navigating.
        val selectedHouseholdUuid = _selectedHouseholdFlow.value ?: return

        navigate(MoveInFormIndividualSelectionRoute.createRoute(id, selectedHouseholdUuid))
    }

    fun onHouseholdSelected(model: UiModel) {
        _selectedHouseholdFlow.value = model.householdUuid
    }

    data class UiModel(
        val heads: List<MoveInFoundIndividual>,
        val others: List<MoveInFoundIndividual>,
    ) {
        /**
         * The UUID comes from the first head, or from the first other member if there are no
         * heads. With both lists empty, construction throws "No Household Members".
         */
        val householdUuid = heads.firstOrNull()?.householdUuid
            ?: (others.firstOrNull() ?: error("No Household Members")).householdUuid
    }
}
