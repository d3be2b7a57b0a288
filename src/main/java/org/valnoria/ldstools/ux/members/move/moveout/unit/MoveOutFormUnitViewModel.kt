/*
 * Drives the unit-choice step of a move-out form. At creation it loads the record, its people and
 * the units found for it, and exposes them to the screen as state flows. The unit list always ends
 * with a synthetic not-listed entry. The selection starts at the record's saved target unit, or at
 * that entry when no units were found. Clicks change the selection, and Next is enabled once a
 * unit is chosen. Next and Discard each wait for a repository write before navigating.
 */
package org.valnoria.ldstools.ux.members.move.moveout.unit

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundUnit
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutFormViewModel
import org.valnoria.ldstools.ux.members.move.moveout.review.MoveOutFormReviewRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class MoveOutFormUnitViewModel @Inject constructor(
    private val application: Application,
    moveOutRecordRepository: MoveOutRecordRepository,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : MoveOutFormViewModel(moveOutRecordRepository, networkUtil) {

    /**
     * Key for every repository call in this view model; it comes from the saved navigation
     * arguments.
     */
    internal val id by savedStateHandle.requireSavedState<String>("id")

    private val _recordsInfoFlow = MutableStateFlow(RecordsInfo("", null))
    val recordsInfoFlow = _recordsInfoFlow.asStateFlow()

    private val _hasUnitsFlow = MutableStateFlow(false)
    val hasUnitsFlow = _hasUnitsFlow.asStateFlow()

    private val _foundUnitsFlow = MutableStateFlow<List<MoveOutFoundUnit>>(emptyList())
    val unitsFlow = _foundUnitsFlow.asStateFlow()

    private val _selectedUnitFlow = MutableStateFlow<MoveOutFoundUnit?>(null)
    val selectedUnitFlow = _selectedUnitFlow.asStateFlow()

    private val _unitNumberOrNameFlow = MutableStateFlow("")
    val unitNumberOrNameFlow = _unitNumberOrNameFlow.asStateFlow()

    /**
     * Stays false until loadData or a click sets a selection, then tracks whether one is set.
     */
    val nextEnabledFlow = _selectedUnitFlow
        .mapLatest { it != null }
        .stateInDefault(scope = viewModelScope, initialValue = false)

    init {
        viewModelScope.launch {
            loadData()
        }
    }

    private suspend fun loadData() {
        // Load Record Info
        val record = moveOutRecordRepository.getMoveOutRecord(id)
        val recordPeople = moveOutRecordRepository.getMoveOutRecordPeople(id)
        // Title lists each person's display name on its own line. Subtitle is null when the record
        // or its address is missing.
        val recordInfo = RecordsInfo(
            title = recordPeople.joinToString("\n") { it.displayName },
            subtitle = record?.address?.formatted
        )
        _recordsInfoFlow.value = recordInfo

        val foundUnits = moveOutRecordRepository.getFoundUnits(id)
        _hasUnitsFlow.value = foundUnits.isNotEmpty()

        // Sentinel entry marked by UNKNOWN_UNIT with the highest sort value. Appending it after
        // the found units keeps it last, e.g. two found units give a three-item list.
        val notListedUnit = MoveOutFoundUnit(
            moveOutId = id,
            unitNumber = UNKNOWN_UNIT,
            name = application.getString(R.string.unit_not_listed),
            sort = Int.MAX_VALUE,
        )
        _foundUnitsFlow.value = foundUnits + notListedUnit

        // With nothing found, the sentinel is preselected so Next is usable at once.
        if (foundUnits.isEmpty()) {
            _selectedUnitFlow.value = notListedUnit
        }

        // A saved target unit replaces any earlier selection, but only if it matches a found unit.
        // A target of 12 with units 10 and 11 leaves the selection as it was.
        record?.targetUnitNumber
            ?.let { targetUnitNumber ->
                val foundUnit = foundUnits.firstOrNull { it.unitNumber == targetUnitNumber }
                    ?: return@let
                _selectedUnitFlow.value = foundUnit
            }
    }

    fun onUnitClicked(unit: MoveOutFoundUnit) {
        _selectedUnitFlow.value = unit
    }

    fun onDiscardConfirmed() {
        // The back-stack pop waits until the discard has finished.
        val deferred = moveOutRecordRepository.discardMoveOutRequestAsync(id)
        viewModelScope.launch {
            deferred.await()
            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    fun onNextClicked() {
        // Does nothing without a selection. The typed name or number is sent with whichever unit
        // is chosen.
        val unit = selectedUnitFlow.value ?: return
        val unitNameOrNumber = unitNumberOrNameFlow.value
        if (unit.unitNumber == UNKNOWN_UNIT) {
            analytics.logDevEvent("Move Out Unit Not Listed")
        }
        val deferred = moveOutRecordRepository.updateTargetUnitAsync(id, unit, unitNameOrNumber)
        viewModelScope.launch {
            deferred.await()
            // The review screen opens only after the target-unit update completes.
            navigate(MoveOutFormReviewRoute.createRoute(id))
        }
    }

    fun onUnitNameOrNumberChanged(unitNameOrNumber: String) {
        _unitNumberOrNameFlow.value = unitNameOrNumber

    }

    data class RecordsInfo(
        val title: String,
        val subtitle: String?,
    )

    companion object {
        /**
         * Unit number that marks the not-listed entry; onNextClicked checks it to log the
         * analytics event.
         */
        const val UNKNOWN_UNIT = 0L
    }
}
