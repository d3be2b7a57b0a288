/*
 * Backs the screen where the user picks the household that a move-out record, keyed by the saved
 * "id", targets. Households from the repository become one UiModel each, with members split into
 * heads and others, and are exposed as state flows. The selection starts as null and is then
 * filled from the stored record by loadData, which init launches. Each pick updates the selection
 * and saves it at once. Next saves again and waits before going to review, while discard cancels
 * any pending save and waits for cleanup before popping back.
 */
package org.valnoria.ldstools.ux.members.move.moveout.targethousehold

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutFormViewModel
import org.valnoria.ldstools.ux.members.move.moveout.review.MoveOutFormReviewRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class MoveOutFormTargetHouseholdsViewModel @Inject constructor(
    moveOutRecordRepository: MoveOutRecordRepository,
    networkUtil: NetworkUtil,
    savedStateHandle: SavedStateHandle,
) : MoveOutFormViewModel(moveOutRecordRepository, networkUtil) {

    // Pending save of the selected household; cancelled before discarding or moving on
    private var saveJob: Job? = null

    /**
     * Every repository call and route in this class is keyed by this record id.
     */
    internal val id: String by savedStateHandle.requireSavedState<String>("id")

    private val _selectedHouseholdFlow = MutableStateFlow<String?>(null)
    val selectedHouseholdFlow = _selectedHouseholdFlow.asStateFlow()

    /**
     * Each inner list of individuals becomes one UiModel; groupBy puts heads under true and the
     * rest under false, so a household without a head gets an empty heads list.
     */
    val householdsFlow: StateFlow<List<UiModel>> = moveOutRecordRepository
        .getHouseholdsForMoveOutRequestFlow(id)
        .mapLatest { list ->
            list.map { models ->
                val head = models.groupBy { it.head }
                UiModel(
                    heads = head[true] ?: emptyList(),
                    others = head[false] ?: emptyList(),
                )
            }
        }
        .stateInDefault(viewModelScope, emptyList())

    val mrnFlow = moveOutRecordRepository.getMoveOutRecordFlow(id)
        .map { it?.targetMrn }
        .stateInDefault(viewModelScope, null)

    /**
     * Next becomes enabled once any household uuid is set, whether restored by loadData or picked
     * by the user.
     */
    val nextEnabledFlow = _selectedHouseholdFlow.mapLatest { it != null }.stateInDefault(viewModelScope, false)

    init {
        viewModelScope.launch { loadData() }
    }

    /**
     * A missing record leaves the selection null, so Next stays disabled.
     */
    private suspend fun loadData() {
        val moveOutRecord = moveOutRecordRepository.getMoveOutRecord(id)
        _selectedHouseholdFlow.value = moveOutRecord?.targetHouseholdUuid
    }

    fun onDiscardConfirmed() {
        saveJob?.cancel()
        // Navigation waits for the discard to finish before popping back to the move-member route.
        val cleanupJob = moveOutRecordRepository.discardMoveOutRequestAsync(id)
        viewModelScope.launch {
            cleanupJob.await()
            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    fun onNextClicked() {
        val selectedHouseholdUuid = _selectedHouseholdFlow.value
            ?: return

        saveJob?.cancel()
        // The selection is saved again here because the earlier per-pick save was just cancelled,
        // and review opens only after this save completes.
        val setTargetJob = moveOutRecordRepository.updateMoveOutRecordTargetHouseholdUuidAsync(id, selectedHouseholdUuid)
        viewModelScope.launch {
            setTargetJob.await()
            navigate(MoveOutFormReviewRoute.createRoute(id))
        }
    }

    fun onHouseholdSelected(model: UiModel) {
        val householdUuid = model.householdUuid
        _selectedHouseholdFlow.value = householdUuid
        // Only the Job of the deferred save is kept, so a later discard or Next can cancel it.
        saveJob = moveOutRecordRepository.updateMoveOutRecordTargetHouseholdUuidAsync(id, householdUuid).job
    }

    data class UiModel(
        val heads: List<MoveOutFoundIndividual>,
        val others: List<MoveOutFoundIndividual>,
    ) {
        /**
         * Uses the first head's household uuid, else the first other member's; a model with both
         * lists empty throws IllegalStateException when it is built.
         */
        val householdUuid = heads.firstOrNull()?.householdUuid
            ?: (others.firstOrNull() ?: error("No Household Members")).householdUuid
    }
}
