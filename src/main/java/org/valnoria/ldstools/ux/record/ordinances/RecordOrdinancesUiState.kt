/*
 * Groups the state and callbacks of a record-ordinances screen: the state fields are read-only
 * StateFlows that are observed independently, and user actions go back through the function
 * fields.
 */
package org.valnoria.ldstools.ux.record.ordinances

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType

data class RecordOrdinancesUiState(
    val filterAppliedFlow: StateFlow<Boolean>,
    val speedDialItemsFlow: StateFlow<List<RecordOrdinanceType>>,
    val aaronicOrdinationsFlow: StateFlow<List<UiOrdinance>?>,
    val melchizedekOrdinationsFlow: StateFlow<List<UiOrdinance>?>,
    val photosEnabledFlow: StateFlow<Boolean>,
    val networkConnectedFlow: StateFlow<Boolean>,
    val refreshingFlow: StateFlow<Boolean>,
    val filterBottomSheetUiStateFlow: StateFlow<FilterBottomSheetUiState?>,
    val onSpeedDialItemClick: (RecordOrdinanceType) -> Unit,
    val onOrdinanceClick: (UiOrdinance) -> Unit,
    val onRefresh: () -> Unit,
    val onFilterClick: () -> Unit,
)
