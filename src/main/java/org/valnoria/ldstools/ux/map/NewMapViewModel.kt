/*
 * Drives a Google Maps screen by deciding which markers, camera moves, map types, bottom sheets
 * and navigations should happen, and sending each as an Event through a channel for the screen to
 * act on. Markers become known here only when pinAdded is called with the same item, interest flag
 * and click flag that an AddMarker event carried; from then on, clicks resolve to items through
 * mapLocationsMap. Two repository flows, collected from init, re-add household markers and switch
 * the map type whenever those settings change. mapConnected should run once the map is ready,
 * because it resets tracked markers, sets the map type and queues the initial markers and camera
 * position.
 */
package org.valnoria.ldstools.ux.map

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.model.data.map.toToolsMapItem
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.prefs.MapTypePref
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.calendar.event.CalendarEventRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsRoute
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsRoute
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.navigation.NavRoute

@HiltViewModel
class NewMapViewModel @Inject constructor(
    private val mapUtil: MapUtil,
    private val householdRepository: HouseholdRepository,
    private val individualRepository: IndividualRepository,
    private val mapsRepository: MapsRepository,
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Events go in with sendAsync; only the receive side is exposed, so the screen can read events
     * but not send them.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Read from the SavedStateHandle, falling back to 0L when the handle holds no value; it picks
     * which unit's households addHouseholdsToMap loads.
     */
    private var unitNumber: Long by savedStateHandle.savedState(0L)
    /**
     * When true, tapping the bottom sheet closes the screen instead of opening the details page
     * for the selected item.
     */
    private var closeOnDetailsClick: Boolean by savedStateHandle.savedState(false)

    /**
     * Set by markerClicked and cleared only when mapConnected resets the map, so after mapClicked
     * it still points at the last tapped marker.
     */
    private var selectedMarker: Marker? = null
    /**
     * Keyed by Google Maps marker id, filled in pinAdded and trimmed by the clear functions; any
     * marker id missing here is ignored by every click handler.
     */
    private val mapLocationsMap: MutableMap<String, ToolsMapItem> = mutableMapOf()

    /**
     * Two lists let the household toggle remove only household markers, while the orient button
     * frames only items of interest.
     */
    private val itemsOfInterest = mutableListOf<Marker>()
    private val households = mutableListOf<Marker>()

    init {
        viewModelScope.launch {
            // Every change of the setting first removes household markers, then re-adds them only
            // when the new value is true.
            mapsRepository.getShowHouseholdsOnMapFlow().collectLatest { showHouseholds ->
                updateHouseholds(showHouseholds)
            }
        }
        viewModelScope.launch {
            // Each stored map type preference is turned into its Google Maps value and sent to the
            // screen.
            mapsRepository.getLastMapTypeFlow().collectLatest { mapType ->
                updateMapType(mapType)
            }
        }
    }

    private fun updateHouseholds(showHouseholds: Boolean) {
        clearHouseholdsFromMap()
        if (showHouseholds) {
            addHouseholdsToMap()
        }
    }

    /**
     * mapSetup true signals a fresh map: markers tracked so far are removed and forgotten, and the
     * selection is dropped, so only markers added afterwards are tracked.
     */
    fun mapConnected(mapSetup: Boolean) {
        viewModelScope.launch {
            Logger.d { "map setup = $mapSetup" }
            if (mapSetup) {
                clearItemsOfInterestFromMap()
                clearHouseholdsFromMap()
                selectedMarker = null
            }

            // set the type of map
            val lastMapTypeInt = mapsRepository.getLastMapGoogleType()
            // The map type is read directly here rather than waiting for the type flow to emit.
            _eventChannel.sendAsync(Event.SetMapType(lastMapTypeInt))

            // add households if needed
            if (mapsRepository.showHouseholdsOnMap()) {
                addHouseholdsToMap()
            }

            // add locations to the map
            val locationsList = mapUtil.mapLocationList

            // Exactly one location is treated as coming from a notification; passed as clickOnAdd,
            // it makes pinAdded click that marker so its sheet opens straight away.
            val fromNotification = locationsList.size == 1

            locationsList.forEach {
                // Items for which buildMarkerData returns null get no marker.
                mapUtil.buildMarkerData(it, "", false, 0)?.let { markerData ->
                    _eventChannel.sendAsync(
                        Event.AddMarker(
                            it,
                            markerData,
                            true,
                            fromNotification
                        )
                    )
                }
            }

            // set camera
            if (locationsList.size > 1) {
                // Locations without a position are left out of the bounds; for example three
                // locations, one lacking latLng, give two positions, framed without animation.
                val positions = locationsList.mapNotNull { location ->
                    location.latLng
                }
                _eventChannel.sendAsync(Event.OrientMapForPositions(positions, false))
            } else {
                // A single location centres the camera on it; an empty list sends no camera event
                // at all.
                locationsList.firstOrNull()?.latLng?.let { position ->
                    _eventChannel.sendAsync(Event.FocusOnPosition(position))
                }
            }

            // hide bottom sheet
            _eventChannel.sendAsync(Event.DismissBottomSheet)
        }
    }

    /**
     * Households whose id matches a location already in the location list are skipped so one place
     * never gets two markers; the rest are sent with isItemOfInterest false, so pinAdded files
     * them under households.
     */
    private fun addHouseholdsToMap() = viewModelScope.launch {
        // get all households (that aren't already in locations list)
        val locationIds = mapUtil.mapLocationList.toList().mapNotNull { it.id }

        val householdLocations = householdRepository
            .getHouseholdsForUnit(unitNumber)
            .map { it.toToolsMapItem() }
            .filter { it.id !in locationIds }

        // add households to map
        householdLocations.forEach {
            mapUtil.buildMarkerData(it, "", false, 0)?.let { markerData ->
                _eventChannel.sendAsync(Event.AddMarker(it, markerData, false))
            }
        }
    }

    /**
     * Each marker is dropped from the id lookup and from the map before the list is emptied.
     */
    private fun clearItemsOfInterestFromMap() {
        itemsOfInterest.forEach { marker ->
            mapLocationsMap.remove(marker.id)
            marker.remove()
        }
        itemsOfInterest.clear()
    }

    private fun clearHouseholdsFromMap() {
        households.forEach { marker ->
            mapLocationsMap.remove(marker.id)
            marker.remove()
        }
        households.clear()
    }

    /**
     * Frames only items of interest, animated, whatever household markers are showing.
     */
    fun orientMapClicked() {
        _eventChannel.sendAsync(Event.OrientMapForMarkers(itemsOfInterest, true))
    }

    private fun updateMapType(mapTypePref: MapTypePref) {
        _eventChannel.sendAsync(Event.SetMapType(mapTypePref.googleValue))
    }

    /**
     * Restores the previous marker's normal icon and hides the sheet, but keeps selectedMarker, so
     * the navigate and details actions still refer to it.
     */
    fun mapClicked(
        context: Context,
    ) {
        resetSelectedMarker(context)
        _eventChannel.sendAsync(Event.DismissBottomSheet)
    }

    /**
     * Restores the previous marker's icon and highlights this one, then picks a sheet by the
     * registered item's type; a marker not registered in mapLocationsMap shows nothing.
     */
    fun markerClicked(
        context: Context,
        marker: Marker,
    ) {
        resetSelectedMarker(context)

        selectMarker(context, marker)

        val mapItem = mapLocationsMap[marker.id]
        viewModelScope.launch {
            when (mapItem?.mapItemType) {
                // Households load their members first; when the id is null or the repository finds
                // nothing, no sheet is sent.
                MapItemType.HOUSEHOLD, MapItemType.HOUSEHOLD_EXTRA -> {
                    mapItem.id?.let { householdRepository.getDisplayHouseholdWithMembers(it) }?.let {
                        _eventChannel.sendAsync(Event.ShowHouseholdBottomSheet(it))
                    }
                }

                else -> mapItem?.let { _eventChannel.sendAsync(Event.ShowBottomSheet(it)) }
            }
        }
    }

    /**
     * Any missing link (no selection, no id, no registered item) ends the call without an event.
     */
    fun navigateClicked() {
        val marker = selectedMarker ?: return
        val markerId = marker.id ?: return
        val mapItem = mapLocationsMap[markerId] ?: return

        _eventChannel.sendAsync(Event.GetDirections(mapItem))
    }

    private fun selectMarker(
        context: Context,
        marker: Marker,
    ) {
        selectedMarker = marker
        updateMarkerIcon(context, marker, true)
    }

    private fun resetSelectedMarker(
        context: Context,
    ) {
        val marker = selectedMarker ?: return
        updateMarkerIcon(context, marker, false)
    }

    /**
     * The icon depends on the item's type and on whether it is selected, so markers not in
     * mapLocationsMap, or types without an icon, keep their current icon.
     */
    private fun updateMarkerIcon(
        context: Context,
        marker: Marker,
        isSelected: Boolean,
    ) {
        val markerId = marker.id ?: return
        val mapItem = mapLocationsMap[markerId] ?: return
        val bitmap = mapUtil.getMarkerIcon(context, mapItem.mapItemType, isSelected, 0) ?: return
        marker.setIcon(bitmap)
    }

    /**
     * The first back press hides a visible sheet; only a press with the sheet already hidden
     * closes the screen.
     */
    fun backPressed(bottomSheetIsAlreadyHidden: Boolean) {
        if (bottomSheetIsAlreadyHidden) {
            close()
        } else {
            _eventChannel.sendAsync(Event.DismissBottomSheet)
        }
    }

    private fun close() {
        // mapConnected and addHouseholdsToMap both read this shared list, so it is emptied before
        // the screen is told to close.
        mapUtil.clearMapLocationList()
        _eventChannel.sendAsync(Event.Close)
    }

    fun bottomSheetClicked() {
        if (closeOnDetailsClick) {
            close()
            return
        }

        val marker = selectedMarker ?: return
        val markerId = marker.id ?: return
        val mapItem = mapLocationsMap[markerId] ?: return

        showMapsLocationDetails(mapItem)
    }

    /**
     * Mirrors the fields of an AddMarker event and is the only place markers enter mapLocationsMap
     * and the two marker lists.
     */
    fun pinAdded(
        context: Context,
        marker: Marker,
        mapItem: ToolsMapItem,
        isItemOfInterest: Boolean,
        clickOnAdd: Boolean,
    ) {
        mapLocationsMap[marker.id] = mapItem
        if (isItemOfInterest) {
            itemsOfInterest.add(marker)
        } else {
            households.add(marker)
        }
        // Runs after registration, because markerClicked looks the item up by marker id.
        if (clickOnAdd) {
            markerClicked(context, marker)
        }
    }

    /**
     * Opens a details screen chosen by item type; items without an id go nowhere, and a null name
     * becomes an empty string.
     */
    private fun showMapsLocationDetails(location: ToolsMapItem) {
        val id = location.id ?: return
        val name = location.name?.toString() ?: ""

        when (location.mapItemType) {
            MapItemType.WARD, MapItemType.STAKE -> {
                // Ward and stake ids must parse as numbers, so "1234" opens ward details for
                // 1234L, while a non-numeric id does nothing.
                id.toLongOrNull()?.let { wardNumberL ->
                    _eventChannel.sendAsync(Event.Navigate(MapsWardDetailsRoute.createRoute(wardNumberL, name)))
                }
            }

            MapItemType.HOUSEHOLD, MapItemType.HOUSEHOLD_EXTRA -> {
                viewModelScope.launch {
                    // The household id is resolved to a head of household's unit number and uuid;
                    // if none is found, nothing opens.
                    val ids = getAHeadOfHouseholdUuidUseCase(id) ?: return@launch
                    _eventChannel.sendAsync(Event.Navigate(IndividualProfileRoute.createRoute(ids.unitNumber, ids.uuid)))
                }
            }

            // Friends and plain locations open no details screen.
            MapItemType.FRIEND -> {}

            MapItemType.INDIVIDUAL -> {
                showIndividualDetails(id)
            }

            MapItemType.LOCATION -> {}

            MapItemType.EVENT -> {
                // Event ids must parse as Long; otherwise no navigation is sent.
                val eventId = id.toLongOrNull() ?: return
                _eventChannel.sendAsync(Event.Navigate(CalendarEventRoute.createRoute(eventId)))
            }

            else -> {
                // Every remaining type opens the generic location details with the raw string id.
                _eventChannel.sendAsync(Event.Navigate(MapsLocationDetailsRoute.createRoute(id, name)))
            }
        }
    }

    /**
     * The uuid is looked up in the current unit, and the profile route uses the unit number and
     * uuid returned by the repository; no match sends nothing.
     */
    private fun showIndividualDetails(uuid: String) {
        viewModelScope.launch {
            val individualListItem = individualRepository.findIndividualForIndividualUuidAndCurrentUnit(uuid)
            individualListItem?.let { individualListItem ->
                _eventChannel.sendAsync(Event.Navigate(IndividualProfileRoute.createRoute(individualListItem.unitNumber, individualListItem.uuid)))
            }
        }
    }

    /**
     * Commands for the screen: marker changes, camera moves, map type, sheets, navigation and
     * closing.
     */
    sealed class Event {
        /**
         * clickOnAdd defaults to false, so household markers never auto-open a sheet.
         */
        class AddMarker(
            val item: ToolsMapItem,
            val markerData: MapUtil.MarkerData,
            val isItemOfInterest: Boolean,
            val clickOnAdd: Boolean = false,
        ) : Event()

        object DismissBottomSheet : Event()
        class FocusOnPosition(val position: LatLng) : Event()
        class GetDirections(val item: ToolsMapItem) : Event()
        class Navigate(val route: NavRoute) : Event()
        class OrientMapForMarkers(val markers: List<Marker>, val animate: Boolean) : Event()
        /**
         * Unlike OrientMapForMarkers, this frames raw positions, used before any marker exists for
         * them.
         */
        class OrientMapForPositions(val positions: List<LatLng>, val animate: Boolean) : Event()
        class SetMapType(val mapType: Int) : Event()
        class ShowBottomSheet(val item: ToolsMapItem) : Event()
        class ShowHouseholdBottomSheet(val household: DisplayHouseholdWithMembers) : Event()
        object Close : Event()
    }
}
