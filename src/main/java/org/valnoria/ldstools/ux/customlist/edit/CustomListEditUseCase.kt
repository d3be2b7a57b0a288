/*
 * Builds the state and callbacks for a screen that edits one custom list of individuals: renaming
 * it, searching a directory to add members, and reordering or removing members with an undo
 * snackbar. The invoke operator turns repository flows for the list name and members into
 * StateFlows bound to the caller's coroutine scope. It combines the search text with the current
 * members to mark which results are already in the list. It returns these with lambdas that write
 * back through the list repository. Dialog and snackbar state live in flows created fresh on each
 * invoke call, which the callbacks set and clear.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.list.ListRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Holds only the injected repositories and no per-list state, so each invoke call builds an
 * independent set of flows.
 */
class CustomListEditUseCase @Inject internal constructor(
    private val listRepository: ListRepository,
    private val individualRepository: IndividualRepository,
    private val directoryRepository: DirectoryRepository,
) {
    /**
     * Every returned callback captures listUuid, so all edits from one result target that single
     * list.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        listUuid: String
    ): CustomListEditUiState {

        // At most one dialog is shown at a time; null means none, and setting a new dialog
        // replaces whatever was shown.
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val snackbarFlow = MutableStateFlow<UndoSnackbarUiModel?>(null)
        // Starts empty, so the search results start as an empty list without any directory query.
        val searchTextFlow: MutableStateFlow<String> = MutableStateFlow("")

        // A null name becomes the empty string, which also seeds the rename dialog.
        val listNameFlow =
            listRepository.findListNameFlow(listUuid).mapLatest { it.orEmpty() }.stateInDefault(coroutineScope, "")
        // Each repository emission is copied into a new Compose state list; until the first
        // emission, the value is an empty one.
        val displayListFlow =
            individualRepository.findAllDisplayForListUuidFlow(listUuid).mapLatest { it.toMutableStateList() }
                .stateInDefault(coroutineScope, mutableStateListOf())
        // Reruns when either the text or the membership changes, and flatMapLatest drops the
        // previous search. Blank text such as "  " gives an empty list without querying. Example:
        // with members A and B, a search matching B and C marks B as in the list and C as not.
        // Matching is by uuid, so members whose individual is null never match.
        val searchListFlow: StateFlow<List<SearchIndividual>> =
            combine(searchTextFlow, displayListFlow) { searchText, displayIndividuals ->
                searchText to displayIndividuals
            }
                .flatMapLatest { (searchText, displayIndividuals) ->
                    (if (searchText.isBlank()) flowOf(listOf()) else directoryRepository.searchIndividualsFlow(
                        searchText
                    )).mapLatest { individuals ->
                        individuals.map { individual ->
                            SearchIndividual(
                                individual = individual.individual,
                                photoEnabled = individual.photosEnabled,
                                isInList = displayIndividuals.any { it.individual?.uuid == individual.individual.uuid },
                            )
                        }
                    }
                }.stateInDefault(coroutineScope, listOf())

        // A fixed one-item menu that never emits a new value.
        val menuItemsFlow: StateFlow<List<AppBarMenuItem>> =
            MutableStateFlow(
                listOf(
                    AppBarMenuItem.Icon(Icons.Filled.Edit,
                        { stringResource(R.string.edit) }) {
                        // Opens the rename dialog prefilled with the current name. If the
                        // name-required dialog replaces it, dismissing that clears dialogFlow
                        // entirely, so the rename dialog does not come back.
                        dialogFlow.value =
                            showEditTitleDialog(
                                listUuid = listUuid,
                                initialText = listNameFlow.value.orEmpty(),
                                dismissDialog = { dialogFlow.value = null },
                                showNameRequiredDialog = {
                                    dialogFlow.value =
                                        showNameRequiredDialog {
                                            dialogFlow.value = null
                                        }
                                }
                            )
                    },
                )
            ).asStateFlow()

        // Undo re-adds the removed member at its saved position and then hides the snackbar.
        return CustomListEditUiState(
            individualSearchFlow = searchListFlow,
            listNameFlow = listNameFlow,
            searchTextFlow = searchTextFlow.asStateFlow(),
            customListItemFlow = displayListFlow,
            menuItemsFlow = menuItemsFlow,
            dialogStateFlow = dialogFlow,
            snackbarFlow = snackbarFlow.asStateFlow(),
            onSearchTextChanged = { searchTextFlow.value = it },
            addIndividualToList = { individual ->
                listRepository.addMemberToListAsync(listUuid, individual.uuid)
            },
            onDragFinished = { displayIndividuals ->
                listRepository.saveListMembersOrderAsync(listUuid, displayIndividuals.mapNotNull { it.individual })
            },
            onUndoClicked = { undo ->
                listRepository.addMemberToListAsync(
                    listUuid = listUuid, individualUuid = undo.individualUuid, position = undo.position
                )
                snackbarFlow.value = null
            },
            onDeleteClicked = { position, uuid, displayName ->
                if (position != null) {
                    // Only deletions with a known position offer undo, since undo needs a position
                    // to reinsert at.
                    onDeleteClick(listUuid, uuid, displayName, position) { snackBar ->
                        snackbarFlow.value = snackBar
                    }
                } else {
                    listRepository.removeMemberFromListAsync(
                        listUuid = listUuid, individualUuid = uuid
                    )
                }
            },
            dismissSnackBar = { snackbarFlow.value = null },
        )
    }

    /**
     * The snackbar model is built inside the lambda handed to removeMemberFromListAsync, so it
     * appears only when the repository invokes that lambda.
     */
    private fun onDeleteClick(
        listUuid: String,
        individualUuid: String,
        displayName: String,
        position: Int,
        showSnackBar: (UndoSnackbarUiModel) -> Unit
    ) {
        listRepository.removeMemberFromListAsync(listUuid, individualUuid) {
            showSnackBar(
                UndoSnackbarUiModel(
                    position = position,
                    individualUuid = individualUuid,
                    displayName = displayName
                )
            )
        }
    }

    /**
     * The dialog stays open until a non-blank name is confirmed or the user dismisses it.
     */
    private fun showEditTitleDialog(
        listUuid: String,
        initialText: String,
        dismissDialog: () -> Unit,
        showNameRequiredDialog: () -> Unit,
    ) = InputDialogUiState(
        title = { stringResource(R.string.new_group_name) },
        initialText = initialText,
        confirmText = { stringResource(R.string.ok) },
        dismissText = { stringResource(R.string.cancel) },
        onConfirm = { newText ->
            if (newText.isBlank()) {
                // Whitespace-only names are rejected here, and the repository is not called.
                showNameRequiredDialog()
            } else {
                listRepository.updateListNameAsync(listUuid, newText)
                // The dialog closes only after the update has been requested.
                dismissDialog()
            }
        },
        onDismiss = { dismissDialog() },
        onDismissRequest = { dismissDialog() },
    )

    /**
     * Confirm and dismiss both run the same lambda, so either one clears the message.
     */
    private fun showNameRequiredDialog(dismissDialog: () -> Unit): MessageDialogUiState = MessageDialogUiState(
        message = { stringResource(R.string.custom_list_error_name_req) },
        confirmText = { stringResource(R.string.ok) },
        onConfirm = { dismissDialog() },
        onDismiss = dismissDialog,
    )
}
