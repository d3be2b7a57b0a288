/*
 * Renders a recommend's details inside the navigation scaffold, showing a centered spinner while
 * the view model reports loading and the action screen otherwise. The view model supplies the
 * loading flag, the issued-success flag, snackbar events and the detail UI state, which owns the
 * issue-dialog flag and its setter. Each snackbar event is shown, its action run if tapped, and
 * then removed from the view model's flow. HandleEvents runs after the layout on every composition
 * and routes cropped photos from the back stack's saved state, plus photo and contact events, to
 * the detail UI state.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.collectEventAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.HandleViewModelNavigation
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.ldstools.ux.photo.compose.HandlePhotoEvents
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendActionUiState

object RecommendDetailsScreen {

    @Composable
    fun Content(
        controller: NavController,
        viewModel: RecommendDetailsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleViewModelNavigation(viewModel, controller)

        val detailUiState = viewModel.activationDetailUiState

        val recommendIssued by viewModel.recommendIssuedSuccessFlow.collectAsStateWithLifecycle()
        val showIssueRecommendDetails = detailUiState.showIssueRecommendFlow.collectAsStateWithLifecycle().value
        val isLoading = viewModel.isLoadingFlow.collectAsStateWithLifecycle().value

        // once the recommend has been issued, close the issue dialog and reset the flag
        if (recommendIssued && showIssueRecommendDetails) {
            // This runs during composition, so both resets matter. Clearing the dialog flag makes
            // the condition false on the next pass. Clearing the success flag stops a later reopen
            // of the dialog from being closed immediately.
            detailUiState.setShowIssueRecommend(false)
            viewModel.resetRecommendIssuedSuccess()
        }

        val snackbarUiModel = viewModel.snackbarFlow.collectEventAsStateWithLifecycle().value
        val snackbarHostState = remember { SnackbarHostState() }
        // The effect is keyed on the event, so each new event cancels the running effect and
        // starts a fresh one.
        LaunchedEffect(snackbarUiModel) {
            // A null event means nothing is pending, so the host stays empty.
            snackbarUiModel ?: return@LaunchedEffect
            // showSnackbar suspends until the snackbar is dismissed, times out or its action is
            // tapped, and only then returns the result used below.
            val result = snackbarHostState.showSnackbar(
                message = snackbarUiModel.message(),
                actionLabel = snackbarUiModel.action(),
                withDismissAction = false,
                duration = snackbarUiModel.duration,
            )
            if (result == SnackbarResult.ActionPerformed) {
                snackbarUiModel.onAction()
            }
            // Removal happens after the snackbar closes, whichever way it closed, so the same
            // event is not shown again.
            viewModel.snackbarFlow.remove(snackbarUiModel)
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            NavigationScaffold(
                drawerUiState = drawerViewModel.drawerUiState,
                drawerNavigator = defaultDrawerNavigator(controller),
            ) {
                // While loading, the spinner replaces the whole action screen rather than
                // overlaying it.
                if (isLoading) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(8.dp)
                                .size(40.dp)
                        )
                    }
                } else {
                    // The dialog flag passes in as the value collected above, so the action screen
                    // reads the same value that the issued-success check used.
                    RecommendActionScreen(
                        uiState = viewModel.activationDetailUiState,
                        showIssueNewRecommendDetails = showIssueRecommendDetails,
                        modifier = Modifier.fillMaxSize(),
                        setShowIssueNewRecommendDetails = detailUiState.setShowIssueRecommend,
                    )
                }
            }

            // The host is declared after the scaffold inside the Box, so it draws above the
            // scaffold content, pinned to the bottom center.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }


        // The route is this screen's qualified class name, which is used to find its back stack
        // entry. If the name is null, the cropped-photo handling is skipped.
        HandleEvents(
            controller = controller,
            scope = viewModel.viewModelScope,
            route = RecommendDetailsRoute::class.qualifiedName,
            state = viewModel.activationDetailUiState,
        )
    }

    @Composable
    fun HandleCroppedPhotos(
        controller: NavController,
        onPhotoReceived: (cropPhotoData: CropPhotoData) -> Unit,
        route: String?,
    ) {
        route ?: return
        // The entry is looked up once per controller. getBackStackEntry throws if no entry with
        // this route is on the back stack.
        val savedStateHandle = remember(controller) {
            controller.getBackStackEntry(route).savedStateHandle
        }

        // The flow starts at null, so no photo is delivered until another screen writes this key.
        val cropPhotoData by savedStateHandle.getStateFlow<CropPhotoData?>("SAVE_PHOTO_DATA", null)
            .collectAsStateWithLifecycle()

        // hand the cropped photo over once, then clear it from the saved state
        cropPhotoData?.apply {
            onPhotoReceived(this)
            // Writing null pushes null through the state flow, so the next recomposition skips
            // this block and the photo is delivered only once.
            savedStateHandle["SAVE_PHOTO_DATA"] = null
        }
    }

    @Composable
    fun HandleEvents(
        controller: NavController,
        scope: CoroutineScope,
        route: String?,
        state: RecommendActionUiState,
    ) {
        HandleCroppedPhotos(controller, state.onPhotoReceived, route)
        HandlePhotoEvents(state.photoEventFlow)
        HandleContactEvents(state.contactEventFlow, scope, controller)
    }
}
