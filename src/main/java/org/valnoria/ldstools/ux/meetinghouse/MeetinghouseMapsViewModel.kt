/*
 * Backs the meetinghouse map screen by exposing the map type and search text as flows and turning
 * a tapped marker into navigation to a ward, household head, individual, event or location screen.
 * The overflow menu items write the road or satellite preference, and the new type comes back to
 * the map through mapTypeFlow. The screen saves its layer, camera target, zoom and type through
 * MapsRepository and reads them back with the suspend getters to restore its last view. Household
 * and individual lookups run in viewModelScope before navigating.
 */
package org.valnoria.ldstools.ux.meetinghouse

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.model.webservice.tools.map.MapMarkerLocation
import org.valnoria.ldstools.prefs.MapTypePref
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.calendar.event.CalendarEventRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsRoute

@HiltViewModel
class MeetinghouseMapsViewModel @Inject constructor(
    private val individualRepository: IndividualRepository,
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
    private val mapsRepository: MapsRepository,
    private val mapUtil: MapUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Converts each stored map type preference to its Google Maps integer, and mapLatest drops an
     * unfinished conversion when a newer preference arrives.
     */
    val mapTypeFlow = mapsRepository.getLastMapTypeFlow().mapLatest { it.googleValue }

    private val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow: StateFlow<String> = _searchTextFlow.asStateFlow()

    /**
     * The list is fixed at construction. The text lambdas call stringResource, so labels resolve
     * when composed, and each action only persists the chosen type.
     */
    val menuItemsFlow = MutableStateFlow(
        listOf(
            AppBarMenuItem.OverflowItem(
                text = { stringResource(R.string.menu_map_types_road) },
                action = { mapsRepository.setLastMapTypeAsync(MapTypePref.ROAD) },
            ),
            AppBarMenuItem.OverflowItem(
                text = { stringResource(R.string.menu_map_types_satellite) },
                action = { mapsRepository.setLastMapTypeAsync(MapTypePref.SATELLITE) },
            ),
        )
    ).asStateFlow()

    fun showMapsLocationDetails(location: MapMarkerLocation?) {
        // A null marker or a marker without an id is ignored.
        if (location == null) return
        val id = location.id ?: return
        // With no name, falls back to the formatted name for the marker's type, given an empty
        // string.
        val name = location.name ?: mapUtil.formatLocationName(location.mapItemType, "").toString()

        when (location.mapItemType) {
            // Ward, stake and event ids must parse as Long; an id such as "12a" gives null from
            // toLongOrNull and the tap does nothing.
            MapItemType.WARD,
            MapItemType.STAKE ->
                id.toLongOrNull()?.let { wardListId ->
                    navigate(MapsWardDetailsRoute.createRoute(wardListId, name))
                }

            MapItemType.HOUSEHOLD,
            MapItemType.HOUSEHOLD_EXTRA ->
                viewModelScope.launch {
                    // Resolves the household id to a head's unit number and uuid, and a null
                    // result leaves the screen where it is.
                    val uuids = getAHeadOfHouseholdUuidUseCase(id) ?: return@launch
                    navigate(
                        IndividualProfileRoute.createRoute(
                            unitNumber = uuids.unitNumber,
                            individualUuid = uuids.uuid,
                        )
                    )
                }

            MapItemType.INDIVIDUAL ->
                showIndividualDetails(individualUuid = id)

            MapItemType.EVENT ->
                id.toLongOrNull()?.let { eventUid ->
                    navigate(CalendarEventRoute.createRoute(eventUid))
                }

            // Plain location markers open no detail screen.
            MapItemType.LOCATION -> {}

            else ->
                navigate(MapsLocationDetailsRoute.createRoute(locationId = id, locationName = name))
        }

    }

    private fun showIndividualDetails(individualUuid: String) {
        viewModelScope.launch {
            // The lookup is limited to the current unit, so an individual not found there produces
            // no navigation.
            val individual = individualRepository.findIndividualForIndividualUuidAndCurrentUnit(
                individualUuid = individualUuid
            ) ?: return@launch
            navigate(
                IndividualProfileRoute.createRoute(
                    unitNumber = individual.unitNumber,
                    individualUuid = individual.uuid
                )
            )
        }
    }

    fun saveMapLastState(
        layer: MapItemType,
        bounds: LatLng,
        zoom: Float,
        mapType: Int,
    ) {
        // The repository call is fire-and-forget, so this returns before the state is stored.
        mapsRepository.saveMeetinghouseMapLastStateAsync(
            layer = layer,
            bounds = bounds,
            zoom = zoom,
            mapType = mapType,
        )
    }

    /**
     * Returns null when the repository gives no position, leaving the screen to choose its own
     * start.
     */
    suspend fun getLastCameraPosition(): CameraPosition? =
        mapsRepository.getMeetinghouseMapLastCameraPosition()

    suspend fun getLastMapType(): Int = mapsRepository.getLastMapGoogleType()

    suspend fun getLastMapLayer(): MapItemType = mapsRepository.getLastMapLayer()

    fun onSearchTextChange(searchText: String) {
        _searchTextFlow.value = searchText
    }

}
