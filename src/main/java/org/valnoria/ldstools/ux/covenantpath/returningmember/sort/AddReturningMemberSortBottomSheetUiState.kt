/*
 * Bundles what the sort sheet needs: flows for visibility, the current sort and the option list,
 * plus callbacks for row taps, order toggling and dismissal.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember.sort

import kotlinx.coroutines.flow.StateFlow

data class AddReturningMemberSortBottomSheetUiState(
    val showBottomSheetFlow: StateFlow<Boolean>,
    val selectedSortFlow: StateFlow<AddReturningMemberSortUiModel?>,
    val sortOptionsFlow: StateFlow<List<AddReturningMemberSortUiModel>>,
    val onClick: (AddReturningMemberSortUiModel) -> Unit,
    val toggleOrder: (AddReturningMemberSortUiModel) -> Unit,
    val dismissBottomSheet: () -> Unit,
)
