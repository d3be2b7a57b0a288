/*
 * Shows a modal bottom sheet where the user picks one unit from a list of backdrop units, with a
 * filled radio icon on the current one. Both composables read the same UnitSelectionUiState flows:
 * UnitSelectionBottomSheet collects the show flag and opens ModalBottomSheet, and its content,
 * UnitSelectionBottomSheetLayout, collects the units, the show flag and the current unit. Taps and
 * dismissals only call back into the state's lambdas. The caller's flows must emit new values
 * before the radio marks move or the sheet goes away. The two preview factories build fixed
 * states: one populated and shown, one empty and hidden.
 */
package org.valnoria.ldstools.ux.unitselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.missionary.entities.mission.getDisplayName
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.churchunit.UnitDisplayNameProvider
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose3.TextHeader

@Composable
fun UnitSelectionBottomSheetLayout(
    uiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected only while the lifecycle is at least STARTED. Reading through `by`
    // delegation means a new emission recomposes this layout.
    val units by uiState.unitsFlow.collectAsStateWithLifecycle()
    val showUnitSelectionBottomSheet by uiState.showUnitSelectionBottomSheetFlow.collectAsStateWithLifecycle()
    val currentUnit by uiState.currentUnitFlow.collectAsStateWithLifecycle()

    // While the show flag is false, the layout emits a 1 dp tall Box and returns early instead of
    // building any rows.
    if (!showUnitSelectionBottomSheet) {
        Box(modifier = modifier.height(1.dp))
        return
    }

    // verticalScroll lets a list taller than the sheet scroll inside it, and the 8 dp bottom
    // padding leaves a gap under the last row.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 8.dp)
    ) {
        // Each unit is matched against the branches in order. A unit that matches none of them
        // produces no row at all.
        units.forEach { unit ->
            when {
                // Calendar units and ecclesiastical units share one row layout. The cast requires
                // both types to implement UnitDisplayNameProvider, or composition throws
                // ClassCastException.
                unit is BackdropUnit.Calendar.Unit || unit is BackdropUnit.Ecclesiastical -> {
                    ListItem(
                        headlineContent = { Text((unit as UnitDisplayNameProvider).unitDisplayName) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { uiState.onUnitSelected(unit) },
                        leadingContent = {
                            val icon = if (unit == currentUnit) {
                                // A unit counts as selected when it equals currentUnit, not when
                                // it is the same reference. A null currentUnit leaves every row
                                // unchecked.
                                Icons.Filled.RadioButtonChecked
                            } else {
                                Icons.Filled.RadioButtonUnchecked
                            }
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary
                            )
                        },
                    )
                }

                // AllMissions is compared by equality and drawn only as a section header. It has
                // no click handler, so it cannot be selected.
                unit == BackdropUnit.Mission.AllMissions -> {
                    TextHeader(stringResource(R.string.all_my_missions))
                }

                // After the `is` check, `unit` is smart-cast, so `unit.mission` is reachable. Its
                // label comes from getDisplayName with the composition's Context.
                unit is BackdropUnit.Mission.Assignment -> {
                    ListItem(
                        headlineContent = { Text(unit.mission.getDisplayName(LocalContext.current)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { uiState.onUnitSelected(unit) },
                        leadingContent = {
                            val icon = if (unit == currentUnit) {
                                Icons.Filled.RadioButtonChecked
                            } else {
                                Icons.Filled.RadioButtonUnchecked
                            }
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary
                            )
                        },
                    )
                }

                // The calendar-wide entry gets a fixed "All" headline instead of a provider name.
                // It is still selectable like any other row.
                unit == BackdropUnit.Calendar.All -> {
                    ListItem(
                        headlineContent = { Text("All") },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { uiState.onUnitSelected(unit) },
                        leadingContent = {
                            val icon = if (unit == currentUnit) {
                                Icons.Filled.RadioButtonChecked
                            } else {
                                Icons.Filled.RadioButtonUnchecked
                            }
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary
                            )
                        },
                    )
                }
            }
        }
    }
}

@Composable
@OptIn(
    ExperimentalMaterial3Api::class,
    ExperimentalLayoutApi::class
)
fun UnitSelectionBottomSheet(
    uiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    // The sheet exists only while this flag is true. When the flag turns false, ModalBottomSheet
    // leaves composition and the sheet disappears.
    val show by uiState.showUnitSelectionBottomSheetFlow.collectAsStateWithLifecycle()

    if (show) {
        ModalBottomSheet(
            onDismissRequest = uiState.dismissBottomSheet,
            modifier = modifier,
            sheetState = sheetState,
        ) {
            // The navigation-bar insets are applied even when the bars are hidden, so the last
            // rows are not drawn under the system navigation area.
            UnitSelectionBottomSheetLayout(
                uiState, Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
            )
        }
    }
}

@Composable
@PreviewAllDevices
private fun Preview() {
    // The preview renders the layout without the modal sheet. Its state's show flag is true, so
    // the rows appear instead of the 1 dp placeholder.
    UnitSelectionBottomSheetLayout(previewUnitSelectionUiState())
}

@Composable
fun previewUnitSelectionUiState(): UnitSelectionUiState {
    // The current unit is this first Ecclesiastical entry, so "Unit 1" is the checked row. The
    // copy named "Unit 2" and the AllMissions header follow below it.
    val unit = BackdropUnit.Ecclesiastical(
        churchUnit = ChurchUnit(
            0L,
            name = "Unit 1"
        )
    )
    // Every flow is a MutableStateFlow with a fixed start value. Because the callbacks are no-ops,
    // clicks in the preview never change the selection.
    return UnitSelectionUiState(
        unitsFlow = MutableStateFlow(
            listOf(
                unit,
                unit.copy(
                    churchUnit = ChurchUnit(
                        0L,
                        name = "Unit 2"
                    )
                ),
                BackdropUnit.Mission.AllMissions,
            )
        ),
        currentUnitFlow = MutableStateFlow(unit),
        showUnitSelectionBottomSheetFlow = MutableStateFlow(true),
        chipStateFlow = MutableStateFlow(
            FilterChipState(
                true,
                true,
                { "Selected Unit" }
            ) {}
        ),
        onUnitSelected = {},
        dismissBottomSheet = {},
    )
}

@Composable
fun previewEmptyUnitSelectionUiState(): UnitSelectionUiState {
    // The empty list and the false show flag make the layout draw only the 1 dp Box. The sheet
    // never opens with this state, and the null current unit would leave any row unchecked.
    return UnitSelectionUiState(
        unitsFlow = MutableStateFlow(emptyList()),
        currentUnitFlow = MutableStateFlow(null),
        showUnitSelectionBottomSheetFlow = MutableStateFlow(false),
        chipStateFlow = MutableStateFlow(
            FilterChipState(
                true,
                true,
                { "Selected Unit" }
            ) {}
        ),
        onUnitSelected = {},
        dismissBottomSheet = {},
    )
}
