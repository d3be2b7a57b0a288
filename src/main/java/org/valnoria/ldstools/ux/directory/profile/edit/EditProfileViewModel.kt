/*
 * Backs the profile edit screen: it reads an individual UUID and unit number from saved state,
 * builds the screen state through EditProfileUseCase and PrivacyUseCase, and handles results
 * returned from map pin drops, device location lookups and cropped photos. Requests for map or
 * device location work are emitted as one-shot events on two exposed flows. The device location
 * request carries this ViewModel's own callbacks, so the consumer can call back into
 * updateWithLatLng or showLocationRationale. Saves go through the household or photo repository.
 * Outcomes appear as snackbars or dialogs on uiState, and each dialog is closed by sending null.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.ui.res.stringResource
import androidx.core.net.toFile
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.ext.getPreciseLocation
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ext.htmlToAnnotatedString
import org.valnoria.ldstools.ux.directory.profile.contact.DeviceLatLngRequest
import org.valnoria.ldstools.ux.directory.profile.contact.UpdateLocationRequest
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.ldstools.ux.onboarding.visibility.PrivacyUseCase
import org.valnoria.ldstools.ux.photo.compose.ClickableMessageDialogUiState
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val householdRepository: HouseholdRepository,
    private val photoRepository: PhotoRepository,
    private val externalIntents: ExternalIntents,
    private val toolsConfig: ToolsConfig,
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    editProfileUseCase: EditProfileUseCase,
    privacyUseCase: PrivacyUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read once at construction and reused by every save below, including the location save and
     * both photo uploads.
     */
    private val individualUuid: String = savedStateHandle.require("individualUuid")
    private val unitNumber: Long = savedStateHandle.require("unitNumber")

    /**
     * Built from the Application rather than an Activity, so the client can be used for the
     * ViewModel's whole lifetime.
     */
    private val locationServices = LocationServices.getFusedLocationProviderClient(application)

    /**
     * Carries map-location requests produced by the use case. It starts empty (null), so nothing
     * is emitted until the use case sends one.
     */
    private val _getLocationOnMapFlow = MutableEventStateFlow<UpdateLocationRequest>(null)
    val getLocationOnMapFlow: EventStateFlow<UpdateLocationRequest> = _getLocationOnMapFlow

    /**
     * Each request bundles updateWithLatLng and showLocationRationale. The request sent after the
     * rationale dialog is confirmed also passes a third argument of true.
     */
    private val _deviceLatLngRequestFlow = MutableEventStateFlow<DeviceLatLngRequest>(null)
    val deviceLatLngRequestFlow: EventStateFlow<DeviceLatLngRequest> = _deviceLatLngRequestFlow

    /**
     * getLocationOnMap forwards requests unchanged to the event flow. getDeviceLatLng builds a
     * fresh request without the third argument, which leaves that argument at its default.
     */
    val uiState = editProfileUseCase(
        coroutineScope = viewModelScope,
        individualUuid = individualUuid,
        unitNumber = unitNumber,
        getLocationOnMap = _getLocationOnMapFlow::send,
        getDeviceLatLng = { _deviceLatLngRequestFlow.send(DeviceLatLngRequest(::updateWithLatLng, ::showLocationRationale)) },
        navigate = { navigate(it) },
        navigateIntent = { navigate(it) },
    )

    /**
     * Uses the same scope, individual UUID and navigate delegate as uiState.
     */
    val privacyUiState = privacyUseCase(
        viewModelScope,
        individualUuid,
        false,
        navigate = { navigate(it) },
    )

    /**
     * A fixed single help icon that opens the use case's help bottom sheet. Because stateInDefault
     * is given an empty initial value, the bar shows no actions until flowOf emits the one-item
     * list.
     */
    val topBarActionIcons = flowOf(
        listOf(
            AppBarMenuItem.Icon(
                imageVector = Icons.AutoMirrored.Rounded.HelpOutline,
                text = { stringResource(R.string.menu_help) },
                action = { uiState.showHelpBottomSheet() },
            )
        )
    ).stateInDefault(scope = viewModelScope, initialValue = emptyList())

    /**
     * Nothing happens if the map returned no coordinates, or if it returned coordinates with save
     * set to false.
     */
    fun onMapResult(result: DropPinOnMapContract.Result) {
        val latLng = result.latLng
            ?: return

        if (result.save) saveNewLatLng(latLng)
    }

    private fun saveNewLatLng(latLng: Coordinates) {
        val unitNumber = unitNumber
        val individualUuid = individualUuid
        // The repository call is started before the coroutine is launched, and the coroutine only
        // waits for the outcome so it can report it.
        val deferred = householdRepository.updateHouseholdLatLngAsync(unitNumber, individualUuid, latLng)
        viewModelScope.launch {
            // true: saved, false: saved offline, null: failed
            when (deferred.await()) {
                true -> uiState.showSnackbar(R.string.household_lat_lng_saved)
                false -> uiState.showSnackbar(R.string.household_lat_lng_saved_offline)
                null -> uiState.showSnackbar(R.string.error_save_failed)
            }
        }
    }

    /**
     * Confirming re-sends a device location request with the third argument set to true, then
     * closes the dialog. Cancel and outside taps only close it.
     */
    internal fun showLocationRationale() {
        uiState.sendDialog(
            MessageDialogUiState(
                title = { stringResource(R.string.household_adjust_location) },
                message = { stringResource(R.string.household_precise_location_rationale) },
                confirmText = { stringResource(R.string.ok) },
                dismissText = { stringResource(R.string.cancel) },
                onConfirm = {
                    _deviceLatLngRequestFlow.send(DeviceLatLngRequest(::updateWithLatLng, ::showLocationRationale, true))
                    uiState.sendDialog(null)
                },
                onDismiss = { uiState.sendDialog(null) },
                onDismissRequest = { uiState.sendDialog(null) }
            )
        )
    }

    /**
     * Lint's permission check is suppressed here, so location permission must already be granted
     * before this callback runs.
     */
    @SuppressLint("MissingPermission")
    internal fun updateWithLatLng() {
        viewModelScope.launch {
            val locationResult = locationServices.getPreciseLocation(application)

            uiState.sendDialog(
                if (locationResult == null) {
                    MessageDialogUiState(
                        title = { stringResource(R.string.household_adjust_location) },
                        message = { stringResource(R.string.use_device_location_offline) + "\n\n" + stringResource(R.string.prompt_to_save_lat_lng_offline) },
                        confirmText = { stringResource(R.string.ok) },
                        onConfirm = { uiState.sendDialog(null) },
                        onDismissRequest = { uiState.sendDialog(null) }
                    )
                } else {
                    // For example, a fix at 40.1, -111.6 is shown through R.string.lat_lng.
                    // Confirming saves it through saveLatLng, and the result snackbar then comes
                    // from saveNewLatLng.
                    MessageDialogUiState(
                        title = { stringResource(R.string.household_adjust_location) },
                        message = { stringResource(R.string.lat_lng, locationResult.latitude, locationResult.longitude) },
                        confirmText = { stringResource(R.string.use_my_location) },
                        dismissText = { stringResource(R.string.cancel) },
                        onConfirm = {
                            saveLatLng(locationResult)
                            uiState.sendDialog(null)
                        },
                        onDismiss = { uiState.sendDialog(null) },
                        onDismissRequest = { uiState.sendDialog(null) }
                    )
                }
            )
        }
    }

    /**
     * Converts the platform Location into app Coordinates so the location takes the same save and
     * snackbar path as a map pin.
     */
    internal fun saveLatLng(locationResult: Location) {
        saveNewLatLng(Coordinates(locationResult.latitude, locationResult.longitude))
    }

    /**
     * Nothing is uploaded until the user accepts the photo terms dialog. The message uses orEmpty
     * so the string still formats when no guidelines URL is configured. Clicking the link
     * navigates to a view intent for that URL.
     */
    fun processCroppedPhoto(photoData: CropPhotoData) {
        uiState.sendDialog(
            ClickableMessageDialogUiState(
                message = {
                    stringResource(R.string.photo_terms, toolsConfig.photoGuidelinesUrl.orEmpty())
                        .htmlToAnnotatedString()
                },
                confirmText = { stringResource(R.string.ok) },
                dismissText = { stringResource(R.string.cancel) },
                onConfirm = { savePhoto(photoData, individualUuid, unitNumber); uiState.sendDialog(null) },
                onDismiss = { uiState.sendDialog(null) },
                onDismissRequest = { uiState.sendDialog(null) },
                onLinkClick = { navigate(externalIntents.createViewIntent(Uri.parse(toolsConfig.photoGuidelinesUrl))) }
            )
        )
    }

    private fun savePhoto(photoData: CropPhotoData, individualUuid: String, unitNumber: Long) {
        // toFile accepts only file-scheme URIs and throws for any other scheme, so the cropped
        // photo must be a local file.
        val tempFile = photoData.uri.toFile()
        // Only individual and household photos are uploaded. Any other type is ignored silently,
        // and the dialog has already been closed by the caller.
        when (photoData.type) {
            PhotoType.INDIVIDUAL -> photoRepository.uploadIndividualPhoto(individualUuid, unitNumber, tempFile)
            PhotoType.HOUSEHOLD -> photoRepository.uploadHouseholdPhotoForIndividual(individualUuid, unitNumber, tempFile)
            else -> {}
        }
    }
}
