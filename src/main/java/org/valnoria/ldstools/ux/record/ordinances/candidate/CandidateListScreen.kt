package org.valnoria.ldstools.ux.record.ordinances.candidate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet

object CandidateListScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CandidateListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Observes navigation events from the view model so it can drive navController while this
        // screen is shown.
        HandleNavigation(viewModel, navController)
        NavigationScaffold(
            uiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            appBar = {
                ToolsAppBar(
                    title = stringResource(R.string.record_ordinances),
                    navigationIcon = {
                        NavCloseIcon {
                            // Closing goes up the back stack rather than to a fixed destination,
                            // so the screen returns to whichever screen opened it.
                            navController.navigateUp()
                        }
                    }
                )
            },
        ) { padding ->
            CandidateListScreen(
                uiState = viewModel.uiState,
                unitSelectionUiState = viewModel.unitSelectionUiState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            )
        }

        // Placed outside the scaffold so the sheet overlays the whole screen; it uses the same
        // unitSelectionUiState as the list content.
        UnitSelectionBottomSheet(
            uiState = viewModel.unitSelectionUiState,
            modifier = Modifier.sizeBottomSheetForLarge(),
        )
    }
}
