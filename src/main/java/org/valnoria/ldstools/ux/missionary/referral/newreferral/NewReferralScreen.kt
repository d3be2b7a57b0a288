package org.valnoria.ldstools.ux.missionary.referral.newreferral

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivityArgs
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract

object NewReferralScreen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(
        navController: NavController,
        viewModel: NewReferralViewModel = hiltViewModel(
            navController.getBackStackEntry(NewReferralSubGraph.routeDefinition),
        ),
        drawerViewModel: DrawerViewModel = hiltViewModel<DrawerViewModel>(LocalContext.current.requireActivity()),
    ) {
        val locationUndoSnackbarFlow by viewModel.referralLocationUiState.locationUndoSnackbarFlow.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        // Keyed on the collected value, so the snackbar shows again only when a new non-null value
        // arrives; a null value shows nothing.
        LaunchedEffect(locationUndoSnackbarFlow) {
            locationUndoSnackbarFlow?.let {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.referral_location_removed),
                    withDismissAction = true,
                    duration = SnackbarDuration.Long,
                )
            }
        }
        val showFailedSnackbarFlow by viewModel.uiState.showFailedSnackbarFlow.collectAsStateWithLifecycle()
        // Shows only while the flag is true; the effect restarts when the flag changes, and a flag
        // that stays true does not show the snackbar again.
        LaunchedEffect(showFailedSnackbarFlow) {
            if (showFailedSnackbarFlow) {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.referral_add_failed),
                    duration = SnackbarDuration.Long,
                )
            }
        }

        HandleNavigation(viewModel, navController)
        HandleEvents(viewModel, navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            onDrawerNavigate = {
                drawerViewModel.HandleDrawerNavigation(navController)
            },
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        NavCloseIcon(viewModel::navigateUp)
                    },
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
        ) {
            NewReferralScreenContent(viewModel)
        }
    }

    @Composable
    private fun HandleEvents(
        viewModel: NewReferralViewModel,
        navController: NavController,
    ) {
        // Registered on every composition so the result callback survives recreation; the result
        // goes straight to the view model.
        val launcher = rememberLauncherForActivityResult(
            contract = DropPinOnMapContract(),
            onResult = { result -> viewModel.onDropPinResult(result) },
        )
        val locationRequest by viewModel.referralLocationUiState.locationRequestFlow.collectAsStateWithLifecycle()

        // The event is read during composition, so every recomposition while it is still set
        // reaches this block; handleEvent runs after the launch so the picker is started before
        // the event is passed on.
        viewModel.eventsFlow.collectAsStateWithLifecycle().value?.let { event ->
            if (event is ReferralEvent.ShowLocationPicker) {
                // Without a pending location request the picker is not launched, but the event is
                // still handed to handleEvent below.
                locationRequest?.let { req ->
                    launcher.launch(
                        DropPinOnMapActivityArgs(
                            dropPinType = PinDropType.REFERRAL,
                            inputPinLocation = req.location,
                            inputPinLatLng = req.latLng,
                            inputZoomLevel = event.locationData?.latLngZoomLevel ?: -1f,
                            title = stringResource(R.string.locate_on_map),
                        ),
                    )
                    // Clears the pending request right after launching, so a recomposition with
                    // the same event does not open the picker a second time.
                    viewModel.referralLocationUiState.resetGetLocationOnMap(req)
                }
            }
            viewModel.handleEvent(event, navController)
        }
    }
}
