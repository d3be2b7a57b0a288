/*
 * Groups everything the list-selection screen needs into one immutable value: four StateFlows the
 * UI observes for the individual, the app-bar menu items, the selectable lists and an optional
 * dialog, plus four callbacks it invokes on user actions.
 */
package org.valnoria.ldstools.ux.customlist.selection

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.list.SelectedList
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.selection.SelectableItems

data class CustomListSelectionUiState(
    val individualFlow: StateFlow<DisplayIndividualPhoto?>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val listSelectionsFlow: StateFlow<SelectableItems<SelectedList>>,
    val dialogStateFlow: StateFlow<DialogUiState<*>?>,
    val onItemClicked: (SelectedList) -> Unit,
    val onDiscardChanges: () -> Unit,
    val onSave: () -> Unit,
    val onCreateNewListClicked: () -> Unit,
)
