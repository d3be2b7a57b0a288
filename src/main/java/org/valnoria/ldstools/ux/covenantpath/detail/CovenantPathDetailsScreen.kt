package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.dialog.ConfirmationDialog
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheet
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.missionary.NumberPickerBottomSheet
import org.valnoria.ldstools.ux.missionary.list.Event
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

/**
 * Screen for one covenant path record. It wires view model flows into the app bar, snackbar,
 * dialogs and bottom sheets.
 */
object CovenantPathDetailsScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CovenantPathDetailsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        val snackbarHostState = remember { SnackbarHostState() }
        val snackbar = viewModel.snackBarFlow.collectAsStateWithLifecycle().value

        // These handlers collect one-off navigation, contact, missionary and dialog flows for as
        // long as the screen is composed.
        HandleNavigation(viewModel, navController)
        HandleContactEvents(viewModel.eventsFlow, viewModel.viewModelScope, navController)
        HandleMissionaryEvents(viewModel.missionaryEventsFlow) { viewModel.handleMissionaryEvent(it) }
        HandleDialogUiState(viewModel.friendBottomSheetUiState.dialogFlow)
        HandleDialogUiState(viewModel.uiStateActions.dialogFlow)

        // Keyed on the message, so a new non-null value restarts the effect. A null value means
        // nothing is pending and nothing is shown.
        LaunchedEffect(snackbar) {
            if (snackbar == null) return@LaunchedEffect
            // showSnackbar suspends until the snackbar leaves the screen. Dismissal is reported
            // only after that, so the view model keeps the message until it has been seen.
            snackbarHostState.showSnackbar(snackbar, duration = SnackbarDuration.Short)
            // Clearing the message returns the flow to null. Without this, the same message would
            // stay as the key and could not be shown again.
            viewModel.dismissSnackbar()
        }

        // The title stays null until loaded. Meanwhile the app bar shows an empty title and no
        // subtitle.
        val toolbarTitle by viewModel.uiState.titleFlow.collectAsStateWithLifecycle()
        val showLeaderOptInDialog by viewModel.uiStateActions.showLeaderOptInDialogFlow.collectAsStateWithLifecycle()

        NavigationScaffold(
            drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            appBar = {
                ToolsAppBar(
                    title = toolbarTitle?.title?.invoke() ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon({ viewModel.navigateUp() }) },
                    subtitle = toolbarTitle?.subtitle?.invoke(),
                    actions = {
                        val menuActions by viewModel.menuActionsFlow.collectAsStateWithLifecycle()
                        AppBarMenu(menuActions = menuActions)
                    }
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) { Snackbar(it) } },
        ) { padding ->
            Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
                // The toolbar's additional info is passed into the record body, not into the app
                // bar.
                RecordDetails(
                    viewModel.uiState,
                    viewModel.uiStateActions,
                    viewModel.missionaryUiState,
                    viewModel.type,
                    toolbarTitle?.additionalInfo?.invoke(),
                    Modifier.sizeForLarge()
                )
                // Every sheet and dialog sits in the same Box as the details, so each one overlays
                // the record content instead of replacing it.
                FriendBottomSheet(navController, viewModel.friendBottomSheetUiState)
                NotificationBottomSheet(
                    viewModel.uiState.notificationsEnabledFlow,
                    viewModel.showNotificationBottomSheetFlow,
                    { viewModel.uiStateActions.toggleNotifications() },
                    { viewModel.dismissBottomSheet() }
                )
                // The dialog is composed only while the flow is true. Hiding it means setting the
                // flow back to false.
                if (showLeaderOptInDialog) {
                    ConfirmationDialog(
                        {
                            // Confirming records the opt-in first and then closes the dialog. The
                            // cancel and dismiss-request callbacks below only close it.
                            viewModel.uiStateActions.leaderOptInConfirmed()
                            viewModel.uiStateActions.dismissLeaderOptInDialog()
                        },
                        viewModel.uiStateActions.dismissLeaderOptInDialog,
                        viewModel.uiStateActions.dismissLeaderOptInDialog,
                        { Text(stringResource(R.string.leader_opt_in_title)) },
                        { Text(stringResource(R.string.leader_opt_in_message)) },
                        { stringResource(R.string.cancel) },
                        { stringResource(R.string.resume) }
                    )
                }
                val showNumberPicker by viewModel.showNumberPickerFlow.collectAsStateWithLifecycle()
                // The sheet leaves the composition when the flow turns false. Its sheet state is
                // remembered inside this branch, so each opening starts from a fresh state.
                if (showNumberPicker) {
                    ModalBottomSheet(
                        onDismissRequest = viewModel.numberPickerUiState.dismissBottomSheet,
                        modifier = Modifier.sizeBottomSheetForLarge(),
                        sheetState = rememberModalBottomSheetState(),
                    ) {
                        NumberPickerBottomSheet(viewModel.numberPickerUiState)
                    }
                }
            }
        }
    }

    @Composable
    private fun HandleMissionaryEvents(eventsFlow: StateFlow<Event?>, handleEvents: (Event) -> Unit) {
        // Reads the event during composition, so the handler runs again on any recomposition while
        // the flow still holds a non-null event. The handler is what must move the flow away from
        // that event.
        eventsFlow.collectAsStateWithLifecycle().value?.let(handleEvents)
    }
}
