/*
 * Supplies one sample state for Compose previews, with the sheet hidden, no options, and callbacks
 * that do nothing. MutableStateFlow fills the StateFlow fields without a coroutine scope, and each
 * read of values builds fresh instances.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("unused")
class DisplayOptionsBottomSheetUiStatePreviewProvider : PreviewParameterProvider<DisplayOptionsBottomSheetUiState> {
    override val values: Sequence<DisplayOptionsBottomSheetUiState>
        get() = sequenceOf(
            DisplayOptionsBottomSheetUiState(
                showBottomSheetFlow = MutableStateFlow(false),
                optionsFlow = MutableStateFlow(emptyList()),
                onItemClicked = {},
                dismissBottomSheet = {},
            )
        )
}
