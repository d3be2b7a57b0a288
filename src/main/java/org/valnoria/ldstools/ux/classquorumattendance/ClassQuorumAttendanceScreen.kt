package org.valnoria.ldstools.ux.classquorumattendance

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object ClassQuorumAttendanceScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ClassQuorumAttendanceViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Remembered so the same host and its current snackbar survive recomposition. A new host
        // on each pass would drop the visible message.
        val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
        // Captured here because the effect runs outside composition, where LocalContext cannot be
        // read.
        val context: Context = LocalContext.current

        val listUiState = viewModel.listUiState

        // Show the offline snackbar whenever the flag switches to true
        viewModel.snackbarFlow.collectAsStateWithLifecycle().value.let { showSnackBar ->
            LaunchedEffect(showSnackBar) {
                if (showSnackBar) {
                    // The snackbar is indefinite, so it stays until the user closes it. Dismissing
                    // it only through the close action keeps the view model flag and the visible
                    // snackbar in step.
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.class_quorum_attendance_offline),
                        duration = SnackbarDuration.Indefinite,
                        withDismissAction = true,
                    )
                }
            }
        }

        // Navigation events from the view model are handled before the scaffold, so they act on
        // the same controller the drawer uses.
        viewModel.HandleNavigation(navController)

        // The drawer view model is scoped to the activity, so drawer state is shared across
        // screens rather than owned by this one.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            onNavigate = { drawerViewModel.HandleDrawerNavigation(navController) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.class_and_quorum_attendance),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon { viewModel.navigateUp() } },
                    actions = {
                        val menuItems by viewModel.visitorUiState.menuItemsFlow.collectAsStateWithLifecycle()
                        AppBarMenu(menuItems)
                    }
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState) { snackbarData ->
                    Snackbar(
                        snackbarData = snackbarData,
                        dismissAction = {
                            IconButton(onClick = ClassQuorumAttendanceSnackbarDismiss(viewModel, snackbarData)) {
                                // The null description leaves the icon unlabelled for
                                // accessibility services.
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        },
                    )
                }
            },
        ) { paddingValues ->
            Body(
                uiState = listUiState,
                modifier = Modifier.padding(paddingValues),
                topPadding = true,
                onSetBusyLoadingWembers = viewModel::setBusyLoadingMembers,
                onReloadServerData = viewModel::reloadServerData,
                onNewAttendance = viewModel::newAttendance,
                onUpdateClass = viewModel::updateClass,
                onCancelNewClass = viewModel::cancelNewClass,
                onConfirmSaveNewAction = viewModel::confirmSaveNewAction,
                onGotoMemberLookupAt = viewModel::gotoMemberLookupAt,
                onSave = viewModel::save,
                onToggleMemberAttendance = viewModel::toggleMemberAttendance,
                onDeleteClass = viewModel::deleteClass,
                onShowMenuItems = viewModel::showMenuItems,
                onShowPicker = viewModel::showPicker,
                onHidePicker = viewModel::hidePicker,
                onDateSelected = viewModel::onDateSelected,
                onSelectAllMembers = viewModel::selectAllMembers,
                onSetPendingAction = viewModel::setPendingAction,
                onSetPendingDeleteClass = viewModel::setPendingDeleteClass,
                onShowClassMenu = viewModel::showClassMenu,
            )
        }
    }
}
