package org.valnoria.ldstools.ux.settings.covenantpath.returningmember

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.core.ui.HandleDialogUiState
import org.valnoria.ldstools.core.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator

object GetReturningMemberDateScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: ReturningMemberDateViewModel = hiltViewModel(),
        drawerModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Navigation and dialog handlers are registered before the screen so events from the model
        // are observed.
        HandleNavigation(model, navController)
        HandleDialogUiState(model.uiState.dialogFlow)
        GetReturningMemberDateScreen(
            uiState = model.uiState,
            drawerModel = drawerModel,
            drawerNavigator = navController.defaultDrawerNavigator(),
            navigateToClosePath = remember(navController) { { navController.popBackStack() } },
        )
    }
}
