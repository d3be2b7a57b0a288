package org.valnoria.ldstools.ux.tithing.declaration

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import org.valnoria.ldstools.core.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object TithingDeclarationScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: TithingDeclarationViewModel = hiltViewModel(),
        // The drawer state is shared across screens, so it is scoped to the activity
        drawerModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {

        // Contact events are collected in the view model's scope, not the composition's, so an
        // action that was started keeps running if this screen leaves composition.
        model.eventsFlow.HandleContactEvents(model.viewModelScope, navController)
        model.dialogFlow.HandleDialogUiState()
        // Navigation requests from the view model are carried out on this controller, the same one
        // used for back and the drawer below.
        model.HandleNavigation(navController)

        TithingDeclarationScreen(
            infoUiStateFlow = model.infoUiStateFlow,
            listUiState = model.listUiState,
            detailUiStateFlow = model.detailUiState,
            extraUiState = model.extraUiStateFlow.collectAsStateWithLifecycle().value,
            paneNavUiState = model.paneNavUiState,
            drawerUiState = drawerModel.drawerUiState,
            onNavClick = navController.defaultDrawerNavigator(),
            snackbarFlow = model.snackbarFlow,
            onDismissSnackbar = model::dismissSnackbar,
            onBack = { navController.popBackStack() },
        )
    }

}
