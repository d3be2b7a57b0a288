/*
 * Backs the individual contact screen. The navigation arguments individualUuid and unitNumber come
 * from SavedStateHandle; they go to the injected use case that builds uiState and identify the
 * household member for location requests. The use case and HouseholdLocationRequests write to the
 * private mutable flows, while the screen reads only their read-only views. Dialog state is one
 * StateFlow; contact events, map requests, device location requests and snackbar values go out as
 * event flows. Map results come back in through onMapResult.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Hilt supplies the constructor arguments. Navigation comes from the ViewModelNavImpl delegate,
 * whose navigate is what the use case's navigation callbacks call.
 */
@HiltViewModel
class IndividualContactViewModel @Inject constructor(
    private val application: Application,
    individualContactUseCase: IndividualContactUseCase,
    private val householdRepository: HouseholdRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read from SavedStateHandle under this key. It is the uuid given to the use case and the
     * first half of householdMember.
     */
    val individualUuid: String by savedStateHandle.requireSavedState("individualUuid")
    /**
     * Paired with individualUuid as the second half of householdMember.
     */
    val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    /**
     * Filled by the use case's sendContactEvent callback.
     */
    private val _eventsFlow = MutableEventsStateFlow<ContactEvent>()
    val eventsFlow: EventsStateFlow<ContactEvent> = _eventsFlow

    /**
     * Filled by the use case's getLocationOnMap callback.
     */
    private val _getLocationOnMapFlow = MutableEventStateFlow<UpdateLocationRequest>()
    val getLocationOnMapFlow: EventStateFlow<UpdateLocationRequest> = _getLocationOnMapFlow

    /**
     * Receives whatever HouseholdLocationRequests passes to onSaved.
     */
    internal val _snackbarFlow = MutableEventStateFlow<Int>()
    val snackbarFlow: EventStateFlow<Int> = _snackbarFlow

    private val _deviceLatLngRequestFlow = MutableEventStateFlow<DeviceLatLngRequest>()
    val deviceLatLngRequestFlow: EventStateFlow<DeviceLatLngRequest> = _deviceLatLngRequestFlow

    /**
     * Starts as null. The use case's sendDialog and HouseholdLocationRequests both write it, so
     * the last write wins.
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
        getDeviceLatLng = { locationRequests.requestDeviceLatLng() },
        sendDialog = { _dialogFlow.value = it },
    )

    /**
     * The map pin and device location requests save to this individual's household.
     */
    private val locationRequests = HouseholdLocationRequests(
        application = application,
        householdRepository = householdRepository,
        scope = viewModelScope,
        dialogFlow = _dialogFlow,
        deviceLatLngRequestFlow = _deviceLatLngRequestFlow,
        householdMember = { individualUuid to unitNumber },
        onSaved = _snackbarFlow::send,
    )

    fun onMapResult(result: DropPinOnMapContract.Result) = locationRequests.onMapResult(result)
}
