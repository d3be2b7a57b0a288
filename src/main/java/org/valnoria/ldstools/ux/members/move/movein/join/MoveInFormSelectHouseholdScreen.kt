package org.valnoria.ldstools.ux.members.move.movein.join

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction

/**
 * Entry point for the "join to existing household" step of moving records in; the screen state
 * lives in the view model, not here.
 */
object MoveInFormSelectHouseholdScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveInFormSelectHouseholdViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        // Registered before any UI so navigation events emitted by the view model are acted on
        // with this nav controller.
        HandleNavigation(viewModel, navController)

        // Collected as Compose state so the dialog appears or disappears whenever the view model
        // flips the flag.
        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        // The dialog is only composed while the flag is true; dismissing or confirming goes back
        // through the view model, which owns clearing the flag.
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = { viewModel.onDiscardDialogDismissed() },
                onDiscard = { viewModel.onDiscardConfirmed() },
            )
        }

        // Drawer state comes from the activity-scoped view model, so drawer navigation behaves the
        // same here as on other screens.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            drawerOnNavigation = {
                HandleDrawerNavigation(drawerViewModel, navController)
            },
            modifier = Modifier
                .fillMaxSize(),
            appBar = {
                ToolsAppBar(
                    title = stringResource(R.string.join_to_existing_household),
                    navIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                    subtitle = stringResource(R.string.move_records_in),
                    actions = {
                        MoveDiscardAction(
                            onDiscardMoveClicked = { viewModel.onDiscardMoveClicked() }
                        )
                    }
                )
            }
        ) { paddingValues ->
            HouseholdSelectionForm(
                searchTextFlow = viewModel.searchTextFlow,
                onSearchTextChanged = { viewModel.onSearchTextChanged(it) },
                individualsFlow = viewModel.individualsFlow,
                onIndividualSelected = { viewModel.onIndividualSelected(it) },
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues)
            )
        }
    }

}
