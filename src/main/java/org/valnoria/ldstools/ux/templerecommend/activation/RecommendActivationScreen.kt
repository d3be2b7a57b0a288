package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.collectEventAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.HandleViewModelNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.ldstools.ux.photo.compose.HandlePhotoEvents
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData

object RecommendActivationScreen {
    @Composable
    fun Content(
        controller: NavController,
        model: RecommendActivationViewModel = hiltViewModel(),
        // drawer state is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(model, controller)
        HandleViewModelNavigation(model, controller)

        val listUiState by model.listUiStateFlow.collectAsStateWithLifecycle()

        val snackbar by model.snackbarFlow.collectEventAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on the current event, so each new snackbar restarts this effect; showSnackbar
        // suspends until the snackbar closes.
        LaunchedEffect(snackbar) {
            snackbar?.apply {
                val snackbarResult = snackbarHostState.showSnackbar(
                    message = message(),
                    actionLabel = action(),
                    duration = duration,
                )
                // Dismissal or timeout leaves the event alone apart from removing it; only a
                // tapped action triggers its callback.
                if (snackbarResult == SnackbarResult.ActionPerformed) {
                    onAction()
                }
                // The event is removed only after the snackbar is dismissed or its action runs, so
                // a pending message survives recomposition until it has been shown.
                model.snackbarFlow.remove(this)
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            RecommendActivationScreen(
                paneNavUiState = model.paneNavUiState,
                listUiState = listUiState,
                detailUiState = model.activationDetailUiState,
                drawerUiState = drawerViewModel.drawerUiState,
                drawerNavigator = defaultDrawerNavigator(controller),
                onCloseDetail = { controller.navigateUp() },
            )
            SnackbarHost(
                modifier = Modifier.align(Alignment.BottomCenter),
                hostState = snackbarHostState,
            )
        }

        HandleCroppedPhotos(
            navController = controller,
            onPhotoReceived = model.activationDetailUiState.onPhotoReceived,
            key = RecommendActivationRoute.routeDefinition.value,
        )

        HandlePhotoEvents(model.activationDetailUiState.photoEventFlow)
        // Contact events are collected in the view model's scope, so their work is tied to the
        // view model rather than to this composition.
        HandleContactEvents(model.activationDetailUiState.contactEventFlow, model.viewModelScope, controller)
    }

    // Hands cropped photo data stored on the back stack entry to the receiver, then clears it
    @Composable
    fun HandleCroppedPhotos(navController: NavController, onPhotoReceived: (CropPhotoData) -> Unit, key: String) {
        // The handle belongs to this route's back stack entry, looked up by key, so results
        // written there by the crop screen reach this screen; getBackStackEntry throws if that
        // route is not on the back stack.
        val savedStateHandle = remember(navController) { navController.getBackStackEntry(key).savedStateHandle }
        // Null is the "nothing pending" value, so no photo is delivered until the key holds data.
        val photoData by savedStateHandle.getStateFlow("SAVE_PHOTO_DATA", null as CropPhotoData?).collectAsStateWithLifecycle()

        photoData?.also { data ->
            onPhotoReceived(data)
            // Clearing the key right after delivery makes the state flow emit null, so one cropped
            // photo is handed over only once and is not replayed on recomposition or when the
            // screen returns.
            savedStateHandle["SAVE_PHOTO_DATA"] = null
        }
    }
}
