/*
 * Builds the location part of a new-referral screen's UI state. Each invoke call creates its own
 * flows for the chosen location, a pending location request and an undo snackbar, and returns them
 * with handlers that update those flows. The map preview combines Play Services availability, the
 * current location data and the last saved map type. Picker clicks record a LocationRequest and
 * send a ShowLocationPicker event, and a saved drop-pin map result comes back as confirmed
 * location data.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.mobile.ext.stateInDefault

class ReferralLocationUseCase @Inject constructor(
    private val playServicesUtil: PlayServicesUtil,
    private val mapsRepository: MapsRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        sendEvent: (ReferralEvent) -> Unit,
    ): ReferralLocationUiState {
        val locationUndoSnackbarMutFlow = MutableStateFlow<ReferralLocationData?>(null)
        val locationRequestMutFlow = MutableStateFlow<LocationRequest?>(null)

        // Read once per invoke call and never changed afterwards, so installing Play Services
        // later does not show the preview until a new state is built.
        val mapsOnMapViewVisible: StateFlow<Boolean> = MutableStateFlow(playServicesUtil.isGooglePlayInstalled)
        val mapDataMutFlow = MutableStateFlow(ReferralLocationData())

        // The map preview is only shown when Play Services is available and the user confirmed a location
        val locationMapFlow = combine(
            mapsOnMapViewVisible,
            mapDataMutFlow,
            mapsRepository.getLastMapTypeFlow(),
        ) { mapOnVisible, mapData, mapTypePref ->
            if (mapOnVisible && mapData.userConfirmed) mapData.copy(mapType = mapTypePref.googleValue) else null
        }.stateInDefault(coroutineScope, null)

        return ReferralLocationUiState(
            locationUndoSnackbarMutFlow,
            locationRequestMutFlow.asStateFlow(),
            locationMapFlow,
            {
                // Clearing moves the current data into the undo snackbar flow before resetting, so
                // the undo handler can restore it.
                locationUndoSnackbarMutFlow.value = mapDataMutFlow.value
                mapDataMutFlow.value = ReferralLocationData()
            },
            {
                sendEvent(ReferralEvent.ShowLocationPicker(mapDataMutFlow.value))
            },
            {
                onLocateOnMapClicked(
                    mapDataMutFlow,
                    sendEvent
                ) {
                    // Only stores the request when none is pending, so a repeated click keeps the
                    // first outstanding request.
                    locationRequestMutFlow.compareAndSet(null, it)
                }
            },
            { data ->
                if (data != null) {
                    // A null argument leaves the current data untouched, but the snackbar is
                    // hidden in both cases.
                    mapDataMutFlow.value = data
                }
                locationUndoSnackbarMutFlow.value = null
            },
            {
                locationUndoSnackbarMutFlow.value = null
            },
            {
                if (it != null) mapDataMutFlow.value = it
            },
            { result ->
                if (result != null) onMapResult(result, mapDataMutFlow) { mapDataMutFlow.value = it }
            },
            {
                // Clears the pending request only if it is still the one being handled, leaving
                // any different request in place.
                locationRequestMutFlow.compareAndSet(it, null)
            }
        )
    }

    private fun onLocateOnMapClicked(
        mapDataFlow: StateFlow<ReferralLocationData>,
        sendEvent: (ReferralEvent) -> Unit,
        setLocationRequest: (LocationRequest) -> Unit,
    ) {
        val latLng = mapDataFlow.value.latLng
        val location = mapDataFlow.value.location
        // Both values are needed for an update: for example, coordinates with a null location
        // still produce NewLocation.
        val locationRequest = if (latLng != null && location != null) {
            LocationRequest.UpdateLocation(location, latLng)
        } else {
            LocationRequest.NewLocation
        }
        setLocationRequest(locationRequest)
        // The request is stored before the picker event is sent, so it is already pending when the
        // picker opens.
        sendEvent(ReferralEvent.ShowLocationPicker(mapDataFlow.value))
    }

    private fun onUserSelectedLocationFromMap(
        confirm: Boolean,
        location: DtoLocation?,
        latLng: Coordinates?,
        zoomLevel: Float?,
        searchValue: String?,
        mapDataFlow: StateFlow<ReferralLocationData>,
        setMapData: (ReferralLocationData) -> Unit,
    ) {
        // Once a confirmed location exists, an unconfirmed selection cannot replace it; a
        // confirmed one always can.
        if (mapDataFlow.value.userConfirmed && !confirm) return
        setMapData(
            ReferralLocationData(
                confirm,
                location,
                latLng,
                zoomLevel,
                searchValue,
            )
        )
    }

    private fun onMapResult(
        result: DropPinOnMapContract.Result,
        mapDataFlow: StateFlow<ReferralLocationData>,
        setMapData: (ReferralLocationData) -> Unit,
    ) {
        // A result that was not saved is ignored, keeping the previous location.
        if (result.save) {
            onUserSelectedLocationFromMap(
                confirm = true,
                location = result.location,
                latLng = result.latLng,
                zoomLevel = result.zoomLevel,
                searchValue = result.searchValue,
                mapDataFlow = mapDataFlow,
                setMapData = setMapData,
            )
        }
    }
}
