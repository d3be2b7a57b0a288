package org.valnoria.ldstools.ux.managerecords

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
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object ManageRecordsScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ManageRecordsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Forwards navigation requests emitted by the view model to this controller.
        HandleNavigation(viewModel, navController)
        NavigationScaffold(
            uiStateFlow = drawerViewModel.drawerUiState,
            drawerContent = {
                HandleDrawerNavigation(drawerViewModel, navController)
            },
            modifier = Modifier.fillMaxSize(),
            topAppBar = {
                ToolsAppBar(
                    title = stringResource(R.string.manage_records),
                    navigationIcon = { NavUpIcon { navController.navigateUp() } },
                )
            },
            content = { paddingValues ->
                ManageRecords(
                    recordsFlow = viewModel.recordsFlow,
                    onEntryClick = { viewModel.onEntryClicked(it) },
                    refreshingFlow = viewModel.refreshingFlow,
                    onSubmit = { viewModel.refreshAccess() },
                    modifier = Modifier
                        .sizeForLarge()
                        .padding(paddingValues)
                )
            }
        )
    }
}
