/*
 * Supplies sample state for Compose previews: one CustomListUiState with three fixed lists,
 * refreshing set to false, a null dialog and callbacks that do nothing.
 */
package org.valnoria.ldstools.ux.customlist

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.database.member.entities.list.DisplayList

class CustomListUiStatePreviewProvider : PreviewParameterProvider<CustomListUiState> {
    /**
     * This is a getter, so every read builds a new sequence with new MutableStateFlow instances
     * instead of sharing one state object.
     */
    override val values: Sequence<CustomListUiState>
        get() = sequenceOf(
            CustomListUiState(
                refreshingFlow = MutableStateFlow(false),
                customListsFlow = MutableStateFlow(
                    mutableStateListOf(
                        DisplayList("1", "Death Star Plans", 5),
                        DisplayList("2", "Empire", 10),
                        DisplayList("3", "Rebels", 39),
                    )
                ),
                dialogStateFlow = MutableStateFlow(null),
                onCreateNewListClicked = {},
                onListClicked = {},
                onCleared = {},
                onRefresh = {},
                onDragFinished = {},
            )
        )
}
