/*
 * Bundles the bottom sheet's visibility and option state flows with the click and dismiss
 * callbacks it invokes.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.StateFlow

data class DisplayOptionsBottomSheetUiState(
    val showBottomSheetFlow: StateFlow<Boolean>,
    val optionsFlow: StateFlow<List<DisplayOptionUiModel>>,
    val onItemClicked: (DisplayOptionUiModel) -> Unit,
    val dismissBottomSheet: () -> Unit,
)
