/*
 * Builds the UI state for viewing one custom list of individuals, combining repository flows,
 * app-bar actions and a delete confirmation into a single CustomListViewUiState. invoke turns the
 * list's individuals and name into state flows tied to the caller's coroutine scope. The menu
 * actions read those flows' current values at the moment they are tapped. Navigation and closing
 * the screen go out through sendEvent, while SMS, mail, map and share go through sendActionEvent
 * as ActionEvents. Deleting takes two steps: the delete item puts a dialog into dialogState, and
 * only confirming that dialog removes the list.
 */
package org.valnoria.ldstools.ux.customlist.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.list.ListRepository
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

class GetCustomListViewUiStateUseCase @Inject constructor(
    private val analytics: Analytics,
    private val listRepository: ListRepository,
    private val individualRepository: IndividualRepository,
) {

    /**
     * The individuals and list-name flows are collected in coroutineScope, so the scope must live
     * as long as the screen. Each call builds new flows and a new dialog state that are not shared
     * with earlier calls.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        listUuid: String,
        sendEvent: (CustomListViewEvent) -> Unit,
        sendActionEvent: (ActionEvent) -> Unit,
    ): CustomListViewUiState {
        // Starts as Loading until the repository emits. mapLatest wraps each emitted list in Data,
        // so an empty list becomes Data with no entries rather than staying Loading.
        val individualsFlow =
            individualRepository.findAllDisplayForListUuidFlow(listUuid)
                .mapLatest { individuals -> IndividualsState.Data(individuals) }
                .stateInDefault(coroutineScope, IndividualsState.Loading)
        // null means no dialog is shown. The delete menu item sets this value, and the dialog's
        // dismiss callbacks reset it to null.
        val dialogState = MutableStateFlow<DialogUiState<*>?>(null)
        // Stays null until the name loads, so an action tapped before then gets a null title.
        val listNameFlow: StateFlow<String?> =
            listRepository.findListNameFlow(listUuid).stateInDefault(coroutineScope, null)

        // A fixed list of six items, exposed read-only; nothing in this class changes it
        // afterwards.
        val menuItems = MutableStateFlow(
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.AutoMirrored.Filled.Message,
                    text = { stringResource(R.string.send_sms) },
                    action = { sendActionEvent(createActionEvent(VisibleAction.SMS, individualsFlow, listNameFlow)) }
                ),
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Email,
                    text = { stringResource(R.string.list_send_email) },
                    action = { sendActionEvent(createActionEvent(VisibleAction.MAIL, individualsFlow, listNameFlow)) }
                ),
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.LocationOn,
                    text = { stringResource(R.string.list_show_map) },
                    action = { sendActionEvent(createActionEvent(VisibleAction.MAP, individualsFlow, listNameFlow)) }
                ),
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Share,
                    text = { stringResource(R.string.share) },
                    action = { sendActionEvent(createActionEvent(VisibleAction.SHARE, individualsFlow, listNameFlow)) }
                ),
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Edit,
                    text = { stringResource(R.string.edit) },
                    action = { sendEvent(CustomListViewEvent.Navigate(CustomListEditRoute.createRoute(listUuid))) }
                ),
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Delete,
                    text = { stringResource(R.string.delete) },
                    action = {
                        dialogState.value = showDeleteDialog(
                            listUuid = listUuid,
                            sendEvent = sendEvent,
                            dismissDialog = { dialogState.value = null },
                        )
                    }
                ),
            )
        ).asStateFlow()

        // onIndividualClicked navigates to the profile route built from the clicked entry's
        // unitNumber and uuid.
        return CustomListViewUiState(
            individualsFlow = individualsFlow,
            menuItemsFlow = menuItems,
            dialogStateFlow = dialogState,
            listNameFlow = listNameFlow,
            onIndividualClicked = { sendEvent(CustomListViewEvent.Navigate(IndividualProfileRoute.createRoute(it.unitNumber, it.uuid))) },
        )
    }

    /**
     * Takes a snapshot at tap time rather than waiting for data. While individuals are still
     * Loading, the event carries an empty list. Entries whose individual is null are dropped, so
     * three entries with one null give two actionable items.
     */
    internal fun createActionEvent(
        action: VisibleAction,
        individualFlow: StateFlow<IndividualsState>,
        listNameFlow: StateFlow<String?>,
    ) = ActionEvent(
        action = action,
        listSource = ListSource.CUSTOM_LIST,
        actionableItemList = (individualFlow.value as? IndividualsState.Data)
            ?.data
            ?.mapNotNull { it.individual }
            ?: emptyList(),
        title = listNameFlow.value,
    )

    /**
     * Runs only from the delete dialog's confirm callback. It does not clear dialogState; it
     * requests the delete, logs the analytics event and then ends the screen with Finish.
     */
    private fun deleteList(listUuid: String, sendEvent: (CustomListViewEvent) -> Unit) {
        listRepository.markDeletedAsync(listUuid)
        analytics.logEvent("Custom List Removed")
        sendEvent(CustomListViewEvent.Finish)
    }

    /**
     * Both the cancel button and a dismiss request run dismissDialog, which hides the dialog
     * without deleting anything.
     */
    internal fun showDeleteDialog(
        listUuid: String,
        sendEvent: (CustomListViewEvent) -> Unit,
        dismissDialog: () -> Unit,
    ): MessageDialogUiState = MessageDialogUiState(
        message = { stringResource(R.string.menu_custom_list_delete_prompt) },
        confirmText = { stringResource(R.string.ok) },
        dismissText = { stringResource(R.string.cancel) },
        onConfirm = { deleteList(listUuid = listUuid, sendEvent = sendEvent) },
        onDismiss = dismissDialog,
        onDismissRequest = dismissDialog,
    )
}
