package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactScreen
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivityArgs
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

/**
 * Compose entry point for editing a profile. It wires the view model's navigation, dialogs, map
 * pin picking, device location and cropped photo results to the screen.
 */
object EditProfileScreen {

    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        model: EditProfileViewModel = hiltViewModel(),
    ) {
        model.HandleNavigation(navController)
        model.uiState.dialogFlow.HandleDialogUiState { }

        HandleGetLocation(model)
        IndividualContactScreen.HandleDeviceLatLng(model.deviceLatLngRequestFlow)
        HandleCroppedPhotos(navController, model, EditProfileRoute.routeDefinition)

        EditProfileScreen(
            uiState = model.uiState,
            privacyUiState = model.privacyUiState,
            windowSize = windowSize,
            topBarActionIcons = model.topBarActionIcons,
            onNavigateUpClick = { model.navigateUp() },
        )
    }

    @Composable
    fun HandleGetLocation(
        viewModel: EditProfileViewModel,
    ) {
        // The launcher has to be registered on every composition, even when no request is pending,
        // so a result from the map activity can still reach onMapResult.
        val launcher = rememberLauncherForActivityResult(DropPinOnMapContract(), viewModel::onMapResult)

        viewModel.getLocationOnMapFlow.collectAsState().value?.also { getLocationOnMap ->
            launcher.launch(
                DropPinOnMapActivityArgs(
                    pinDropType = PinDropType.HOUSEHOLD,
                    null,
                    initialLocation = getLocationOnMap.coordinates,
                    zoom = 17f,
                    showMyLocationButton = false,
                    scrimText = stringResource(R.string.household_adjust_location),
                    markerTitle = getLocationOnMap.displayName,
                ),
            )
            // Resetting the flow with the value just launched keeps the map activity from opening
            // again each time this recomposes.
            viewModel.getLocationOnMapFlow.reset(getLocationOnMap)
        }
    }

    @Composable
    fun HandleCroppedPhotos(
        navController: NavController,
        viewModel: EditProfileViewModel,
        backStackRoute: String,
    ) {
        // The saved state handle comes from the back stack entry for backStackRoute, so a result
        // stored there under "SAVE_PHOTO_DATA" arrives here. It is looked up again only when
        // navController changes.
        val savedStateHandle = remember(navController) {
            navController.getBackStackEntry(backStackRoute).savedStateHandle
        }

        savedStateHandle.getStateFlow<CropPhotoData?>("SAVE_PHOTO_DATA", null).collectAsStateWithLifecycle().value?.also { croppedPhoto ->
            viewModel.processCroppedPhoto(croppedPhoto = croppedPhoto)
            // Clearing the key after handing the photo to the view model keeps the same cropped
            // photo from being processed again on the next recomposition.
            savedStateHandle.remove<CropPhotoData>("SAVE_PHOTO_DATA")
        }
    }

}
