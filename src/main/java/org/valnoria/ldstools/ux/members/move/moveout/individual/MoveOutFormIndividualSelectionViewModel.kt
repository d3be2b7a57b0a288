/*
 * Backs a screen where the user picks which members of one household go on a move-out record. The
 * household's individuals flow through SelectableItemsProvider into householdMembersFlow, which
 * also updates the cached items, the select-all state and the Next enabled state. At start,
 * loadData restores the selection already saved for the record. Each selection change schedules a
 * debounced save. Next and Discard first cancel that pending save, then write or discard the
 * record, and navigate only once the repository call has completed.
 */
package org.valnoria.ldstools.ux.members.move.moveout.individual

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutFormViewModel
import org.valnoria.ldstools.ux.members.move.moveout.destination.MoveOutFormDestinationRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.selection.SelectableItem
import org.valnoria.mobile.ui.selection.SelectableItemsProvider

@HiltViewModel
class MoveOutFormIndividualSelectionViewModel @Inject constructor(
    moveOutRecordRepository: MoveOutRecordRepository,
    individualRepository: IndividualRepository,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : MoveOutFormViewModel(moveOutRecordRepository, networkUtil) {

    /**
     * Key of the move-out record, passed to every repository call in this class.
     */
    val id: String by savedStateHandle.requireSavedState("id")
    private val householdUuid: String by savedStateHandle.requireSavedState("householdUuid")

    /**
     * Latest item list, set inside mapLatest and read by onSelectAllClicked; it stays empty until
     * householdMembersFlow emits.
     */
    private var items: List<SelectableItem<DisplayIndividualPhoto>> = emptyList()
    private val _nextEnabledFlow = MutableStateFlow(false)
    val nextEnabledFlow = _nextEnabledFlow.asStateFlow()
    private val _selectAllFlow = MutableStateFlow(true)
    val selectAllFlow = _selectAllFlow.asStateFlow()

    private var saveJob: Job? = null

    private val selectableItemsProvider =
        SelectableItemsProvider(
            itemsFlow = individualRepository.findAllDisplayForHouseholdUuidFlow(householdUuid),
            idSelector = { it.uuid },
        )

    val householdMembersFlow: StateFlow<List<UiModel>> = selectableItemsProvider.flow
        .mapLatest { selectableItems ->
            items = selectableItems.items
            // True while not every item is selected, e.g. 3 items with 1 selected gives true; an
            // empty list gives false.
            _selectAllFlow.value = selectableItems.items.size != selectableItems.selectedCount
            _nextEnabledFlow.value = selectableItems.selectedCount > 0

            selectableItems.items
                .map { UiModel.Member(it) }
                .insertSeparators { member, nextMember ->
                    if (nextMember == null) return@insertSeparators null

                    val currentIsHeadOfHousehold = member?.value?.item?.head
                    val nextIsHeadOfHousehold = nextMember.value?.item?.head

                    if (nextIsHeadOfHousehold != null && (member == null || currentIsHeadOfHousehold != nextIsHeadOfHousehold)) {
                        return@insertSeparators UiModel.Header(
                            value = when {
                                nextIsHeadOfHousehold -> R.string.heads_of_household
                                else -> R.string.other_household_members
                            }
                        )
                    }
                    return@insertSeparators null
                }
        }
        .stateInDefault(viewModelScope, emptyList())

    init {
        viewModelScope.launch { loadData() }
    }

    private suspend fun loadData() {
        // Restores the selection already stored for this record.
        selectableItemsProvider.setSelectedIds(moveOutRecordRepository.getMoveOutIndividuals(id))
    }

    fun onSelectAllClicked() {
        // Compares the item count with the count of selected ids: if they differ, every listed
        // uuid is selected; if they are equal, all selections are cleared.
        when (items.size != selectableItemsProvider.selectedIds.size) {
            true -> selectableItemsProvider.setSelectedIds(items.map { it.item.uuid })
            false -> selectableItemsProvider.clearSelections()
        }

        analytics.logDevEvent("Move Out Select All None")
        saveChecked()
    }

    fun onMemberClicked(member: UiModel.Member) {
        selectableItemsProvider.toggleSelection(member.value.item)
        saveChecked()
    }

    private fun saveChecked() {
        // Cancelling the earlier job means only the last change within the delay window is
        // written, and it writes the selection as it stands when the delay ends.
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            delay(DEBOUNCE_DELAY)
            moveOutRecordRepository.setMoveOutSelectedIndividualsAsync(id, selectableItemsProvider.selectedIds)
        }
    }

    fun onDiscardConfirmed() {
        // Stops a pending debounced save from writing to the record after it has been discarded.
        saveJob?.cancel()
        val discardJob = moveOutRecordRepository.discardMoveOutRequestAsync(id)
        viewModelScope.launch {
            discardJob.await()
            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    fun onNextClicked() {
        // Swaps the debounced save for an immediate one and awaits it, so the destination step
        // opens only after the selection is stored.
        saveJob?.cancel()
        val saveJob = moveOutRecordRepository.setMoveOutSelectedIndividualsAsync(id, selectableItemsProvider.selectedIds)
        viewModelScope.launch {
            saveJob.await()
            navigate(MoveOutFormDestinationRoute.createRoute(id))
        }
    }

    sealed class UiModel {
        class Member(val value: SelectableItem<DisplayIndividualPhoto>) : UiModel()
        class Header(@StringRes val value: Int) : UiModel()
    }

    companion object {
        /**
         * Delay in milliseconds passed to delay.
         */
        private const val DEBOUNCE_DELAY = 1500L
    }
}
