package org.valnoria.ldstools.ux.onboarding.visibility

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactScreen
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileScreen
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileViewModel
import org.valnoria.ldstools.ux.photo.compose.HandlePhotoEvents
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object VisibilityOnboardingScreen {

    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: VisibilityOnboardingViewModel = hiltViewModel(),
        editProfileViewModel: EditProfileViewModel = hiltViewModel(),
    ) {
        val activity = LocalContext.current.requireActivity()
        // Both view models emit navigation events, so each needs its own handler or one set of
        // events is dropped.
        HandleNavigation(viewModel, navController)
        HandleNavigation(editProfileViewModel, navController)
        EditProfileScreen.HandleGetLocation(editProfileViewModel)
        IndividualContactScreen.HandleDeviceLatLng(editProfileViewModel.deviceLatLngRequestFlow)
        // The route definition tells the crop handler which destination to return cropped photos
        // to.
        EditProfileScreen.HandleCroppedPhotos(navController, editProfileViewModel, VisibilityOnboardingRoute.routeDefinition)
        HandlePhotoEvents(editProfileViewModel.uiState.photoEventsFlow)
        HandleDialogUiState(editProfileViewModel.uiState.dialogFlow) {}

        // Disabled (enabled = false), so back presses pass through to other handlers instead of
        // finishing the whole task.
        BackHandler(false) {
            activity.finishAffinity()
        }

        VisibilityOnboardingScreen(
            windowSize = windowSize,
            editProfileUiStateHolder = editProfileViewModel.uiState,
            privacyUiStateHolder = viewModel.privacyUiState,
            showVisibilitySettings = viewModel.showVisibilitySettings,
            setShowVisibilitySettings = { viewModel.setShowVisibilitySettings(it) },
            completeVisibilityOnboarding = { viewModel.completeVisibilityOnboarding { navController.navigateUp() } },
        )
    }
}
