package org.valnoria.ldstools.ux.directory.profile.contact

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivityArgs
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object IndividualContactScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: IndividualContactViewModel,
        showSnackbar: (Int) -> Unit,
    ) {
        viewModel.HandleNavigation(navController)
        HandleContactEvents(viewModel.eventsFlow, viewModel.viewModelScope, navController)
        HandleGetLocation(viewModel)
        HandleDialogUiState(viewModel.dialogFlow)
        HandleDeviceLatLng(viewModel.deviceLatLngRequestFlow)
        // The snackbar event is reset after it is shown so that recomposition does not show it
        // again. Resetting with the shown value clears only that event.
        viewModel.snackbarFlow.collectAsStateWithLifecycle().value?.let {
            showSnackbar(it)
            viewModel.snackbarFlow.reset(it)
        }

        Surface(modifier = Modifier.fillMaxSize()) {
            ProfileContact(viewModel.uiState, Modifier.sizeForLarge())
        }
    }

    @Composable
    private fun HandleGetLocation(
        model: IndividualContactViewModel
    ) {
        // The map result is delivered through the view model's onMapResult, so it is not tied to
        // this composition.
        val launcher =
            rememberLauncherForActivityResult(contract = DropPinOnMapContract()) { result ->
                model.onMapResult(result)
            }

        model.getLocationOnMapFlow.collectAsState().value?.let {
            launcher.launch(
                DropPinOnMapActivityArgs(
                    PinDropType.HOUSEHOLD,
                    null,
                    it.coordinates,
                    zoom = 17f,
                    showCurrentLocation = false,
                    title = stringResource(R.string.household_adjust_location),
                    displayName = it.displayName,
                )
            )
            // Resetting after launch keeps recomposition from opening the map activity a second
            // time for the same event.
            model.getLocationOnMapFlow.reset(it)
        }
    }

    @Composable
    fun HandleDeviceLatLng(deviceLatLngRequestFlow: EventStateFlow<DeviceLatLngRequest>) {
        deviceLatLngRequestFlow.collectAsState().value?.let { request ->
            val permissionState =
                rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION) {
                    // The permission callback handles the result of the system dialog. The request
                    // is reset even when permission is denied, so a refusal does not relaunch the
                    // dialog on the next recomposition.
                    if (it) request.getLatLng()
                    deviceLatLngRequestFlow.reset(request)
                }

            when (val status = permissionState.status) {
                // If permission is already granted, the location is read at once and no dialog is
                // shown.
                PermissionStatus.Granted -> {
                    request.getLatLng()
                    deviceLatLngRequestFlow.reset(request)
                }

                is PermissionStatus.Denied -> {
                    // The rationale is shown at most once per request. After that, a second denial
                    // goes straight to the system prompt.
                    if (status.shouldShowRationale && !request.hasShownRationale) {
                        request.showRationale()
                        deviceLatLngRequestFlow.reset(request)
                    } else {
                        // launchPermissionRequest must run from a SideEffect, after composition,
                        // because the permission launcher may not be started during composition.
                        // The request stays pending until the callback above resets it.
                        SideEffect {
                            permissionState.launchPermissionRequest()
                        }
                    }
                }
            }
        }
    }
}
