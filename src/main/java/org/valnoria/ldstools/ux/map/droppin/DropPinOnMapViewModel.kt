/*
 * Manages a map screen where the user picks a location in one of three ways: tapping the map to
 * drop a pin, choosing an autocomplete suggestion, or running a geocode search from the keyboard.
 * The view calls setArguments or restoreState first, then onMapConnected once the map is ready,
 * and after that forwards taps, text changes and keyboard changes to the handlers. The handlers
 * update StateFlows for the pin, suggestions, bottom sheet and error layout, and they send
 * one-shot Events through eventChannel for camera moves, search text and saving. Country
 * restrictions loaded in init decide whether a reverse-geocoded or chosen location is accepted.
 * Once saving is set, most handlers ignore all further input.
 */
package org.valnoria.ldstools.ux.map.droppin

import android.annotation.SuppressLint
import android.app.Application
import android.os.Parcelable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize
import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoAutoComplete
import org.valroro.membertools.shared.sync.dto.DtoExtent
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.ext.toSingleLine
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.database.form.entities.address.RestrictionType
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.model.webservice.LDSToolsServices
import org.valnoria.ldstools.model.webservice.tools.map.MapMarkerLocation
import org.valnoria.ldstools.model.webservice.tools.map.toDtoLocation
import org.valnoria.ldstools.model.webservice.tools.map.toLatLng
import org.valnoria.ldstools.model.webservice.tools.map.toMapMarkerLocation
import org.valnoria.ldstools.prefs.MapTypePref
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.network.NetworkUtil

/**
 * Hilt-injected view model. It keeps the Application to resolve error strings for the
 * invalid-selection layout.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class DropPinOnMapViewModel @Inject constructor(
    formRepository: FormRepository,
    val analytics: Analytics,
    val application: Application,
    val networkUtil: NetworkUtil,
    val ldsToolsServices: LDSToolsServices,
    val mapUtil: MapUtil,
    private val mapsRepository: MapsRepository,
    val toolsConfig: ToolsConfig,
) : ViewModel() {

    /**
     * Selects the branch each handler takes. HOUSEHOLD shows raw coordinates and skips geocoding.
     * REFERRAL and ADDRESS reverse-geocode the pin and check country restrictions. When null,
     * onMyLocationClicked does nothing.
     */
    var pinDropType: PinDropType? = null
        private set
    /**
     * Geocoded location behind the current pin. onUseLocationFabClicked reads it to build the
     * saved result, and onMapConnected reads it to choose between showLocation and replaying a map
     * click. resetScreen sets it to null.
     */
    var selectedLocation: MapMarkerLocation? = null
        private set
    /**
     * Starts at 17. setArguments turns -1 into null, which means no fixed zoom: the camera then
     * recentres, or animates to the location's extent.
     */
    var latLngZoomLevel: Float? = 17f
        private set
    /**
     * Read only for HOUSEHOLD map clicks. If false, that one click skips the bottom sheet and the
     * flag flips back to true, so later clicks show it.
     */
    var showBottomSheetOnStart: Boolean = true
        private set
    /**
     * Set by centerMapOnUserLocation and cleared by onCameraMoveStarted. It is carried through
     * restoreState, so that onMapConnected can re-centre on the user after the screen is
     * recreated.
     */
    var mapIsCenteredOnUserLocation: Boolean = false
        private set

    /**
     * One-shot commands the view must act on, such as camera moves, search text, dialogs and exit.
     * These stay separate from the StateFlows, which hold the current screen state.
     */
    private val _eventChannel = ViewModelChannel<Event>(viewModel = this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Maps a country id to the restriction types for that country, filled by the flow collected in
     * init. It stays null until the first emission, and while it is null both showLocation and
     * reverseGeoCode return without showing anything.
     */
    private var restrictedCountries: Map<Long, List<RestrictionType>>? = null
    /**
     * Set only while centerMapOnUserLocation runs. It lets onCameraMoveStarted tell a move made by
     * this class apart from one made by the user.
     */
    private var movingToCurrentLocation = false
    /**
     * A prompt is shown when this flag or the force argument is true. checkMapsServiceAvailable
     * resets it to false after prompting.
     */
    private var showNetworkPrompt = false
    /**
     * Held so a newer search can cancel an older one, and so resetScreen can stop results arriving
     * after a reset.
     */
    private var autoCompleteSearchJob: Job? = null
    private var geoCodeSearchJob: Job? = null

    /**
     * Position of the dropped pin. Null means no pin is on the map.
     */
    private val _droppedPinLatLng = MutableStateFlow<LatLng?>(null)
    val droppedPinLatLng: StateFlow<LatLng?> = _droppedPinLatLng

    /**
     * Null only before the first search. An empty list means the suggestions were cleared or the
     * text was too short.
     */
    private val _autoCompleteResults = MutableStateFlow<List<DtoAutoComplete>?>(null)
    val autoCompleteResults: StateFlow<List<DtoAutoComplete>?> = _autoCompleteResults

    private val _mapType = MutableStateFlow<Int?>(null)
    val mapType: StateFlow<Int?> = _mapType

    /**
     * Follows the stored map type preference, which the overflow menu items write. It reports ROAD
     * until the repository emits, and the upstream is only collected while the view subscribes.
     */
    val mapTypeFlow: StateFlow<MapTypePref> = mapsRepository.getLastMapTypeFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MapTypePref.ROAD)

    private val _myLocationFabVisible = MutableStateFlow(false)
    val myLocationFabVisible: StateFlow<Boolean> = _myLocationFabVisible

    /**
     * Content of the bottom sheet. Null hides the sheet; resetScreen, bottomSheetCancelled and a
     * visible keyboard all set it to null.
     */
    private val _updateBottomResult = MutableStateFlow<BottomSheetResult?>(null)
    val updateBottomResult: StateFlow<BottomSheetResult?> = _updateBottomResult

    /**
     * Error text for the invalid-selection layout. This flow and the suggested-action text below
     * are set together each time _displayInvalidSelectionLayout becomes true.
     */
    private val _invalidSelectionText = MutableStateFlow<CharSequence?>(null)
    val invalidSelectionText: StateFlow<CharSequence?> = _invalidSelectionText

    private val _suggestedActionText = MutableStateFlow<CharSequence?>(null)
    val suggestedActionText: StateFlow<CharSequence?> = _suggestedActionText

    private val _displayInvalidSelectionLayout = MutableStateFlow(false)
    val displayInvalidSelectionLayout: StateFlow<Boolean> = _displayInvalidSelectionLayout

    private val _keyboardVisible = MutableStateFlow(false)
    val keyboardVisible: StateFlow<Boolean> = _keyboardVisible

    private val _showSavingProgressDialog = MutableStateFlow(false)
    val showSavingProgressDialog: StateFlow<Boolean> = _showSavingProgressDialog

    /**
     * A fixed list of two overflow entries. Each one writes a map type preference, and mapTypeFlow
     * then picks up the change.
     */
    val menuItemsFlow: StateFlow<List<AppBarMenuItem.OverflowItem>> = MutableStateFlow(
        listOf(
            AppBarMenuItem.OverflowItem(
                { stringResource(R.string.use_road_map_view_title) },
                { mapsRepository.setLastMapTypeAsync(MapTypePref.ROAD) },
            ),
            AppBarMenuItem.OverflowItem(
                { stringResource(R.string.use_satellite_view_title) },
                { mapsRepository.setLastMapTypeAsync(MapTypePref.SATELLITE) },
            ),
        )
    ).asStateFlow()

    /**
     * Set to true by onUseLocationFabClicked and never cleared here, so once a save starts, every
     * guarded handler logs and returns.
     */
    private var saving = false
    /**
     * Armed before the view model itself changes the search text, so that the text-change callback
     * that follows is not treated as typing. onFilter consumes it once. notifyOfKeyboardVisibility
     * only checks it, and onFilterReceivedFocus clears it.
     */
    private var ignoreNextFilterUpdate = false

    init {
        // Keeps restrictedCountries up to date for the life of viewModelScope, and replaces the
        // whole map on each emission.
        formRepository.getCountryRestrictionsMapFlow()
            .onEach {
                restrictedCountries = it
            }
            .launchIn(viewModelScope)
    }

    /**
     * Initial setup from the screen arguments; restoreState is the path used after recreation. The
     * keyboard is marked hidden and the my-location FAB is shown.
     */
    fun setArguments(
        pinDropType: PinDropType,
        selectedLocation: DtoLocation?,
        selectedLatLng: Coordinates?,
        latLngZoomLevel: Float?,
        searchValue: String?,
        showBottomSheetOnStart: Boolean?,
    ) {
        when (pinDropType) {
            PinDropType.REFERRAL -> analytics.logScreen("Maps - Locate Referral")
            PinDropType.HOUSEHOLD -> analytics.logScreen("Maps - Adjust Location")
            else -> {}
        }

        // Forces the network or maintenance prompt and asks the view to close when maps are
        // unavailable. The rest of the setup still runs afterwards.
        if (!checkMapsServiceAvailable(true)) {
            _eventChannel.sendAsync(Event.Close)
        }

        this.pinDropType = pinDropType
        this.selectedLocation = selectedLocation?.toMapMarkerLocation()
        // Coordinates is destructured into latitude and longitude to build the LatLng for the pin.
        _droppedPinLatLng.value = selectedLatLng?.let { (latitude, longitude) -> LatLng(latitude, longitude) }
        // A zoom of -1 means no zoom was passed. For example, -1f is stored as null, while 12f is
        // stored unchanged.
        this.latLngZoomLevel = if (latLngZoomLevel == -1f) null else latLngZoomLevel
        if (searchValue != null) {
            _eventChannel.sendAsync(Event.SetSearchText(searchValue))
        }
        this.showBottomSheetOnStart = showBottomSheetOnStart ?: true
        _keyboardVisible.value = false
        _myLocationFabVisible.value = true
    }

    /**
     * Rebuilds state after recreation. The zoom is stored as given, with no -1 mapping, and the
     * FAB is visible only when the keyboard is hidden.
     */
    fun restoreState(
        pinDropType: PinDropType?,
        selectedLocation: MapMarkerLocation?,
        selectedLatLng: Pair<Double, Double>?,
        latLngZoomLevel: Float?,
        keyboardVisible: Boolean?,
        mapIsCenteredOnUserLocation: Boolean?,
    ) {
        this.pinDropType = pinDropType
        this.selectedLocation = selectedLocation
        _droppedPinLatLng.value = selectedLatLng?.let { LatLng(it.first, it.second) }
        this.latLngZoomLevel = latLngZoomLevel
        this.mapIsCenteredOnUserLocation = mapIsCenteredOnUserLocation ?: false
        _keyboardVisible.value = keyboardVisible ?: false
        _myLocationFabVisible.value = !_keyboardVisible.value
    }

    /**
     * Clears the ignore flag before filtering, so gaining focus always searches the current text,
     * even if a programmatic text change had armed the flag.
     */
    fun onFilterReceivedFocus(filterText: String, latLngBounds: LatLngBounds?) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }
        _displayInvalidSelectionLayout.value = false
        ignoreNextFilterUpdate = false
        onFilter(filterText, latLngBounds)
    }

    fun onFilter(updatedFilterText: String, latLngBounds: LatLngBounds?) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }
        // Swallows exactly one update, which is the one caused by the view model's own
        // SetSearchText.
        if (ignoreNextFilterUpdate) {
            ignoreNextFilterUpdate = false
            return
        }

        // Cancels any running search so that a slower, older request cannot overwrite newer
        // suggestions. Typing also hides the bottom sheet.
        autoCompleteSearchJob?.cancel()
        _updateBottomResult.value = null

        val filterValue = updatedFilterText.trim()

        // The length is checked after trimming. For example, "  Main " trims to "Main", which has
        // 4 characters and is searched, while "Mai" only clears the list.
        if (filterValue.length >= MINIMUM_REQUIRED_CHARACTERS) {
            autoCompleteSearchJob = viewModelScope.launch {
                val results = mapsRepository.searchAutoComplete(
                    searchText = filterValue,
                    latLngBounds = latLngBounds,
                )
                // At most 6 suggestions are kept, whatever number the repository returns.
                _autoCompleteResults.value = results.take(MAX_AUTOCOMPLETE_RESULT_COUNT)
            }
        } else {
            _autoCompleteResults.value = emptyList()
        }
    }

    /**
     * Chooses the first camera action once the map is ready. With no location and no pin, it
     * centres on the user. With only a pin, it replays the pin as a map click. With a location, it
     * shows that location.
     */
    fun onMapConnected() {
        Logger.d { "mapWasCentered: $mapIsCenteredOnUserLocation" }

        if (selectedLocation == null) {
            if (_droppedPinLatLng.value == null) {
                // Nothing to restore so center on user location
                centerMapOnUserLocation(false)
            } else {
                // Replaying the stored pin as a click resets the screen and places the pin again.
                // If the keyboard was restored as visible, the call only hides it instead.
                onMapClicked(_droppedPinLatLng.value, latLngZoomLevel)
            }
        } else {
            // We have been given a location
            ignoreNextFilterUpdate = true
            // The stored pin is passed along, so showLocation keeps that exact pin position
            // instead of moving to the location's own coordinates.
            showLocation(selectedLocation!!, latLngZoomLevel, _droppedPinLatLng.value)
            if (mapIsCenteredOnUserLocation) {
                centerMapOnUserLocation(false)
            }
        }
    }

    fun onMyLocationClicked() {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }

        // REFERRAL and ADDRESS only move the camera to the user. HOUSEHOLD also clears the screen
        // and then asks the view to drop a pin at the user's position.
        when (pinDropType) {
            PinDropType.REFERRAL,
            PinDropType.ADDRESS,
            -> {
                _autoCompleteResults.value = emptyList()
                centerMapOnUserLocation(true)
            }

            PinDropType.HOUSEHOLD -> {
                analytics.logEvent("Lat/Long Current Location Used")
                resetScreen()

                // The camera event is sent 100 ms after the reset and the pin event another 100 ms
                // later, so the pin request comes after the animation request.
                viewModelScope.launch {
                    delay(100)
                    _eventChannel.sendAsync(Event.AnimateToCurrentLocation)
                    delay(100)
                    _eventChannel.sendAsync(Event.DropPinOnMyLocation)
                }
            }

            null -> {}
        }
    }

    @Suppress("SameParameterValue")
    private fun checkMapsServiceAvailable(forceShowNetworkPrompt: Boolean): Boolean {
        // Maps count as reachable only when the device is connected and the service reports itself
        // available.
        val networkAvailable = networkUtil.isConnected() && ldsToolsServices.isServiceAvailable()
        // runBlocking blocks the calling thread until the maintenance check returns.
        val isInMaintenance = runBlocking { toolsConfig.isInMaintenance() }
        // At most one prompt is sent, and a network failure takes priority over maintenance. For
        // example, being offline during maintenance shows only the no-network prompt.
        if (showNetworkPrompt || forceShowNetworkPrompt) {
            // update the flag to ensure we don't prompt again next time
            showNetworkPrompt = false
            if (!networkAvailable) {
                _eventChannel.sendAsync(Event.ShowNoNetworkAvailable)
            } else if (isInMaintenance) {
                _eventChannel.sendAsync(Event.ShowMapsServiceInMaintenanceMode)
            }
        }
        // Returns true only when maps are reachable and not in maintenance. For example, connected
        // but in maintenance gives false.
        return networkAvailable && !isInMaintenance
    }

    /**
     * Handles a tap in one of three ways. If the keyboard is showing, the tap only hides it. If a
     * different spot is tapped while a pin exists, or the tap has no position, the pin is cleared
     * and a second tap is needed to place a new one. Otherwise the screen is reset and the pin is
     * placed at the tapped position.
     */
    fun onMapClicked(latLng: LatLng?, zoomLevel: Float? = null) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }

        if (_keyboardVisible.value) {
            _keyboardVisible.value = false
            _myLocationFabVisible.value = true
        } else {
            if (_droppedPinLatLng.value != null && _droppedPinLatLng.value != latLng) {
                // let user clear current selection before allowing another
                resetScreen()
            } else if (latLng != null) {
                resetScreen()
                _droppedPinLatLng.value = latLng
                // HOUSEHOLD keeps raw coordinates, so no geocoding happens and the bottom sheet
                // shows the formatted latitude and longitude.
                if (pinDropType == PinDropType.HOUSEHOLD) {
                    // A given zoom jumps the camera straight to that level; without one the camera
                    // only recentres.
                    if (zoomLevel != null) {
                        _eventChannel.sendAsync(Event.ZoomImmediately(latLng, zoomLevel))
                    } else {
                        _eventChannel.sendAsync(Event.RecenterCamera(latLng))
                    }
                    if (showBottomSheetOnStart) {
                        val result = BottomSheetResult(
                            address = MapUtil.formatLatLng(latLng),
                            showCountry = false,
                        )
                        _updateBottomResult.value = result
                    } else {
                        showBottomSheetOnStart = true
                    }

                } else {
                    // Other types show the pin at once and then reverse-geocode it asynchronously.
                    // The pin may be removed again if the result is rejected.
                    reverseGeoCode(latLng, zoomLevel)
                }
            }
        }
    }

    /**
     * Only the first reverse-geocode result is used. It either becomes selectedLocation with a
     * bottom sheet and a camera move, or the pin is removed and the invalid-selection layout is
     * shown.
     */
    private fun reverseGeoCode(latLng: LatLng, zoomLevel: Float?) {
        viewModelScope.launch {
            mapsRepository.reverseGeoCode(latLng)
                .let { results ->
                    val result = results.firstOrNull()

                    // While restrictions are still loading, the pin stays on the map but no sheet
                    // or error is shown.
                    if (restrictedCountries == null) {
                        return@launch
                    }
                    val countryCode = result?.address?.countryId
                    // A result with no country id, or a country with no entry in the map, counts
                    // as unrestricted, giving an empty list.
                    val restrictedIds = countryCode?.let { restrictedCountries?.get(it) } ?: emptyList()
                    when {
                        // No match at all: the pin is removed and a no-match message is shown
                        // without a suggested action.
                        result == null -> {
                            _droppedPinLatLng.value = null
                            _invalidSelectionText.value = application.getText(R.string.referral_search_no_match)
                            _suggestedActionText.value = null
                            _displayInvalidSelectionLayout.value = true
                        }

                        // REFERRALS blocks referral pins in that country. MOVE_RECORDS_IN below
                        // blocks address pins, and HOUSEHOLD never reaches this method.
                        pinDropType == PinDropType.REFERRAL &&
                                restrictedIds.contains(RestrictionType.REFERRALS) -> {
                            _droppedPinLatLng.value = null
                            _invalidSelectionText.value = application.getText(R.string.invalid_referral_country)
                            _suggestedActionText.value = null
                            _displayInvalidSelectionLayout.value = true
                        }

                        pinDropType == PinDropType.ADDRESS &&
                                restrictedIds.contains(RestrictionType.MOVE_RECORDS_IN) -> {
                            _droppedPinLatLng.value = null
                            _invalidSelectionText.value = application.getText(R.string.invalid_move_in_country)
                            _suggestedActionText.value = null
                            _displayInvalidSelectionLayout.value = true
                        }

                        else -> {
                            // selectedLocation is set only here, on an accepted result, so a
                            // rejected pin never leaves a location behind to be saved.
                            selectedLocation = result.toMapMarkerLocation()
                            val dropPinResult = BottomSheetResult(
                                address = result.address?.formatted,
                                country = result.address?.country,
                                showCountry = pinDropType == PinDropType.REFERRAL
                            )
                            _updateBottomResult.value = dropPinResult
                            Logger.d { "result $dropPinResult" }
                            if (zoomLevel != null) {
                                _eventChannel.sendAsync(Event.ZoomImmediately(latLng, zoomLevel))
                            } else {
                                _eventChannel.sendAsync(Event.RecenterCamera(latLng))
                            }

                            analytics.logEvent("Referral PinCode Dropped")
                        }
                    }
                }
        }
    }

    /**
     * Clears the screen and puts the chosen suggestion into the search box, then geocodes it using
     * the suggestion's provider as the source.
     */
    fun autoCompleteSelected(autoCompleteResult: DtoAutoComplete, latLngBounds: LatLngBounds?) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }
        resetScreen()

        ignoreNextFilterUpdate = true
        _eventChannel.sendAsync(Event.SetSearchText(autoCompleteResult.value))

        viewModelScope.launch {
            val geoCodeLocations = searchGeoCode(autoCompleteResult.value, source = autoCompleteResult.provider, bounds = latLngBounds)
            when {
                // Unlike a tap-to-geocode failure, this message suggests picking the spot on the
                // map instead.
                geoCodeLocations.isEmpty() -> {
                    _invalidSelectionText.value = application.getString(R.string.referral_search_no_match)
                    _suggestedActionText.value = application.getString(R.string.referral_no_match_choose_location_on_map)
                    _displayInvalidSelectionLayout.value = true
                }

                // A single match is shown directly. It goes through showLocation's path without a
                // pin, which sets the search text and moves the camera.
                geoCodeLocations.size == 1 -> {
                    showLocation(geoCodeLocations.first().toMapMarkerLocation())
                }

                else -> {
                    // Several matches, up to 6, are handed to the view so the user can choose one;
                    // the choice returns through locationSelected.
                    _eventChannel.sendAsync(Event.ShowLocationResults(geoCodeLocations))
                }
            }
        }
    }

    /**
     * Only copies the suggestion into the search box. Unlike autoCompleteSelected, it does not arm
     * ignoreNextFilterUpdate.
     */
    fun autoCompletePrefillSelected(autoCompleteResult: DtoAutoComplete) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }
        _eventChannel.sendAsync(Event.SetSearchText(autoCompleteResult.value))
    }

    /**
     * Ignored while a programmatic text change is pending. Otherwise it acts only on a real
     * change: showing the keyboard hides the FAB and the bottom sheet, and hiding it brings the
     * FAB back.
     */
    fun notifyOfKeyboardVisibility(visible: Boolean) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }

        if (ignoreNextFilterUpdate) {
            return
        }
        if (_keyboardVisible.value != visible) {
            _keyboardVisible.value = visible
            _myLocationFabVisible.value = !visible
            if (visible) {
                _updateBottomResult.value = null
            }
        }
    }

    /**
     * Reacts only to taps on the current pin. It hides the keyboard, waits 100 ms, recentres, and
     * shows the bottom sheet again.
     */
    fun markerClicked(latLng: LatLng?) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }
        if (latLng != null && latLng == _droppedPinLatLng.value) {
            viewModelScope.launch {
                _keyboardVisible.value = false
                _myLocationFabVisible.value = true
                delay(100)
                _eventChannel.sendAsync(Event.RecenterCamera(latLng))
                // HOUSEHOLD rebuilds the sheet from the pin coordinates. Other types reuse
                // selectedLocation, so no sheet appears if geocoding never accepted the pin.
                if (pinDropType == PinDropType.HOUSEHOLD) {
                    val result = BottomSheetResult(
                        address = MapUtil.formatLatLng(latLng),
                        showCountry = false,
                    )
                    _updateBottomResult.value = result
                } else {
                    // Make sure we were able to locate the dropped pin
                    selectedLocation?.let { selectedLocation ->
                        val result = BottomSheetResult(
                            address = selectedLocation.address,
                            country = selectedLocation.countryName,
                            showCountry = pinDropType == PinDropType.REFERRAL
                        )
                        _updateBottomResult.value = result
                    }
                }
            }
        }
    }

    /**
     * The flag is armed and the screen reset before the empty check, so searching with empty text
     * still clears the screen.
     */
    fun keyboardSearchClicked(text: String, latLngBounds: LatLngBounds?) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }
        ignoreNextFilterUpdate = true
        resetScreen()

        if (text.isEmpty()) {
            return
        }
        // Only one keyboard search runs at a time. Any match count above zero, including exactly
        // one, is shown as a result list, unlike autoCompleteSelected.
        geoCodeSearchJob?.cancel()
        geoCodeSearchJob = viewModelScope.launch {
            val geoCodeLocations = searchGeoCode(text, bounds = latLngBounds)
            if (geoCodeLocations.isNotEmpty()) {
                _eventChannel.sendAsync(Event.ShowLocationResults(geoCodeLocations))
            } else {
                _invalidSelectionText.value = application.getText(R.string.referral_search_no_match)
                _suggestedActionText.value = application.getText(R.string.referral_no_match_choose_location_on_map)
                _displayInvalidSelectionLayout.value = true
            }
        }
    }

    fun invalidSelectionLayoutClicked() {
        _displayInvalidSelectionLayout.value = false
    }

    /**
     * A location picked from a result list replaces the current selection and goes through the
     * restriction checks in showLocation.
     */
    fun locationSelected(location: DtoLocation) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }
        resetScreen()
        showLocation(location.toMapMarkerLocation())
    }

    /**
     * Starts the save flow. It shows progress, sends the selection and then the confirm-and-exit
     * event, and from then on blocks further input through the saving flag.
     */
    fun onUseLocationFabClicked(address: Boolean) {
        if (saving) {
            Logger.d { "Currently saving - action ignored." }
            return
        }

        _showSavingProgressDialog.value = true
        // When address is false, a copy is saved that keeps only the country. The country name
        // fills the last two of DtoAddress's ten positional fields, and every other field is null.
        val fabSelectedLocation = if (address) {
            selectedLocation
        } else {
            // Keep only the country part of the address
            selectedLocation?.copy(
                addressStructured = DtoAddress(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    selectedLocation?.countryName,
                    selectedLocation?.countryName,
                )
            )
        }
        // The selection is sent before SaveConfirmAndExit, so the view receives the data ahead of
        // the exit request. The pin is sent as it is, even if it is null.
        _eventChannel.sendAsync(Event.SaveSelections(
            location = fabSelectedLocation?.toDtoLocation(),
            latLng = _droppedPinLatLng.value
        ))
        saving = true
        _eventChannel.sendAsync(Event.SaveConfirmAndExit)

        // Fallback sent after 3000 ms. This coroutine is not cancelled here, so it fires even when
        // the normal exit already went through.
        viewModelScope.launch {
            delay(SAVE_MAP_TIMEOUT)
            Logger.d { "Save map timeout reached. Saving immediately." }
            _eventChannel.sendAsync(Event.SaveConfirmAndExitImmediately)
        }
    }

    /**
     * Returns the screen to an empty state. Running searches are cancelled so late results cannot
     * refill it. The error texts are kept but their layout is hidden, and ignoreNextFilterUpdate
     * is left unchanged.
     */
    private fun resetScreen() {
        geoCodeSearchJob?.cancel()
        autoCompleteSearchJob?.cancel()

        selectedLocation = null
        _droppedPinLatLng.value = null
        _keyboardVisible.value = false
        _myLocationFabVisible.value = true
        _displayInvalidSelectionLayout.value = false
        _autoCompleteResults.value = emptyList()
        _updateBottomResult.value = null
    }

    /**
     * Shows a geocoded location if its country allows the current pin type. With latLng it
     * restores an existing pin; without it, it shows a fresh selection from its coordinates.
     */
    private fun showLocation(location: MapMarkerLocation, zoomLevel: Float? = null, latLng: LatLng? = null) {
        // Returns without any change or analytics while restrictions are still loading.
        if (restrictedCountries == null) {
            return
        }
        val countryCode = location.countryId
        val restrictedIds = countryCode?.let { restrictedCountries?.get(it) } ?: emptyList()

        if (pinDropType == PinDropType.REFERRAL && restrictedIds.contains(RestrictionType.REFERRALS)) {
            _droppedPinLatLng.value = null
            _invalidSelectionText.value = application.getText(R.string.invalid_referral_country)
            _suggestedActionText.value = null
            _displayInvalidSelectionLayout.value = true
            return
        } else if (pinDropType == PinDropType.ADDRESS && restrictedIds.contains(RestrictionType.MOVE_RECORDS_IN)) {
            _droppedPinLatLng.value = null
            _invalidSelectionText.value = application.getText(R.string.invalid_move_in_country)
            _suggestedActionText.value = null
            _displayInvalidSelectionLayout.value = true
            return
        } else {
            // A location without coordinates is dropped silently, and no analytics event is
            // logged.
            val coordinates = location.coordinates ?: return
            if (latLng != null) {
                // Setting null first means the value changes even when latLng already equals the
                // current pin.
                _droppedPinLatLng.value = null
                _droppedPinLatLng.value = latLng
                if (pinDropType == PinDropType.HOUSEHOLD) {
                    val result = BottomSheetResult(
                        address = MapUtil.formatLatLng(latLng),
                        showCountry = false,
                    )
                    _updateBottomResult.value = result
                } else {
                    val result = BottomSheetResult(
                        address = location.addressStructured?.formatted,
                        country = location.countryName,
                        showCountry = pinDropType == PinDropType.REFERRAL
                    )
                    _updateBottomResult.value = result
                }
                // In the restore path the camera moves only when a zoom is given; there is no
                // recentre or extent animation.
                if (zoomLevel != null) {
                    _eventChannel.sendAsync(Event.ZoomImmediately(latLng, zoomLevel))
                }
            } else {
                // Fresh selection: the location is stored and its formatted address is written
                // into the search box as a single line, with the ignore flag armed first.
                this.selectedLocation = location
                ignoreNextFilterUpdate = true
                _eventChannel.sendAsync(
                    Event.SetSearchText(location.addressStructured?.formatted.toSingleLine() ?: ""))
                coordinates.toLatLng()?.let { latLng ->
                    val extent = location.extent
                    // A given zoom wins over the extent. With neither, the camera does not move.
                    if (zoomLevel != null) {
                        _eventChannel.sendAsync(Event.ZoomImmediately(latLng, zoomLevel))
                    } else if (extent != null) {
                        _eventChannel.sendAsync(Event.AnimateCamera(extent))
                    }
                    // REFERRAL always gets a pin. Other types get one only when pinnable is true;
                    // a false or null value moves the camera but shows no pin and no sheet.
                    if (pinDropType == PinDropType.REFERRAL) {
                        _droppedPinLatLng.value = latLng
                        val result = BottomSheetResult(
                            address = location.addressStructured?.formatted,
                            country = location.countryName,
                            showCountry = pinDropType == PinDropType.REFERRAL
                        )
                        _updateBottomResult.value = result
                    } else if (location.pinnable == true) {
                        _droppedPinLatLng.value = latLng
                        if (pinDropType == PinDropType.HOUSEHOLD) {
                            val result = BottomSheetResult(
                                address = MapUtil.formatLatLng(latLng),
                                showCountry = false,
                            )
                            _updateBottomResult.value = result
                        } else {
                            val result = BottomSheetResult(
                                address = location.addressStructured?.formatted,
                                country = location.countryName,
                                showCountry = pinDropType == PinDropType.REFERRAL
                            )
                            _updateBottomResult.value = result
                        }
                    }
                }
            }
        }
        // Logged once for each location that passes the restriction and coordinate checks,
        // including the restore path.
        analytics.logEvent("Geocode From Address")
    }


    /**
     * Geocodes the text, optionally restricted to a provider source and map bounds, and keeps at
     * most 6 locations.
     */
    private suspend fun searchGeoCode(
        searchValue: String,
        source: String? = null,
        bounds: LatLngBounds?,
    ): List<DtoLocation> =
        coroutineScope {
            mapsRepository.searchGeoCode(searchValue, source, bounds)
                .take(MAX_GEO_CODE_RESULT_COUNT)
        }

    /**
     * Sends one camera event to the user's position, either animated or immediate, and marks the
     * map as centred on the user.
     */
    private fun centerMapOnUserLocation(animate: Boolean) {
        movingToCurrentLocation = true
        mapIsCenteredOnUserLocation = true
        when {
            animate -> {
                _eventChannel.sendAsync(Event.AnimateToCurrentLocation)
            }

            !animate -> {
                _eventChannel.sendAsync(Event.ShowCurrentLocation)
            }
        }
        // Cleared again within the same call, so the guard covers only camera moves started while
        // this method runs.
        movingToCurrentLocation = false
    }

    /**
     * Hides the sheet but keeps the pin and selectedLocation.
     */
    fun bottomSheetCancelled() {
        _updateBottomResult.value = null
    }

    /**
     * A camera move that the user starts clears the centred flag, so onMapConnected will not
     * re-centre after a later recreation.
     */
    fun onCameraMoveStarted() {
        if (!movingToCurrentLocation) {
            mapIsCenteredOnUserLocation = false
        }
    }

    /**
     * Content for the bottom sheet. It is Parcelable so the view can keep it across recreation,
     * and the country is shown only for referrals.
     */
    @Parcelize
    data class BottomSheetResult(
        val address: CharSequence?,
        val country: CharSequence? = null,
        val showCountry: Boolean = false,
    ) : Parcelable

    /**
     * One-shot commands for the view, delivered through eventChannel in the order they are sent.
     */
    sealed class Event {
        object ShowNoNetworkAvailable : Event()
        object ShowMapsServiceInMaintenanceMode : Event()
        object DropPinOnMyLocation : Event()
        object ShowCurrentLocation : Event()
        object AnimateToCurrentLocation : Event()
        class RecenterCamera(val latLng: LatLng) : Event()
        /**
         * Moves the camera to a point at a fixed zoom with no animation, which differs from
         * RecenterCamera's plain recentre.
         */
        class ZoomImmediately(val latLng: LatLng, val zoomLevel: Float) : Event()
        /**
         * Fits the camera to a location's extent, used when no zoom level was given.
         */
        class AnimateCamera(val extent: DtoExtent) : Event()
        class SetSearchText(val value: String) : Event()
        class ShowLocationResults(val locations: List<DtoLocation>) : Event()
        /**
         * Carries the chosen location, possibly trimmed to its country, and the pin position for
         * the view to save before exiting.
         */
        class SaveSelections(val location: DtoLocation?, val latLng: LatLng?) : Event()
        object SaveConfirmAndExit : Event()
        object SaveConfirmAndExitImmediately : Event()
        object Close : Event()
    }

    /**
     * Limits used above: 4 characters before autocomplete runs, 6 results for each search type,
     * and a 3000 ms save fallback.
     */
    companion object {
        private const val MINIMUM_REQUIRED_CHARACTERS = 4
        private const val MAX_AUTOCOMPLETE_RESULT_COUNT = 6
        private const val MAX_GEO_CODE_RESULT_COUNT = 6
        private const val SAVE_MAP_TIMEOUT = 3000L
    }
}
