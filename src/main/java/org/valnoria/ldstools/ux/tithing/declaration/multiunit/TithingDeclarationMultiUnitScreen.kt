package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import org.valnoria.ldstools.core.ui.nav.HandleViewModelNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator

/**
 * Entry point that wires the view models into the stateless screen composable, keeping navigation
 * and state sources out of the layout code.
 */
object TithingDeclarationMultiUnitScreen {

    @Composable
    fun Content(
        controller: NavController,
        model: TithingDeclarationMultiUnitViewModel = hiltViewModel(),
        // The drawer view model is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Forwards navigation events emitted by the view model to this controller; must run on
        // every composition so events are not missed.
        HandleViewModelNavigation(model, controller, null)

        TithingDeclarationMultiUnitScreen(
            listUiState = model.listUiState,
            summaryUiState = model.summaryUiState,
            infoUiState = model.infoUiStateFlow,
            drawerUiState = drawerViewModel.drawerUiState,
            navigator = controller.defaultDrawerNavigator(),
            onBack = remember(controller) { { controller.popBackStack() } },
        )
    }
}
