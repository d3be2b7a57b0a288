package org.valnoria.ldstools.ux.members.move.unitsearch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object UnitSearchScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: UnitSearchViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Runs on every recomposition, so a pending selection is acted on as soon as the flow
        // emits it.
        HandleEvents(viewModel, navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_unit),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon { navController.navigateUp() }
                    }
                )
            },
        ) { paddingValues ->
            UnitSearch(
                searchTextFlow = viewModel.searchTextFlow,
                onSearchTextChange = viewModel::onSearchTextChanged,
                unitsFlow = viewModel.unitsFlow,
                onUnitClicked = viewModel::onUnitClicked,
                loadingFlow = viewModel.loadingFlow,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }

    @Composable
    private fun HandleEvents(
        model: UnitSearchViewModel,
        controller: NavController?,
    ) {
        // Hand the selected unit back to the previous screen and close this one
        val unitInfo = model.setUnitAndPopFlow.collectAsState().value
        // Both checks are needed: with no controller there is nowhere to return to, and a null
        // value means nothing was picked.
        if (controller != null && unitInfo != null) {
            // The result must be set before popping; after popBackStack the previous entry is no
            // longer the previous one.
            controller.previousBackStackEntry?.savedStateHandle?.set(UnitSearchRoute.Arg.UNIT_INFO, unitInfo)
            controller.popBackStack()
            // Clears the pending selection so a later recomposition does not set the result and
            // pop a second time.
            model.resetUnitAndPopFlow(unitInfo)
        }
    }
}
