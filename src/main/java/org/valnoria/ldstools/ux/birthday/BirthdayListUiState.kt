/*
 * Bundles the birthday list screen's observable state (list, individuals, filter chips, optional
 * bottom sheet, extra-info flag) with its click and dismiss callbacks.
 */
package org.valnoria.ldstools.ux.birthday

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

/**
 * The dismiss callback receives the sheet state being closed.
 */
data class BirthdayListUiState(
    val displayIndividualsFlow: StateFlow<BirthdayListState>,
    val individualsFlow: StateFlow<List<IndividualUiModel>>,
    val filterChipsFlow: StateFlow<List<FilterChipState>>,
    val bottomSheetUiStateFlow: StateFlow<BirthdayListBottomSheetUiState?>,
    val showAdditionalInfoFlow: StateFlow<Boolean>,
    val onIndividualClicked: (IndividualUiModel) -> Unit,
    val onBottomSheetDismissed: (BirthdayListBottomSheetUiState) -> Unit,
)
