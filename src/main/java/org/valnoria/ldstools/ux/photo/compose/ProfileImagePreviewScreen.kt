package org.valnoria.ldstools.ux.photo.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData

/**
 * Composable functions here start with a capital letter, which the naming lint would otherwise
 * flag.
 */
@Suppress("FunctionName")
object ProfileImagePreviewScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ProfileImagePreviewViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(requireActivity(LocalContext.current)),
    ) {
        HandleNavigation(viewModel, navController)

        //region HandleCroppedPhotos
        HandleCroppedPhotos(navController, viewModel)
        //endregion

        ProfileImagePreview(
            uiState = viewModel.uiState,
            drawerState = drawerViewModel.drawerUiState,
            onNavigationDrawerClick = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            onNavIconClick = { navController.navigateUp() },
        )
    }

    @Composable
    private fun HandleCroppedPhotos(
        navController: NavController,
        viewModel: ProfileImagePreviewViewModel,
    ) {
        // Keyed on navController so the lookup of this screen's own back stack entry is not
        // repeated on every recomposition; it throws if the route is not on the back stack.
        val returnSavedStateHandle = remember(navController) {
            navController.getBackStackEntry(ProfileImagePreviewRoute.routeDefinition).savedStateHandle
        }

        // The crop screen hands its result back by writing under this key; null means no new
        // result is waiting.
        val savedPhotoData = returnSavedStateHandle.getStateFlow<CropPhotoData?>("SAVE_PHOTO_DATA", null)
            .collectAsStateWithLifecycle()
            .value

        if (savedPhotoData != null) {
            viewModel.processCroppedPhoto(savedPhotoData)
            // Clearing the key makes the state flow emit null again, so the same cropped photo is
            // processed once and not again on the next recomposition.
            returnSavedStateHandle.remove<CropPhotoData>("SAVE_PHOTO_DATA")
        }
    }
}
