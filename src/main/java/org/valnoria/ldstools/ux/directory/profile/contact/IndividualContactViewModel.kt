package org.valnoria.ldstools.ux.directory.profile.contact

import android.app.Application
import android.location.Location
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.common.ext.getPreciseLocation
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

@HiltViewModel
class IndividualContactViewModel @Inject constructor(
    private val application: Application,
    individualContactUseCase: IndividualContactUseCase,
    private val householdRepository: HouseholdRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Both navigation arguments must be in the saved state. They identify the household member
     * whose location is updated.
     */
    val individualUuid: String by savedStateHandle.requireSavedState("individualUuid")
    val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    private val _eventsFlow = MutableEventsStateFlow<ContactEvent>()
    val eventsFlow: EventsStateFlow<ContactEvent> = _eventsFlow

    private val _getLocationOnMapFlow = MutableEventStateFlow<UpdateLocationRequest>()
    val getLocationOnMapFlow: EventStateFlow<UpdateLocationRequest> = _getLocationOnMapFlow

    /**
     * Carries string resource ids, not text, so the screen resolves them.
     */
    internal val _snackbarFlow = MutableEventStateFlow<Int>()
    val snackbarFlow: EventStateFlow<Int> = _snackbarFlow

    private val _deviceLatLngRequestFlow = MutableEventStateFlow<DeviceLatLngRequest>()
    val deviceLatLngRequestFlow: EventStateFlow<DeviceLatLngRequest> = _deviceLatLngRequestFlow

    /**
     * Null means no dialog is shown. Every button and cancel path sets it back to null.
     */
    internal val _dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
    val dialogFlow: StateFlow<DialogUiState<*>?> = _dialogFlow.asStateFlow()

    /**
     * Built once when the view model is created. The use case reaches the screen only through
     * these callbacks, which push into the flows above. Both navigate and navigateIntent go to the
     * same navigate.
     */
    val uiState = individualContactUseCase(
        coroutineScope = viewModelScope,
        unitNumber = unitNumber,
        uuid = individualUuid,
        navigate = ::navigate,
        navigateIntent = ::navigate,
        sendContactEvent = _eventsFlow::send,
        getLocationOnMap = _getLocationOnMapFlow::send,
        getDeviceLatLng = { _deviceLatLngRequestFlow.send(DeviceLatLngRequest(getLatLng = { updateWithLatLng() }, showRationale = { showLocationRationale() })) },
        sendDialog = { _dialogFlow.value = it },
    )

    /**
     * Created from the application context, so it does not hold on to an activity.
     */
    private val locationServices: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)

    fun onMapResult(result: DropPinOnMapContract.Result) {
        // No pin means there is nothing to do. A pin returned with save = false is also dropped.
        val latLng = result.latLng ?: return
        if (result.save) {
            saveNewLatLng(latLng)
        }
    }

    internal fun showLocationRationale() {
        _dialogFlow.value = MessageDialogUiState(
            title = { stringResource(R.string.household_adjust_location) },
            message = { stringResource(R.string.household_precise_location_rationale) },
            confirmText = { stringResource(R.string.ok) },
            dismissText = { stringResource(R.string.cancel) },
            onConfirm = {
                _deviceLatLngRequestFlow.send(DeviceLatLngRequest(getLatLng = { updateWithLatLng() }, showRationale = { showLocationRationale() }, hasShownRationale = true))
                _dialogFlow.value = null
            },
            onDismiss = { _dialogFlow.value = null },
            onDismissRequest = { _dialogFlow.value = null },
        )
    }

    /**
     * Runs on viewModelScope, so the lookup stops if the view model is cleared. The dialog is
     * replaced once the lookup returns.
     */
    internal fun updateWithLatLng() {
        viewModelScope.launch {
            val latLng = locationServices.getPreciseLocation(application)
            // With no device location, the dialog only offers OK and nothing is saved. With a
            // location, nothing is saved until the user taps confirm.
            _dialogFlow.value = when {
                latLng == null -> MessageDialogUiState(
                    title = { stringResource(R.string.household_adjust_location) },
                    message = { stringResource(R.string.use_device_location_offline) + "\n\n" + stringResource(R.string.prompt_to_save_lat_lng_offline) },
                    confirmText = { stringResource(R.string.ok) },
                    onConfirm = { _dialogFlow.value = null },
                    onDismissRequest = { _dialogFlow.value = null },
                )
                else -> MessageDialogUiState(
                    title = { stringResource(R.string.household_adjust_location) },
                    message = { stringResource(R.string.error_save_failed) },
                    confirmText = { stringResource(R.string.use_my_location) },
                    dismissText = { stringResource(R.string.cancel) },
                    onConfirm = {
                        saveLatLng(latLng)
                        _dialogFlow.value = null
                    },
                    onDismiss = { _dialogFlow.value = null },
                    onDismissRequest = { _dialogFlow.value = null },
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

    private fun saveNewLatLng(latLng: Coordinates) {
        // The update is requested before the coroutine starts. The coroutine only awaits the
        // result so it can report it. If viewModelScope is cancelled first, no snackbar is sent.
        val deferred = householdRepository.updateHouseholdLatLngAsync(unitNumber, individualUuid, latLng)
        viewModelScope.launch {
            // The result has three states. true means the location was saved, false means it was
            // saved offline, and null means the save failed. Each state gets its own snackbar
            // message.
            deferred.await().also { result ->
                when (result) {
                    true -> _snackbarFlow.send(R.string.household_lat_lng_saved)
                    false -> _snackbarFlow.send(R.string.household_lat_lng_saved_offline)
                    null -> _snackbarFlow.send(R.string.error_save_failed)
                }
            }
        }
    }
}
