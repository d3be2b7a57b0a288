/*
 * Bundles the state streams and event callbacks that the custom list edit screen reads and calls.
 * Data reaches the screen through StateFlows (search results, list name, search text, list items,
 * menu, dialog, undo snackbar). User actions go back through the lambdas, so whatever builds this
 * object owns all the logic.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchIndividual
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * customListItemFlow holds a SnapshotStateList, a mutable list whose changes Compose observes;
 * onDragFinished is handed a list of items once a drag ends.
 */
data class CustomListEditUiState(
    val individualSearchFlow: StateFlow<List<SearchIndividual>>,
    val listNameFlow: StateFlow<String>,
    val searchTextFlow: StateFlow<String>,
    val customListItemFlow: StateFlow<SnapshotStateList<DisplayIndividualPhoto>>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val dialogStateFlow: StateFlow<DialogUiState<*>?>,
    val snackbarFlow: StateFlow<UndoSnackbarUiModel?>,
    val onSearchTextChanged: (String) -> Unit,
    val addIndividualToList: (DirectorySearchIndividual) -> Unit,
    val onDragFinished: (List<DisplayIndividualPhoto>) -> Unit,
    val onUndoClicked: (UndoSnackbarUiModel) -> Unit,
    val onDeleteClicked: (listId: Int?, listUuid: String, name: String) -> Unit,
    val dismissSnackBar: () -> Unit,
)
