/*
 * Bundles the flows a unit-selection screen reads (units, current unit, bottom-sheet visibility
 * and chip state) with the callbacks for picking a unit and dismissing the sheet.
 */
package org.valnoria.ldstools.ux.unitselection

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

data class UnitSelectionUiState(
    val unitsFlow: StateFlow<List<BackdropUnit>>,
    val currentUnitFlow: StateFlow<BackdropUnit?>,
    val showUnitSelectionBottomSheetFlow: StateFlow<Boolean>,
    val chipStateFlow: StateFlow<FilterChipState?>,
    val onUnitSelected: (BackdropUnit) -> Unit,
    val dismissBottomSheet: () -> Unit,
)
