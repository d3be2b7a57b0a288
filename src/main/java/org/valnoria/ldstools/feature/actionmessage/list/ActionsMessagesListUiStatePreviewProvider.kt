/*
 * Supplies one Compose preview sample of the list state: items are null, nothing is refreshing, no
 * sheet or dialog is shown, and every callback does nothing.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

class ActionsMessagesListUiStatePreviewProvider : PreviewParameterProvider<ActionsMessagesListUiState> {
    /**
     * The two chips differ only in their first flag and their title, so the preview shows both
     * values of that flag; the pager preview provider reuses this single value for both of its
     * lists.
     */
    override val values: Sequence<ActionsMessagesListUiState> = sequenceOf(
        ActionsMessagesListUiState(
            itemsFlow = MutableStateFlow(null),
            filtersFlow = MutableStateFlow(
                listOf(
                    FilterChipState(false, false, previewFilterTitle) {},
                    FilterChipState(true, false, previewCategoryTitle) {},
                ),
            ),
            refreshingFlow = MutableStateFlow(false),
            bottomSheetFlow = MutableStateFlow(null),
            dialogFlow = MutableStateFlow(null),
            onClick = {},
            onSwipe = { _, _ -> },
            onRefresh = {},
        ),
    )
}
