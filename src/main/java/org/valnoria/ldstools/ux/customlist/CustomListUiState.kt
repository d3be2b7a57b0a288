/*
 * Bundles the custom lists screen's state with its event callbacks. The UI reads refresh status,
 * the lists and the current dialog from three StateFlows, and reports user actions back through
 * the lambdas.
 */
package org.valnoria.ldstools.ux.customlist

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.list.DisplayList
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Each flow is a StateFlow, so a collector always has a current value. The dialog flow's type
 * allows null.
 */
data class CustomListUiState(
    val refreshingFlow: StateFlow<Boolean>,
    val customListsFlow: StateFlow<SnapshotStateList<DisplayList>>,
    val dialogStateFlow: StateFlow<DialogUiState<*>?>,
    val onCreateNewListClicked: () -> Unit,
    val onListClicked: (DisplayList) -> Unit,
    val onCleared: () -> Unit,
    val onRefresh: () -> Unit,
    val onDragFinished: (List<DisplayList>) -> Unit
)
