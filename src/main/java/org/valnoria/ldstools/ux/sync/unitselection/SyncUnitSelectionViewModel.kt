/*
 * Backs a screen for choosing which units to subscribe to and sync, kept in two plain mutable
 * sets: selected unit numbers and expanded parent numbers. Each click handler changes a set and
 * then calls refresh on the matching RefreshFlow, which makes getUnitsFlow rebuild the flattened
 * row list and getCount recompute the total. Selections start from the repository's subscribed
 * units, loaded in init. saveClicked sends a Save event and sets the save flag, which starts
 * saveStatusFlow writing the current selection; saveSuccess and saveError turn the outcome into
 * StartSync or SaveFailed events.
 */
package org.valnoria.ldstools.ux.sync.unitselection

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.db.member.churchunit.SubscriptionUnit
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.flow.RefreshFlow

class SyncUnitSelectionViewModel @ViewModelInject constructor(
    private val syncRepository: SyncRepository,
    private val unitRepository: UnitRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Row types for the flattened list that processUnits builds, one subclass per kind of row.
     */
    sealed class SubscriptionData {
        class ParentUnit(
            val unitNumber: Long,
            val childUnitNumbers: List<Long>,
            val name: String,
            val selected: Boolean,
            val expanded: Boolean
        ) : SubscriptionData()

        class ChildUnit(
            val unitNumber: Long,
            val name: String,
            val selected: Boolean
        ) : SubscriptionData()

        class ParentOrgs(
            val unitNumber: Long,
            val name: String,
            val selected: Boolean
        ) : SubscriptionData()
    }

    /**
     * Read from saved state under the key "maxUnits"; it is both the limit checked by saveClicked
     * and the upper bound reported by getCount.
     */
    private val maxUnits: Int by savedStateHandle.requireSavedState("maxUnits")

    /**
     * The sets are not observable, so every change must be followed by a refresh on the paired
     * RefreshFlow, or collectors keep showing stale rows.
     */
    private val selectedUnits = mutableSetOf<Long>()
    private val selectedUnitsRefreshFlow = RefreshFlow()

    private val expandedUnits = mutableSetOf<Long>()
    private val expandedUnitsRefreshFlow = RefreshFlow()

    /**
     * Stays null until the first save click, so filterNotNull keeps saveStatusFlow from emitting
     * anything before then.
     */
    private val save = MutableStateFlow<Boolean?>(null)
    /**
     * The live selectedUnits set is passed when the flag emits, and flowOn moves this upstream
     * work onto the IO dispatcher.
     */
    val saveStatusFlow: Flow<StoreResponse<Unit>> = save.filterNotNull()
        .flatMapLatest { syncRepository.saveSubscriptionsAsync(selectedUnits) }
        .flowOn(Dispatchers.IO)

    init {
        viewModelScope.launch {
            // Adds to the set rather than replacing it, so anything already in it is kept.
            selectedUnits += unitRepository.findAllSubscribedUnitNumbers()
            selectedUnitsRefreshFlow.refresh()
        }
    }

    /**
     * combine emits only after all three sources have emitted once; the two refresh values are
     * ignored and serve only as triggers.
     */
    fun getUnitsFlow() = combine(
        unitRepository.findAllForSubscriptionsFlow(),
        selectedUnitsRefreshFlow,
        expandedUnitsRefreshFlow,
    ) { units, _, _ -> processUnits(units, selectedUnits, expandedUnits) }

    /**
     * Emits (count, maxUnits, valid) on each selection refresh; with maxUnits 5, counts 0 and 6
     * give false and 3 gives true.
     */
    fun getCount() = selectedUnitsRefreshFlow.mapLatest {
        val size = selectedUnits.size
        Triple(size, maxUnits, size in 1..maxUnits)
    }

    // Flattens each parent unit into a row, followed by its own orgs row and child unit rows when expanded
    private fun processUnits(
        units: List<SubscriptionUnit>,
        selectedUnits: Set<Long>,
        expandedUnits: Set<Long>
    ): List<SubscriptionData> {
        val subscriptionDataList = mutableListOf<SubscriptionData>()
        for (unitData in units) {
            val parentUnit = unitData.unit
            val childUnits = unitData.childUnits
            val childUnitNumbers = childUnits.map { it.unitNumber }
            // containsAll on an empty list is true, so a parent with no children is shown selected
            // from its own number alone.
            val allChildUnitsAreSelected = selectedUnits.containsAll(childUnitNumbers)
            // A parent row counts as selected only when the parent and every child are selected,
            // so a partial selection shows unchecked.
            val selected = selectedUnits.contains(parentUnit.unitNumber) && allChildUnitsAreSelected
            val expanded = expandedUnits.contains(parentUnit.unitNumber)
            subscriptionDataList.add(
                SubscriptionData.ParentUnit(
                    unitNumber = parentUnit.unitNumber,
                    childUnitNumbers = childUnitNumbers,
                    name = parentUnit.name,
                    selected = selected,
                    expanded = expanded
                )
            )
            if (expanded) {
                // Uses the parent's number, so this row shows and toggles the parent alone,
                // without its children.
                subscriptionDataList.add(
                    SubscriptionData.ParentOrgs(
                        unitNumber = parentUnit.unitNumber,
                        name = parentUnit.name,
                        selected = selectedUnits.contains(parentUnit.unitNumber)
                    )
                )

                subscriptionDataList += childUnits.map {
                    SubscriptionData.ChildUnit(
                        unitNumber = it.unitNumber,
                        name = it.unitDisplayName,
                        selected = selectedUnits.contains(it.unitNumber)
                    )
                }
            }
        }

        return subscriptionDataList
    }

    fun onExpandClicked(parentUnit: SubscriptionData.ParentUnit?) {
        parentUnit ?: return
        val unitCheckedState = true
        // add returns false when the number was already there, so this toggles: an expanded parent
        // gets collapsed.
        if (unitCheckedState != expandedUnits.add(parentUnit.unitNumber)) {
            expandedUnits.remove(parentUnit.unitNumber)
        }
        expandedUnitsRefreshFlow.refresh()
    }

    fun onParentUnitClicked(parentUnit: SubscriptionData.ParentUnit?) {
        parentUnit ?: return
        val unitAdded = selectedUnits.add(parentUnit.unitNumber)
        val childrenAdded = selectedUnits.addAll(parentUnit.childUnitNumbers)
        // Clears the whole group only when nothing was newly added; if the parent or any child was
        // missing, the click completes the group, so a partly selected parent becomes fully
        // selected.
        if (!unitAdded && !childrenAdded) {
            selectedUnits.remove(parentUnit.unitNumber)
            selectedUnits.removeAll(parentUnit.childUnitNumbers.toSet())
        }
        selectedUnitsRefreshFlow.refresh()
    }

    fun onParentOrgsClicked(parentOrgs: SubscriptionData.ParentOrgs?) {
        parentOrgs ?: return
        // Same toggle as onExpandClicked: a failed add means the number was selected, so it is
        // removed.
        if (selectedUnits.add(parentOrgs.unitNumber) != true) {
            selectedUnits.remove(parentOrgs.unitNumber)
        }
        selectedUnitsRefreshFlow.refresh()
    }

    fun onChildUnitClicked(childUnit: SubscriptionData.ChildUnit?) {
        childUnit ?: return
        if (selectedUnits.add(childUnit.unitNumber) != true) {
            selectedUnits.remove(childUnit.unitNumber)
        }
        selectedUnitsRefreshFlow.refresh()
    }

    fun saveClicked() {
        // Only the upper limit is checked here, so an empty selection can still be saved.
        if (selectedUnits.size <= maxUnits) {
            _eventChannel.sendAsync(Event.Save)
            save.value = true
        }
    }

    /**
     * Turns a finished save into the event that starts the sync.
     */
    fun saveSuccess() {
        _eventChannel.sendAsync(Event.StartSync)
    }

    fun saveError() {
        _eventChannel.sendAsync(Event.SaveFailed)
    }

    /**
     * One-off signals sent through eventChannel for the screen to react to.
     */
    sealed class Event {
        object Save : Event()
        object StartSync : Event()
        object SaveFailed : Event()
    }

    companion object {
        const val MAX_UNITS = "MAX_UNITS"
    }
}
