/*
 * Bundles a filter bottom sheet's visibility and option state flows with callbacks for choosing an
 * option and dismissing.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.StateFlow

data class DirectoryFilterBottomSheetUiState(
    val showBottomSheetFlow: StateFlow<Boolean>,
    val filterOptionsFlow: StateFlow<List<DirectoryFilterUiModel>>,
    val onClick: (DirectoryFilterUiModel) -> Unit,
    val dismissBottomSheet: () -> Unit,
)
