/*
 * Turns a stream of units and a stream of the current unit into the state a unit-selection chip
 * and bottom sheet need. Each input is wrapped once with shareInDefaults, and those wrapped flows
 * feed a background fallback collector, the chip combine and the returned state flows. The
 * fallback picks the first unit when the current one is missing. The chip is shown only when there
 * are at least two units, and clicking it opens the sheet.
 */
package org.valnoria.ldstools.model.repository.unit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.missionary.entities.mission.getDisplayName
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.ext.stateInDefault

abstract class UnitSelectionUseCase {
    protected fun createUiState(
        coroutineScope: CoroutineScope,
        unitsFlow: Flow<List<BackdropUnit>>,
        currentUnitFlow: Flow<BackdropUnit?>,
        onUnitSelected: (BackdropUnit) -> Unit,
    ): UnitSelectionUiState {
        // Starts hidden; only the chip's onClick opens the sheet, and selecting a unit or
        // dismissing closes it.
        val showUnitSelectionBottomSheetFlow = MutableStateFlow(false)

        // Three consumers read each input, so they all go through this single wrapped flow rather
        // than each collecting the raw input.
        val unitsSharedFlow = unitsFlow.shareInDefaults(coroutineScope)
        val currentUnitSharedFlow = currentUnitFlow.shareInDefaults(coroutineScope)

        // Fall back to the first unit when there is no current unit or it is no longer in the list
        combine(unitsSharedFlow, currentUnitSharedFlow) { units, currentUnit ->
            if (currentUnit == null || (units.isNotEmpty() && currentUnit !in units)) {
                // Example: units [A, B] and current C, which is not in the list, selects A. Empty
                // units with a null current selects nothing. Empty units with a non-null current
                // fails the condition, so the stale current is kept.
                val selectedUnit = units.firstOrNull()
                if (selectedUnit != null) onUnitSelected(selectedUnit)
            }
        }.launchIn(coroutineScope)

        // A null chip state hides the chip. For example, units [A] with current A gives null
        // because there is nothing else to pick.
        val chipStateFlow = combine(unitsSharedFlow, currentUnitSharedFlow) { units, currentUnit ->
            if (currentUnit == null || units.size <= 1) {
                null
            } else {
                FilterChipState(
                    true,
                    false,
                    getUnitDisplayName(currentUnit),
                    onClick = {
                        showUnitSelectionBottomSheetFlow.value = true
                    },
                )
            }
        }.stateInDefault(coroutineScope, null)

        // This onUnitSelected closes the sheet before forwarding, while the fallback above calls
        // the raw callback and leaves the sheet state untouched.
        return UnitSelectionUiState(
            unitsFlow = unitsSharedFlow.stateInDefault(coroutineScope, emptyList()),
            currentUnitFlow = currentUnitSharedFlow.stateInDefault(coroutineScope, null),
            showUnitSelectionBottomSheetFlow = showUnitSelectionBottomSheetFlow.asStateFlow(),
            chipStateFlow = chipStateFlow,
            onUnitSelected = { unit ->
                showUnitSelectionBottomSheetFlow.value = false
                onUnitSelected(unit)
            },
            dismissBottomSheet = {
                showUnitSelectionBottomSheetFlow.value = false
            },
        )
    }

    /**
     * Returns a composable lambda instead of a String because some branches read stringResource or
     * LocalContext, which are only available inside a composition.
     */
    private fun getUnitDisplayName(currentUnit: BackdropUnit): @Composable () -> String = when (currentUnit) {
        is BackdropUnit.Ecclesiastical -> {
            { currentUnit.churchUnit.unitDisplayName }
        }

        BackdropUnit.Mission.AllMissions -> {
            { stringResource(R.string.all_my_missions) }
        }

        is BackdropUnit.Mission.Assignment -> {
            {
                val context = LocalContext.current
                currentUnit.mission.getDisplayName(context)
            }
        }

        BackdropUnit.Calendar.All -> {
            { stringResource(R.string.calendar_all) }
        }

        is BackdropUnit.Calendar.Unit -> {
            { currentUnit.churchUnit.unitDisplayName }
        }
    }
}
