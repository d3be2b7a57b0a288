/*
 * Drives changes to a household's coordinates from a contact pane, using either a dropped map pin
 * or the device's current location. Device lookups go out as a DeviceLatLngRequest event that
 * carries two callbacks, getLatLng and showRationale, so the receiver that handles permissions
 * chooses which one runs. Both paths end in saveNewLatLng, which reads householdMember at save
 * time and reports a string id through onSaved. Every dialog goes through the one dialogFlow, and
 * each of its buttons sets it back to null.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.app.Application
import android.location.Location
import androidx.compose.ui.res.stringResource
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.ext.getPreciseLocation
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * A contact pane's household location requests, for the view model that shows the pane: the map
 * pin's result, the device location with its rationale and confirm dialogs (into dialogFlow), and
 * the save for the household of the individual that householdMember names (uuid and unit number;
 * null saves nothing). The save's outcome goes to onSaved as a string resource id.
 */
class HouseholdLocationRequests(
    private val application: Application,
    private val householdRepository: HouseholdRepository,
    private val scope: CoroutineScope,
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
    private val deviceLatLngRequestFlow: MutableEventStateFlow<DeviceLatLngRequest>,
    private val householdMember: () -> Pair<String, Long>?,
    private val onSaved: (Int) -> Unit,
) {
    /**
     * Created from the application context, so it does not hold on to an activity.
     */
    private val locationServices: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)

    /**
     * The first request leaves out hasShownRationale, unlike the one sent after the rationale is
     * confirmed, so the receiver may still call showRationale.
     */
    fun requestDeviceLatLng() {
        deviceLatLngRequestFlow.send(DeviceLatLngRequest(getLatLng = { updateWithLatLng() }, showRationale = { showLocationRationale() }))
    }

    fun onMapResult(result: DropPinOnMapContract.Result) {
        // No pin means there is nothing to do. A pin returned with save = false is also dropped.
        val latLng = result.latLng ?: return
        if (result.save) {
            saveNewLatLng(latLng)
        }
    }

    /**
     * Confirming sends the request again with hasShownRationale = true, so the receiver knows the
     * rationale has been seen. Cancel or dismiss only closes the dialog and sends nothing.
     */
    internal fun showLocationRationale() {
        dialogFlow.value = MessageDialogUiState(
            title = { stringResource(R.string.household_adjust_location) },
            message = { stringResource(R.string.household_precise_location_rationale) },
            confirmText = { stringResource(R.string.ok) },
            dismissText = { stringResource(R.string.cancel) },
            onConfirm = {
                deviceLatLngRequestFlow.send(DeviceLatLngRequest(getLatLng = { updateWithLatLng() }, showRationale = { showLocationRationale() }, hasShownRationale = true))
                dialogFlow.value = null
            },
            onDismiss = { dialogFlow.value = null },
            onDismissRequest = { dialogFlow.value = null },
        )
    }

    /**
     * Runs on the given scope, so the lookup stops if the view model is cleared. The dialog is
     * replaced once the lookup returns.
     */
    internal fun updateWithLatLng() {
        scope.launch {
            // getPreciseLocation suspends, and a null result is treated as no device location.
            val latLng = locationServices.getPreciseLocation(application)
            // With no device location, the dialog only offers OK and nothing is saved. With a
            // location, nothing is saved until the user taps confirm.
            dialogFlow.value = when {
                latLng == null -> MessageDialogUiState(
                    title = { stringResource(R.string.household_adjust_location) },
                    message = { stringResource(R.string.use_device_location_offline) + "\n\n" + stringResource(R.string.prompt_to_save_lat_lng_offline) },
                    confirmText = { stringResource(R.string.ok) },
                    onConfirm = { dialogFlow.value = null },
                    onDismissRequest = { dialogFlow.value = null },
                )
                else -> MessageDialogUiState(
                    title = { stringResource(R.string.household_adjust_location) },
                    message = { stringResource(R.string.lat_lng, latLng.latitude, latLng.longitude) },
                    confirmText = { stringResource(R.string.use_my_location) },
                    dismissText = { stringResource(R.string.cancel) },
                    onConfirm = {
                        saveLatLng(latLng)
                        dialogFlow.value = null
                    },
                    onDismiss = { dialogFlow.value = null },
                    onDismissRequest = { dialogFlow.value = null },
                )
            }
        }
    }

    /**
     * Only latitude and longitude are kept from the Location.
     */
    internal fun saveLatLng(location: Location) {
        saveNewLatLng(Coordinates(location.latitude, location.longitude))
    }

    /**
     * Both the map-pin path and the device path end here. A null householdMember returns before
     * any repository call, so onSaved is not called either.
     */
    private fun saveNewLatLng(latLng: Coordinates) {
        val (individualUuid, unitNumber) = householdMember() ?: return
        // The update is requested before the coroutine starts. The coroutine only awaits the
        // result so it can report it. If the scope is cancelled first, no outcome is sent.
        val deferred = householdRepository.updateHouseholdLatLngAsync(unitNumber, individualUuid, latLng)
        // The launched coroutine only maps the deferred result to one of three string ids and
        // hands that id to onSaved.
        scope.launch {
            // The result has three states. true means the location was saved, false means it was
            // saved offline, and null means the save failed. Each state gets its own message.
            when (deferred.await()) {
                true -> onSaved(R.string.household_lat_lng_saved)
                false -> onSaved(R.string.household_lat_lng_saved_offline)
                null -> onSaved(R.string.error_save_failed)
            }
        }
    }
}
