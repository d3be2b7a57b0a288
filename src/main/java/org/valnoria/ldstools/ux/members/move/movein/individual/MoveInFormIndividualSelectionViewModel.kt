/*
 * Holds the selection state for the household member step. A SelectableItemsProvider wraps the
 * repository's found individuals for this record and household. householdMembersFlow turns each
 * emission into member rows with headers and updates the select all and Next flags along the way.
 * On creation, the saved selection is loaded into the provider. After that, each toggle or select
 * all or none is written back after a debounce. Next and discard cancel any pending write before
 * they save or discard and then navigate.
 */
package org.valnoria.ldstools.ux.members.move.movein.individual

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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.movein.MoveInFormViewModel
import org.valnoria.ldstools.ux.members.move.movein.destination.MoveInFormDestinationRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.selection.SelectableItem
import org.valnoria.mobile.ui.selection.SelectableItemsProvider

/**
 * Hilt creates this view model with a SavedStateHandle that holds the route's arguments. The
 * repository and NetworkUtil are also handed to MoveInFormViewModel.
 */
@HiltViewModel
class MoveInFormIndividualSelectionViewModel @Inject constructor(
    moveInRecordRepository: MoveInRecordRepository,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : MoveInFormViewModel(moveInRecordRepository, networkUtil) {

    /**
     * Both ids are read from the route's ID and HOUSEHOLD_UUID arguments and are used by every
     * repository call below.
     */
    val id: String by savedStateHandle.requireSavedState(MoveInFormIndividualSelectionRoute.Arg.ID)
    private val householdUuid: String by savedStateHandle.requireSavedState(MoveInFormIndividualSelectionRoute.Arg.HOUSEHOLD_UUID)

    /**
     * Last emitted items, kept for select all; empty until the household flow first emits.
     */
    private var items: List<SelectableItem<MoveInFoundIndividual>> = emptyList()
    private val _nextEnabledFlow = MutableStateFlow(false)
    val nextEnabledFlow = _nextEnabledFlow.asStateFlow()
    /**
     * Starts true, so the button offers select all before any data arrives.
     */
    private val _selectAllFlow = MutableStateFlow(true)
    val selectAllFlow = _selectAllFlow.asStateFlow()

    /**
     * The pending debounced save, if any. It is replaced on every change and cancelled before Next
     * or discard.
     */
    private var saveJob: Job? = null

    /**
     * Each item's id is its individualUuid, the same value that onSelectAllClicked passes to
     * setSelectedIds.
     */
    private val selectableItemsProvider =
        SelectableItemsProvider(
            itemsFlow = moveInRecordRepository.getFoundIndividualsForHouseholdFlow(id, householdUuid),
            idSelector = { it.individualUuid },
        )

    // The searched MRN, so the member it names shows it in the list
    val mrnFlow: StateFlow<String?> = moveInRecordRepository.getMoveInRecordFlow(id)
        .map { it?.mrn }
        .stateInDefault(viewModelScope, null)

    /**
     * mapLatest drops the work for an older emission when a newer one arrives. Besides building
     * rows, this block stores the items and sets both flags.
     */
    val householdMembersFlow: StateFlow<List<UiModel>> = selectableItemsProvider.flow
        .mapLatest { selectableItems ->
            items = selectableItems.items
            // "Select all" while a member is unselected, "select none" once all are selected
            _selectAllFlow.value = selectableItems.items.size != selectableItems.selectedCount
            // For example, with 4 members and 0 selected, select all shows and Next is off; once
            // one member is selected, Next turns on.
            _nextEnabledFlow.value = selectableItems.selectedCount > 0

            // The separator lambda treats a null member as the start of the list and a null
            // nextMember as its end, where no separator is added.
            selectableItems.items
                .map { UiModel.Member(it) }
                .insertSeparators { member, nextMember ->
                    if (nextMember == null) return@insertSeparators null
                    // For example, H1 and H2 (heads) followed by O1 gives: a heads header, H1, H2,
                    // an other members header, O1. Rows keep the repository's order, so mixed
                    // heads and other members would produce several headers.
                    val nextIsHeadOfHousehold = nextMember.value.item.head

                    // A header goes before the first member and wherever the head flag changes
                    if (member == null || member.value.item.head != nextIsHeadOfHousehold) {
                        return@insertSeparators UiModel.Header(
                            value = when {
                                nextIsHeadOfHousehold -> R.string.heads_of_household
                                else -> R.string.other_household_members
                            }
                        )
                    }
                    // No separator is added between two members with the same head flag.
                    return@insertSeparators null
                }
        }
        .stateInDefault(viewModelScope, emptyList())

    init {
        // The load runs in viewModelScope, so it stops if the view model is cleared.
        viewModelScope.launch { loadData() }
    }

    private suspend fun loadData() {
        // Restores the selection saved earlier for this household of the move-in record
        selectableItemsProvider.setSelectedIds(moveInRecordRepository.getMoveInSelectedIndividuals(id, householdUuid))
    }

    fun onSelectAllClicked() {
        // For example, with 5 items and 2 selected the sizes differ, so all 5 ids are selected.
        // With 5 of 5 selected, the selection is cleared.
        when (items.size != selectableItemsProvider.selectedIds.size) {
            true -> selectableItemsProvider.setSelectedIds(items.map { it.item.individualUuid })
            false -> selectableItemsProvider.clearSelections()
        }

        // The event is logged on every press, before the save is scheduled.
        analytics.logDevEvent("Move In Select All None")
        saveChecked()
    }

    fun onMemberClicked(member: UiModel.Member) {
        selectableItemsProvider.toggleSelection(member.value.item)
        saveChecked()
    }

    private fun saveChecked() {
        // Each click restarts the wait, so rapid toggles write the selection once
        saveJob?.cancel()
        // With DEBOUNCE_DELAY at 1500 ms, toggles at 0, 1000 and 2000 ms produce one save at 3500
        // ms. That save uses selectedIds as they are at that moment.
        saveJob = viewModelScope.launch {
            delay(DEBOUNCE_DELAY)
            moveInRecordRepository.setMoveInSelectedIndividualsAsync(id, selectableItemsProvider.selectedIds)
        }
    }

    fun onDiscardConfirmed() {
        // A delayed save must not write the selection back after the discard
        saveJob?.cancel()
        // The discard is started here and awaited in viewModelScope. The pop back to the move
        // member route happens only after the discard completes.
        val discardJob = moveInRecordRepository.discardMoveInRequestAsync(id)
        viewModelScope.launch {
            discardJob.await()
            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    fun onNextClicked() {
        // The selection is saved at once; the next screen opens after it is written
        saveJob?.cancel()
        // This local saveJob shadows the field, so the Deferred is not stored and a later
        // saveChecked call never cancels it.
        val saveJob = moveInRecordRepository.setMoveInSelectedIndividualsAsync(id, selectableItemsProvider.selectedIds)
        viewModelScope.launch {
            saveJob.await()
            // If the save fails, await rethrows and the navigation to the destination step does
            // not happen.
            navigate(MoveInFormDestinationRoute.createRoute(id))
        }
    }

    /**
     * Rows for the member list: a member carries its SelectableItem and a header carries a string
     * resource id.
     */
    sealed class UiModel {
        class Member(val value: SelectableItem<MoveInFoundIndividual>) : UiModel()
        class Header(@StringRes val value: Int) : UiModel()
    }

    companion object {
        /**
         * Milliseconds to wait after the last selection change before saving.
         */
        private const val DEBOUNCE_DELAY = 1500L
    }
}
