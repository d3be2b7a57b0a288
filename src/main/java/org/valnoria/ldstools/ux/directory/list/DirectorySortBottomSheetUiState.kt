/*
 * Bundles the sort sheet's visibility and option flows with the callbacks the sheet invokes for
 * row taps, direction toggles and dismissal.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.StateFlow

data class DirectorySortBottomSheetUiState(
    val showBottomSheetFlow: StateFlow<Boolean>,
    val sortOptionsFlow: StateFlow<List<DirectorySortUiModel>>,
    val onClick: (DirectorySortUiModel) -> Unit,
    val toggleOrder: (DirectorySortUiModel) -> Unit,
    val dismissBottomSheet: () -> Unit,
)
