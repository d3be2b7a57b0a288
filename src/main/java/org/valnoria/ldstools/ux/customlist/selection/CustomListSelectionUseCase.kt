/*
 * Builds the UI state for choosing which custom lists an individual belongs to. invoke turns
 * repository flows into state flows in the caller's scope and wraps the selected-list flow in a
 * multi-select provider. It then seeds that provider from the stored list ids in a launched
 * coroutine. A local variable holds the latest selection snapshot, which the save, discard and
 * new-list callbacks read. A dialog is shown by assigning dialogState and closed by setting it
 * back to null.
 */
package org.valnoria.ldstools.ux.customlist.selection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.list.SelectedList
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.list.ListRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.selection.SelectableItems
import org.valnoria.mobile.ui.selection.SelectableItemsProvider

class CustomListSelectionUseCase @Inject constructor(
    private val listRepository: ListRepository,
    private val individualRepository: IndividualRepository,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        unitNumber: Long,
        navigateUp: () -> Unit,
    ): CustomListSelectionUiState {
        val individualDisplay = individualRepository.getDisplayByUuidFlow(individualUuid, unitNumber)
            .stateInDefault(coroutineScope, null)
        val selectedLists = listRepository.findAllSelectedListsForIndividualFlow(individualUuid)
            .stateInDefault(coroutineScope, emptyList())
        val dialogState = MutableStateFlow<DialogUiState<*>?>(null)
        // isExclusive = false allows several lists to be selected at once, and items are keyed by
        // uuid, the same id type passed to setSelectedIds and setSelectionById.
        val selectableItemsProvider = SelectableItemsProvider<SelectedList, String>(
            itemsFlow = selectedLists,
            isExclusive = false,
            idSelector = { it.uuid }
        )
        // Latest selection state, used when saving or discarding
        var selections: SelectableItems<SelectedList>? = null
        // selections is set from onEach, so it stays null until the provider first emits; while
        // null, save persists nothing and discard navigates straight up.
        val selectableListItems = selectableItemsProvider.flow
            .onEach { selections = it }
            .stateInDefault(coroutineScope, SelectableItems(emptyList(), 0))

        // The menu is fixed, and its check action runs the same save path as onSave.
        val menuItems = MutableStateFlow(
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Check,
                    text = { stringResource(R.string.save) },
                    action = { save(selections, individualUuid, navigateUp) },
                )
            )
        ).asStateFlow()

        // This runs in the caller's scope, so invoke returns without waiting for the stored ids to
        // be applied.
        coroutineScope.launch {
            val selectedListIds = listRepository.findAllListIdsForIndividual(individualUuid)
            selectableItemsProvider.setSelectedIds(selectedListIds)
        }

        return CustomListSelectionUiState(
            individualFlow = individualDisplay,
            menuItemsFlow = menuItems,
            listSelectionsFlow = selectableListItems,
            dialogStateFlow = dialogState,
            onItemClicked = selectableItemsProvider::toggleSelection,
            onDiscardChanges = { discard(selections, navigateUp) { dialogState.value = showDiscardDialog(navigateUp) { dialogState.value = null } } },
            onSave = { save(selections, individualUuid, navigateUp) },
            onCreateNewListClicked = { dialogState.value = showNewGroupDialog(individualUuid, { dialogState.value = null }) { selectableItemsProvider.setSelectionById(it, true) } },
        )
    }

    private fun save(
        selectedLists: SelectableItems<SelectedList>?,
        individualUuid: String,
        navigateUp: () -> Unit,
    ) {
        // A null snapshot skips saving, but navigation still happens.
        selectedLists?.let {
            listRepository.saveListsForIndividualAsync(individualUuid, it.items)
        }
        navigateUp()
    }

    private fun addNewList(
        listName: String,
        individualUuid: String,
        setSelectedById: (id: String) -> Unit,
    ) {
        // Empty or whitespace-only names create nothing; the dialog is still dismissed by the
        // caller's onConfirm.
        if (listName.isBlank())
            return

        // The id returned for the new list is what marks it selected in the provider.
        val id = listRepository.createNewListAndAddIndividualAsync(listName, individualUuid)
        setSelectedById(id)
    }

    private fun discard(selectedLists: SelectableItems<SelectedList>?, navigateUp: () -> Unit, showDiscardDialog: () -> Unit) =
        if (infoHasChanged(selectedLists)) {
            showDiscardDialog()
        } else {
            navigateUp()
        }

    private fun infoHasChanged(selectedLists: SelectableItems<SelectedList>?): Boolean {
        return selectedLists?.let {
            // item.item.selected is the stored flag and item.selected is the current choice, so a
            // list stored as selected and now toggled off counts as a change; a null snapshot
            // counts as no change.
            it.items.any { item ->
                item.item.selected != item.selected
            }
        } ?: false
    }

    /**
     * Confirming leaves without saving, while dismissing by button or from outside only closes the
     * dialog.
     */
    private fun showDiscardDialog(
        navigateUp: () -> Unit,
        dismissDialog: () -> Unit,
    ) = MessageDialogUiState(
        message = { stringResource(R.string.discard_or_keep_editing) },
        confirmText = { stringResource(R.string.ok) },
        dismissText = { stringResource(R.string.cancel) },
        onConfirm = { navigateUp() },
        onDismiss = dismissDialog,
        onDismissRequest = dismissDialog
    )

    /**
     * On confirm, the list is added before the dialog is closed, and blank input just closes it.
     */
    private fun showNewGroupDialog(
        individualUuid: String,
        dismissDialog: () -> Unit,
        setSelectedById: (id: String) -> Unit,
    ) = InputDialogUiState(
        title = { stringResource(R.string.new_group_name) },
        confirmText = { stringResource(R.string.ok) },
        dismissText = { stringResource(R.string.cancel) },
        onConfirm = { listName ->
            addNewList(listName, individualUuid, setSelectedById)
            dismissDialog()
        },
        onDismiss = dismissDialog,
        onDismissRequest = dismissDialog,
    )
}
