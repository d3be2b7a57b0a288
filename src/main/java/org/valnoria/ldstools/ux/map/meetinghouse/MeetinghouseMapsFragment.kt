/*
 * Shows a Google map of meetinghouse-type locations, refetches clustered markers from the tools
 * web service for the visible region each time the camera goes idle, and shows a popup for the
 * chosen item. The map arrives asynchronously through setUpMapIfNeeded in both onViewCreated and
 * onStart, and setupMap installs the listeners before the first location-permission check and
 * search. Selection state is shared across all handlers: selectedLocation, selectedLocationId,
 * selectedMarkerId, the reference star pin and the searched pin. Each cluster response wipes the
 * map and rebuilds the markers, then redraws the searched and reference pins. Selection survives
 * recreation through onSaveInstanceState and restoreSaveState, and most network paths first pass
 * isMapsServiceAvailable.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.app.ActivityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.touchlab.kermit.Logger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoCluster
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.ext.getLocation
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.databinding.MeetinghouseMapsFragmentBinding
import org.valnoria.ldstools.model.data.map.MapMarker
import org.valnoria.ldstools.model.webservice.LDSToolsServices
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.map.MapMarkerCluster
import org.valnoria.ldstools.model.webservice.tools.map.MapMarkerLocation
import org.valnoria.ldstools.model.webservice.tools.map.toLatLng
import org.valnoria.ldstools.model.webservice.tools.map.toMapMarkerCluster
import org.valnoria.ldstools.model.webservice.tools.map.toMapMarkerLocation
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapMenuViewUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.meetinghouse.MeetinghouseMapsViewModel
import org.valnoria.ldstools.ux.meetinghouse.result.MapsResultsListRoute
import org.valnoria.ldstools.ux.meetinghouse.result.MapsResultsUtil
import org.valnoria.mobile.delegate.autoCleared
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.util.LdsUiUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.fragment.app.Fragment

/**
 * Acts as its own marker-click, map-click, long-click and search-query listener; setupMap
 * registers the map listeners once the map is ready.
 */
@AndroidEntryPoint(Fragment::class)
class MeetinghouseMapsFragment : Hilt_MeetinghouseMapsFragment(), GoogleMap.OnMarkerClickListener,
    SearchView.OnQueryTextListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener {

    /**
     * Names the action to resume after a location permission check, so the matching launcher knows
     * what to run when the permission result comes back.
     */
    enum class MapActionCode {
        GO_TO_MY_LOCATION,
        FIND_LOCATIONS_IN_WINDOW,
    }

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var ldsToolsServices: LDSToolsServices

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var toolsService: ToolsService

    @Inject
    lateinit var mapUtil: MapUtil

    @Inject
    lateinit var mapMenuViewUtil: MapMenuViewUtil

    @Inject
    lateinit var mapsResultsUtil: MapsResultsUtil

    @Inject
    lateinit var uiUtil: LdsUiUtil

    @Inject
    lateinit var toolsConfig: ToolsConfig

    @Inject
    lateinit var analytics: Analytics

    /**
     * Source of the persisted last layer, map type and camera position, and of the navigation and
     * map-type flows collected in setupViewModelObservers.
     */
    internal val viewModel: MeetinghouseMapsViewModel by viewModels()

    internal lateinit var binding: MeetinghouseMapsFragmentBinding

    /**
     * For ward and stake items this holds the facilityId, not the item id, so onLDSLocationsFound
     * highlights the meetinghouse cluster that contains the facility.
     */
    private var selectedLocationId: String? = null
    private var selectedLocation: MapMarker? = null
    /**
     * Becomes true after any permission flow reaches doActionRequiringPermission; from then on,
     * background FIND_LOCATIONS_IN_WINDOW checks no longer show the rationale dialog.
     */
    private var promptedForPermission = false
    /**
     * Keeps the results-list button in the popup visible after a non-blank search, even when no
     * custom result list is stored.
     */
    private var showSearchResults = false

    /**
     * Wards returned by a ward lookup; while null, showItemPopup hides the "view all wards for
     * location" button in the ward popup.
     */
    private var allAvailableWards: ArrayList<DtoLocation>? = null
    private var selectedLocationCustomResults: ArrayList<DtoLocation>? = null
    /**
     * Kept so the star pin can be redrawn by showReferenceMarker after clearMapAndMarkers wipes
     * every marker.
     */
    private var referenceMarkerPosition: LatLng? = null
    /**
     * Guards onMyLocationChange so automatic centering on the device happens at most once;
     * setupMap sets it when a saved camera position is restored, which skips that centering.
     */
    private var myLocationFound = false
    /**
     * Pixels, converted from DEFAULT_PADDING dp in onViewCreated; used as the margin for every
     * bounds-fitting camera move.
     */
    private var cameraPadding = 0
    private var referenceMarkerId: String? = null
    private var searchedMarkerId: String? = null
    private var selectedMarkerId: String? = null
    /**
     * Rebuilt from scratch on each cluster response, so marker IDs from an earlier response no
     * longer resolve here.
     */
    private var markerLocationExtras = HashMap<String, MapMarker>() // Key is marker ID
    private var searchedMarkerLocation: MapMarker? = null

    private var map: GoogleMap? = null
    /**
     * Assigned in onViewCreated, before setupMap and goToMyLocation read it.
     */
    private var locationServices: FusedLocationProviderClient by autoCleared()
    /**
     * onLayerMenuItemSelected keeps at most one true entry; selectedLayer reads the first true
     * key.
     */
    private val selectedMapItemTypes = mutableMapOf<MapItemType, Boolean>()
    private var showNetworkPrompt = true
    /**
     * Every live Google marker by ID, including the reference and searched pins, so clearMarker
     * can remove a single pin without clearing the map.
     */
    private var markers: MutableMap<String, Marker> = mutableMapOf()
    /**
     * joinToString uses its default ", " separator, giving "LOCATION, WARD, STAKE" for the search
     * call.
     */
    private val searchLayers: String = listOf(
        MapLayer.LOCATION,
        MapLayer.WARD,
        MapLayer.STAKE
    ).joinToString { it.name }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts; the permission map is ignored because
     * doActionRequiringPermission checks the permission again itself.
     */
    private val goToLocationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            doActionRequiringPermission(MapActionCode.GO_TO_MY_LOCATION)
        }

    private val findLocationsPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            doActionRequiringPermission(MapActionCode.FIND_LOCATIONS_IN_WINDOW)
        }

    /**
     * Enabled only while the popup is visible (see the layout listener in onViewCreated), so Back
     * first dismisses the popup and otherwise falls through to normal navigation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closePopupAndClearSelection()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = MeetinghouseMapsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        setupToolbar()
        setupSearch()

        // Runs on every layout pass, which keeps the back callback in step with each place that
        // toggles the popup's visibility.
        binding.mapPopup.mapPopup.viewTreeObserver.addOnGlobalLayoutListener {
            backPressedCallback.isEnabled = binding.mapPopup.mapPopup.isVisible
        }

        setupClickListeners()

        // Must be set before setupMap's coroutine calls getLocation on it.
        locationServices = LocationServices.getFusedLocationProviderClient(requireContext())

        cameraPadding = uiUtil.dpToPx(view.context, DEFAULT_PADDING)

        analytics.logScreen("Maps")

        binding.mapPopup.mapPopup.isGone = true

        // Restored asynchronously, so requests made before it completes use the MEETINGHOUSE
        // default from selectedLayer.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getLastMapLayer()
                ?.also { selectedMapItemTypes[it] = true }
        }

        // Restoring state before requesting the map makes a restored selectedLocation available to
        // the map-ready callback below.
        restoreSaveState(savedInstanceState)

        // Both this callback and onStart's keep the first GoogleMap they receive; this one redraws
        // a restored selection and applies the raw style resource.
        setUpMapIfNeeded { googleMap ->
            if (map == null) {
                map = googleMap
            }

            // At this point selectedLocation can only come from restoreSaveState, so this branch
            // replays a selection after recreation.
            val initialLocation = selectedLocation
            if (initialLocation != null) {
                showInitialLocation(initialLocation)
                showReferenceMarker()
            }

            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(view.context, R.raw.maps_style))
        }

        // Result ignored; called here so the one-time connection or maintenance prompt appears,
        // since showNetworkPrompt starts true.
        isMapsServiceAvailable()

        setupViewModelObservers()
    }

    private fun setupToolbar() {
        binding.toolbarCompose.setContent {
            AppTheme {
                MeetinghouseMapsToolbar(this@MeetinghouseMapsFragment)
            }
        }
    }

    private fun setupSearch() {
        binding.searchCompose.setContent {
            val keyboardController = LocalSoftwareKeyboardController.current
            AppTheme {
                MeetinghouseMapsSearch(this@MeetinghouseMapsFragment, keyboardController)
            }
        }
    }

    /**
     * Submits only on key release but consumes both halves of Enter. Example: Enter down returns
     * true and submits nothing, Enter up submits the query, hides the keyboard and returns true,
     * and any other key returns false.
     */
    internal fun handleEnterKey(
        event: KeyEvent,
        query: String,
        keyboardController: SoftwareKeyboardController?
    ): Boolean {
        return when {
            event.type == KeyEventType.KeyDown && (event.key == Key.Enter || event.key == Key.NumPadEnter) -> {
                true // Consume KeyDown to match KeyUp behavior
            }

            event.type != KeyEventType.KeyUp -> {
                false // Not KeyUp, do not consume
            }

            event.key != Key.Enter && event.key != Key.NumPadEnter -> {
                false // Not Enter key, do not consume
            }

            else -> {
                // Enter key released
                onQueryTextSubmit(query)
                keyboardController?.hide()
                true // Consume event
            }
        }
    }

    private fun setupViewModelObservers() {
        with(LifecycleGroup(viewLifecycleOwner)) {
            // Map-type changes from the view model are applied through updateMapType; navigation
            // actions are run against this fragment's nav controller.
            viewModel.mapTypeFlow.collectWhenStarted { updateMapType(it) }
            viewModel.navigatorFlow.collectWhenStarted { action ->
                action?.navigate(requireContext(), findNavController(), viewModel)
            }
        }
    }

    private fun setupClickListeners() {
        binding.myLocationFab.setOnClickListener { onMyLocationButtonClick() }
        binding.mapPopup.mapViewAllWardsThatMeetHere.setOnClickListener { onViewAllWardsThatMeetHereClick() }
        binding.mapPopup.mapItemIcon.setOnClickListener { onMapItemIconClick() }
        binding.mapPopup.mapItemDetails.setOnClickListener { onItemDetailsNameClick() }
        binding.mapPopup.mapItemNavigate.setOnClickListener { onItemDetailsNavigateClick() }
        binding.mapPopup.mapResultList.setOnClickListener { onItemDetailsResultsClick() }
        binding.mapPopup.mapViewAllWardsForLocation.setOnClickListener { onViewAllWardsForLocationClick() }
    }

    /**
     * Reads the same keys onSaveInstanceState writes; the as? casts turn a missing or mismatched
     * value into null, and markerLocationExtras falls back to an empty map.
     */
    private fun restoreSaveState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        showSearchResults = savedInstanceState.getBoolean(SAVE_SHOW_SEARCH_RESULTS)
        selectedLocationId = savedInstanceState.getString(SAVE_SELECTED_LOCATION_ID)
        selectedMarkerId = savedInstanceState.getString(SAVE_SELECTED_MARKER_ID)
        referenceMarkerPosition = savedInstanceState.getParcelable(SAVE_REFERENCE_MARKER_POSITION)
        referenceMarkerId = savedInstanceState.getString(SAVE_REFERENCE_MARKER_ID)
        searchedMarkerId = savedInstanceState.getString(SAVE_SEARCHED_MARKER_ID)
        promptedForPermission = savedInstanceState.getBoolean(SAVE_PROMPTED_FOR_PERMISSION)
        searchedMarkerLocation =
            savedInstanceState.getParcelable<Parcelable>(SAVE_SEARCHED_POSITION) as MapMarker?
        selectedLocation = savedInstanceState.getParcelable<Parcelable>(SAVE_SELECTED_LOCATION) as MapMarker?
        selectedLocationCustomResults =
            savedInstanceState.getSerializable(SAVE_SELECTED_LOCATION_RESULTS) as? ArrayList<DtoLocation>
        markerLocationExtras =
            savedInstanceState.getSerializable(SAVE_MARKER_LOCATION_EXTRAS) as? HashMap<String, MapMarker>
                ?: HashMap()
        allAvailableWards = savedInstanceState.getSerializable(SAVE_ALL_AVAILABLE_WARDS) as? ArrayList<DtoLocation>
    }

    /**
     * Only selection and marker bookkeeping is saved; camera and layer are persisted separately
     * through the view model in onPause.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVE_SHOW_SEARCH_RESULTS, showSearchResults)
        outState.putString(SAVE_SELECTED_LOCATION_ID, selectedLocationId)
        outState.putString(SAVE_SELECTED_MARKER_ID, selectedMarkerId)
        outState.putParcelable(SAVE_REFERENCE_MARKER_POSITION, referenceMarkerPosition)
        outState.putString(SAVE_REFERENCE_MARKER_ID, referenceMarkerId)
        outState.putString(SAVE_SEARCHED_MARKER_ID, searchedMarkerId)
        outState.putBoolean(SAVE_PROMPTED_FOR_PERMISSION, promptedForPermission)
        outState.putParcelable(SAVE_SELECTED_LOCATION, selectedLocation as Parcelable?)
        outState.putSerializable(SAVE_SELECTED_LOCATION_RESULTS, selectedLocationCustomResults)
        outState.putSerializable(SAVE_MARKER_LOCATION_EXTRAS, markerLocationExtras)
        outState.putParcelable(SAVE_SEARCHED_POSITION, searchedMarkerLocation as Parcelable?)
        outState.putSerializable(SAVE_ALL_AVAILABLE_WARDS, allAvailableWards)
    }

    /**
     * Replays a selection: non-LOCATION items switch layer without clearing the popup and centre
     * on the item, while LOCATION items get a searched pin and the camera fitted to their bounds.
     */
    private fun showInitialLocation(location: MapMarker?) {
        location ?: return
        selectedLocationId = location.id
        selectedLocation = location
        selectedLocationCustomResults = null

        val layer = location.mapItemType
        if (layer != MapItemType.LOCATION) {
            // Show the meetinghouse category, then zoom to the item
            onLayerMenuItemSelected(layer, false)
            // Default zoom 15.5, raised to 17.0 for wards and households, e.g. a WARD item ends at
            // 17.0 centred on its latLng.
            var zoom = 15.5f
            when (layer) {
                MapItemType.WARD -> {
                    // A ward is tracked by its facility so the enclosing meetinghouse cluster is
                    // highlighted.
                    selectedLocationId = location.facilityId
                    selectedLocation = location
                    zoom = 17.0f
                }

                MapItemType.HOUSEHOLD -> zoom = 17.0f
                else -> {}
            }
            showLocation(location.latLng, zoom)
            showItemPopup(location.mapItemType, location.name, location.address ?: "")
        } else {
            addSearchedMarker(location)
            // Passes the screen size explicitly; this newLatLngBounds overload works before the
            // map view has been measured.
            location.latLngBounds?.let { bounds ->
                map?.animateCamera(
                    newLatLngBounds(
                        bounds,
                        resources.displayMetrics.widthPixels,
                        resources.displayMetrics.heightPixels,
                        cameraPadding
                    ))
            }
            showItemPopup(location.mapItemType, location.name, "")
        }
    }

    /**
     * Centres at zoom 15.5 without animation; a null device location is only logged.
     */
    private fun showLocation(location: Location?) {
        if (location != null) {
            showLocation(LatLng(location.latitude, location.longitude), 15.5f)
        } else {
            Logger.e(CrashLogException("Meetinghouses")) { "Location is null" }
        }
    }

    /**
     * A zoom of 0 or less falls back to 15.5 (e.g. 0f becomes 15.5f); bearing is reset to north.
     * Nothing moves while map is still null.
     */
    private fun showLocation(latLng: LatLng?, zoom: Float, animate: Boolean = false) {
        if (latLng == null) {
            Logger.e(CrashLogException("Meetinghouses")) { "LatLng is null" }
            return
        }

        val zoomToUse = if (zoom > 0.0f) zoom else 15.5f

        // Create a CameraPosition object with the desired latitude, longitude, zoom, and bearing
        val cameraPosition = CameraPosition.Builder()
            .target(latLng) // Set the center of the map
            .zoom(zoomToUse) // Set the zoom level
            .bearing(0f) // Set the bearing angle in degrees
            .build() // Build the CameraPosition object

        // Apply the camera position to the map
        if (animate) {
            map?.animateCamera(newCameraPosition(cameraPosition))
        } else {
            map?.moveCamera(newCameraPosition(cameraPosition))
        }
    }

    private fun showLocation(targetLocation: DtoLocation) {
        showLocation(null, targetLocation, null, true)
    }

    /**
     * Selects a web-service location and frames it. Ward and stake selections track facilityId,
     * and custom results go to allAvailableWards for ward-layer items and to
     * selectedLocationCustomResults otherwise. The popup appears only when the layer parses as a
     * MapItemType.
     */
    internal fun showLocation(
        sourcePosition: LatLng?,
        targetLocation: DtoLocation?,
        customResults: List<DtoLocation>?,
        animate: Boolean,
    ) {
        if (!isMapsServiceAvailable()) return

        targetLocation ?: return

        // valueOf throws on unknown names; catching maps any unrecognised layer string to null,
        // which skips the popup below.
        val layerType = targetLocation.layer?.let {
            try {
                MapItemType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        selectedLocationId =
            if (layerType == MapItemType.WARD || layerType == MapItemType.STAKE) {
                targetLocation.facilityId
            } else {
                targetLocation.id
            }
        selectedLocation = targetLocation.toMapMarkerLocation()

        // Parsed against MapLayer, a separate enum from MapItemType, so the two checks can
        // disagree for a given string.
        if (targetLocation.layer?.let { try { MapLayer.valueOf(it) } catch (e: Exception) { null } } == MapLayer.WARD) {
            allAvailableWards = customResults?.let { ArrayList(it) }
        } else {
            selectedLocationCustomResults = customResults?.let { ArrayList(it) }
        }

        if (animate) {
            val points = mutableListOf<LatLng>()
            if (sourcePosition != null) {
                points.add(sourcePosition)
            }
            targetLocation.coordinates?.toLatLng()?.also {
                points.add(it)
            }

            // Example: source and target both present gives bounds covering both with
            // cameraPadding; only the target gives zoom 17 on it; neither leaves the camera
            // unchanged.
            if (points.size > 1) {
                val builder = LatLngBounds.Builder()
                for (point in points) {
                    builder.include(point)
                }
                map?.animateCamera(newLatLngBounds(builder.build(), cameraPadding))
            } else if (points.size == 1) {
                showLocation(points[0], 17.0f, true)
            }
        }

        if (layerType != null) {
            showItemPopup(layerType, targetLocation.name, targetLocation.address?.formatted ?: "")
        }
    }

    /**
     * Switches the single active layer and refetches markers. The early return compares the
     * unresolved layer, so a WARD request while MEETINGHOUSE is active still clears and refetches.
     * LOCATION is ignored.
     */
    private fun onLayerMenuItemSelected(layer: MapItemType, closePopupAndClearSelection: Boolean) {
        if (layer == selectedLayer || layer == MapItemType.LOCATION) {
            return
        }
        if (closePopupAndClearSelection) {
            closePopupAndClearSelection()
        }
        // Wards, stakes and events are drawn on the meetinghouse layer.
        val resolvedLayer = when (layer) {
            MapItemType.WARD,
            MapItemType.STAKE,
            MapItemType.EVENT -> MapItemType.MEETINGHOUSE

            else -> layer
        }
        selectedMapItemTypes.clear()
        selectedMapItemTypes[resolvedLayer] = true
        // Rebuilds the host's options menu so it reflects the new layer.
        activity?.invalidateOptionsMenu()
        findLocationsInWindow()
    }

    /**
     * Runs on every start, so listeners and the permission check are applied again after returning
     * to the screen.
     */
    @SuppressLint("MissingPermission")
    override fun onStart() {
        super.onStart()
        setUpMapIfNeeded { googleMap ->
            if (map == null) {
                map = googleMap
            }
            setupMap()
        }
    }

    /**
     * Persists layer, camera target, zoom and map type; setupMap and getLastMapType read them back
     * on the next start.
     */
    override fun onPause() {
        super.onPause()
        map?.also {
            val position = it.cameraPosition
            viewModel.saveMapLastState(
                selectedLayer,
                position.target,
                position.zoom,
                it.mapType
            )
        }
    }

    /**
     * Does nothing when no SupportMapFragment exists under R.id.map, so the callback never fires
     * in that case.
     */
    private fun setUpMapIfNeeded(callback: OnMapReadyCallback) {
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.also {
            it.getMapAsync(callback)
        }
    }

    @SuppressLint("MissingPermission")
    private fun setupMap() {
        // Permission check comes first; when permission is granted it also enables the my-location
        // layer and runs an initial window search.
        checkForPermissionAndTakeAction(MapActionCode.FIND_LOCATIONS_IN_WINDOW)

        // Suspending view-model reads require a coroutine. The local map shadows the property, and
        // the coroutine stops if the map is not yet set.
        viewLifecycleOwner.lifecycleScope.launch {
            val map = map ?: return@launch
            map.uiSettings.isMyLocationButtonEnabled = false
            map.mapType = viewModel.getLastMapType()
            // Each camera stop triggers a fresh cluster request for the visible region.
            map.setOnCameraIdleListener { findLocationsInWindow() }
            map.setOnMarkerClickListener(this@MeetinghouseMapsFragment)
            map.setOnMapClickListener(this@MeetinghouseMapsFragment)
            map.setOnMapLongClickListener(this@MeetinghouseMapsFragment)

            // A saved camera wins over device location: myLocationFound is set so the location
            // fetch below will not recentre.
            val lastMapState = viewModel.getLastCameraPosition()
            if (lastMapState != null) {
                myLocationFound = true
                map.moveCamera(newCameraPosition(lastMapState))
            }

            // One-shot fetch; onMyLocationChange decides whether it is accurate enough to use.
            context?.let { onMyLocationChange(locationServices.getLocation(it)) }
        }
    }

    /**
     * Full dismissal: hides the popup and drops selection and star pin; the searched pin is left
     * on the map.
     */
    private fun closePopupAndClearSelection() {
        binding.mapPopup.mapPopup.isGone = true
        clearSelection()
        clearReferenceMarker()
    }

    /**
     * Resets selection to an empty custom-result list rather than null; the searched pin and popup
     * are left alone.
     */
    private fun clearSelection() {
        clearSelectedMarker()
        showSearchResults = false
        selectedLocationId = null
        selectedLocation = null
        selectedLocationCustomResults = ArrayList()
    }

    private fun clearSelectedMarker() {
        context ?: return
        if (selectedMarkerId != null) {
            val selectedMarker = markers[selectedMarkerId!!]
            // Restores the unselected icon for the current layer with a count of 0, so a
            // highlighted cluster loses its count badge styling.
            selectedMarker?.setIcon(mapUtil.getMarkerIcon(requireContext(), selectedLayer, false, 0))
        }
        selectedMarkerId = null
        clearReferenceMarker()
        showSearchResults = false
    }

    private fun clearReferenceMarker() {
        clearMarker(referenceMarkerId)
        referenceMarkerId = null
        referenceMarkerPosition = null
    }

    private fun clearSearchedMarker() {
        clearMarker(searchedMarkerId)
        searchedMarkerId = null
        searchedMarkerLocation = null
    }

    /**
     * Removes only the Google marker; the caller is responsible for clearing the stored ID, and
     * the entry stays in markers.
     */
    private fun clearMarker(markerId: String?) {
        markerId ?: return
        val marker = markers[markerId]
        marker?.remove()
    }

    /**
     * Accepts only the first sufficiently accurate fix, e.g. accuracy 35 m (<100) centres and
     * searches for the nearest location, while 250 m is ignored.
     */
    private fun onMyLocationChange(location: Location?) {
        if (location == null) return
        if (!myLocationFound && location.accuracy < MY_LOCATION_ACCURACY) {
            myLocationFound = true
            showLocation(location)
            findNearestLDSLocation(LatLng(location.latitude, location.longitude), selectedLayer, true)
        }
    }

    /**
     * Returns silently until the map has a projection, i.e. before it is laid out.
     */
    private fun findLocationsInWindow() {
        if (!isMapsServiceAvailable()) return
        val visibleRegion = map?.projection?.visibleRegion ?: return
        val bounds = visibleRegion.latLngBounds ?: return
        findLDSMapsLocations(bounds)
    }

    /**
     * Blank ids are skipped. A non-success response has a null body, which onLDSItemDetailsFound
     * treats as "no details" and clears the selection.
     */
    private fun findLocationDetails(toolsId: String?) {
        if (!isMapsServiceAvailable()) return

        if (!toolsId.isNullOrBlank()) {
            toolsService.locationDetailsCall(toolsId)
                .enqueue(object : Callback<DtoLocation> {
                    override fun onResponse(
                        call: Call<DtoLocation>,
                        response: Response<DtoLocation>,
                    ) {
                        onLDSItemDetailsFound(response.body())
                    }

                    override fun onFailure(call: Call<DtoLocation>, t: Throwable) {
                        Logger.e(CrashLogException("Meetinghouses")) { "Failed to get meetinghouse details [${t.message}]" }
                    }
                })
        }
    }

    /**
     * Hides the loading spinner in every case; on null it leaves selectedLocation and
     * selectedLocationId null, so name and navigate taps do nothing.
     */
    internal fun onLDSItemDetailsFound(location: DtoLocation?) {
        binding.mapPopup.mapItemSubTitleProgress.isGone = true
        selectedLocation = location?.toMapMarkerLocation()
        selectedLocationId = location?.id
        selectedLocationCustomResults = null
        if (location != null) {
            binding.mapPopup.mapItemTitle.text =
                mapUtil.formatLocationName(
                    location.layer?.let { try { MapLayer.valueOf(it) } catch (e: Exception) { null } },
                    location.name ?: ""
                )
            binding.mapPopup.mapItemSubTitle.isGone = false
            binding.mapPopup.mapItemSubTitle.text = location.address?.formatted
        }
    }

    /**
     * Requests clusters for the visible bounds, with the "28,28" icon size and the active layer;
     * zoom falls back to 15.5 when the map is missing.
     */
    private fun findLDSMapsLocations(bounds: LatLngBounds) {
        if (!isMapsServiceAvailable()) return

        toolsService.clusterCall(
            mapUtil.buildBoundsQueryParam(bounds),
            MARKER_ICON_SIZE,
            mapUtil.buildLayerQueryParam(getSelectedMapItemTypes()),
            map?.cameraPosition?.zoom ?: 15.5f
        )
            .enqueue(object : Callback<List<DtoCluster>> {
                override fun onResponse(call: Call<List<DtoCluster>>, response: Response<List<DtoCluster>>) {
                    onLDSLocationsFound(response.body())
                }

                override fun onFailure(call: Call<List<DtoCluster>>, t: Throwable) {
                    Logger.e(CrashLogException("Locations")) { "Failed to find map locations [${t.message}]" }
                }
            })
    }

    /**
     * Rebuilds the marker set from a cluster response: it wipes everything, redraws the searched
     * pin, adds one marker per cluster, and finally redraws the star pin. A null body or a
     * detached fragment leaves the map untouched.
     */
    private fun onLDSLocationsFound(locations: List<DtoCluster>?) {
        locations ?: return
        context ?: return
        clearMapAndMarkers()
        addSearchedMarker(searchedMarkerLocation)

        for (location in locations) {
            // Example: with selectedLocationId "A", a cluster whose items include id "A" is drawn
            // highlighted and markerAdded records it as selectedMarkerId.
            val highlight = selectedLocation != null && location.items?.any { it.id == selectedLocationId } == true
            // Every cluster is drawn with the meetinghouse icon and its item count, whatever layer
            // is active.
            markerAdded(
                mapUtil.addMarker(
                    requireContext(),
                    map,
                    location.coordinates?.toLatLng(),
                    MapItemType.MEETINGHOUSE,
                    "",
                    highlight,
                    location.count ?: 0
                ),
                location.toMapMarkerCluster(),
                highlight
            )
        }
        showReferenceMarker()
    }

    /**
     * A null marker, e.g. when the map or coordinates are missing, is skipped; a highlighted
     * marker becomes the selected one.
     */
    private fun markerAdded(marker: Marker?, locationExtras: MapMarker, highlight: Boolean) {
        marker ?: return
        if (highlight) {
            selectedMarkerId = marker.id
        }
        markerLocationExtras[marker.id] = locationExtras
        markers[marker.id] = marker
    }

    /**
     * map.clear removes the star and searched pins too; their stored IDs stay set until the pins
     * are re-added or cleared.
     */
    private fun clearMapAndMarkers() {
        map?.clear()
        markerLocationExtras.clear()
        markers = HashMap()
    }

    /**
     * Empty selection means MEETINGHOUSE; mutableMapOf keeps insertion order, so "first" is the
     * earliest true entry.
     */
    private val selectedLayer: MapItemType
        get() = getSelectedMapItemTypes().firstOrNull() ?: MapItemType.MEETINGHOUSE

    private fun getSelectedMapItemTypes(): List<MapItemType> =
        selectedMapItemTypes.filterValues { it }.keys.toList()

    /**
     * Finds the single nearest location of the layer's MapLayer, defaulting to MEETINGHOUSE when
     * there is no mapping. Uses the fragment's lifecycleScope, not the view's.
     */
    private fun findNearestLDSLocation(
        sourcePosition: LatLng,
        layer: MapItemType?,
        showReferenceMarker: Boolean,
    ) {
        layer ?: return
        if (!isMapsServiceAvailable()) return
        if (layer == MapItemType.MEETINGHOUSE || layer.toMapLayer() == null) {
            analytics.logEvent("Find Nearest Meetinghouse")
        }

        lifecycleScope.launch {
            // runCatching turns network exceptions into onFailure; an HTTP error gives a null
            // body, which only skips showLocation.
            val result = runCatching {
                toolsService.findNearestLocation(
                    mapUtil.buildCoordinatesQueryParam(sourcePosition),
                    layer.toMapLayer() ?: MapLayer.MEETINGHOUSE,
                    1
                ).body()
            }

            result.onSuccess { nearestLocations ->
                nearestLocations?.firstOrNull()?.also {
                    showLocation(sourcePosition, it, nearestLocations, true)
                }
                // Refresh so the newly selected item is highlighted among the clusters.
                findLocationsInWindow()
                if (showReferenceMarker) {
                    addReferenceMarker(sourcePosition)
                }
            }.onFailure {
                Logger.e(it) { "Failed to find nearest meetinghouse." }
            }
        }
    }

    /**
     * Asks the service which ward contains the tapped point; the result is handled in
     * onLDSAssignedWardFound.
     */
    private fun findAssignedWard(sourcePosition: LatLng) {
        if (!isMapsServiceAvailable()) return

        analytics.logEvent("Find Assigned Meetinghouse")

        toolsService.identifyLocationCall(
            mapUtil.buildCoordinatesQueryParam(sourcePosition),
            MapLayer.WARD.name
        )
            .enqueue(object : Callback<List<DtoLocation>> {
                override fun onResponse(call: Call<List<DtoLocation>>, response: Response<List<DtoLocation>>) {
                    onLDSAssignedWardFound(sourcePosition, response.body())
                }

                override fun onFailure(call: Call<List<DtoLocation>>, t: Throwable) {
                    Logger.e(t) { "Failed to find assigned ward." }
                }
            })
    }

    /**
     * An empty list or detached fragment does nothing, and a nameless first ward shows a toast.
     * Otherwise the first ward is selected without camera animation, and the whole list is stored
     * as its available wards.
     */
    private fun onLDSAssignedWardFound(sourcePosition: LatLng, assignedWards: List<DtoLocation>?) {
        assignedWards ?: return
        val assignedWard = assignedWards.firstOrNull() ?: return
        val context = context ?: return
        if (assignedWard.name.isNullOrBlank()) {
            Toast.makeText(context, R.string.maps_no_assigned_ward, Toast.LENGTH_SHORT).show()
            return
        }
        showLocation(sourcePosition, assignedWard, assignedWards, false)
        findLocationsInWindow()
        addReferenceMarker(sourcePosition)
    }

    @SuppressLint("MissingPermission")
    private fun onMyLocationButtonClick() {
        checkForPermissionAndTakeAction(MapActionCode.GO_TO_MY_LOCATION)
    }

    /**
     * Only the meetinghouse and temple layers search for the nearest location; a null fix shows an
     * error dialog instead.
     */
    @SuppressLint("MissingPermission")
    private fun goToMyLocation() {
        if (!hasLocationPermission()) {
            return
        }
        clearSelection()
        lifecycleScope.launch {
            val context = context ?: return@launch
            locationServices.getLocation(context)?.apply {
                if (selectedLayer == MapItemType.MEETINGHOUSE || selectedLayer == MapItemType.TEMPLE) {
                    findNearestLDSLocation(LatLng(latitude, longitude), selectedLayer, false)
                }
            } ?: run {
                // Alert the user that we can't find their location
                MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.maps_error_no_location)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * Returning true consumes the click; returning false lets the map do its default centring and
     * info window. Example: the already-selected marker returns true; the searched pin reopens its
     * popup at the current zoom; a marker with no extras, such as the star pin, returns false.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val markerId = marker.id
        if (selectedMarkerId != null && markerId == selectedMarkerId) {
            return true // Marker is already selected
        }

        // Clearing first means the marker-id comparisons below see an empty selection.
        clearSelection()

        var locationExtras = markerLocationExtras[markerId]
        if (markerLocationExtras.containsKey(markerId)) {
            locationExtras = markerLocationExtras[markerId]
        }

        if (locationExtras == null) {
            val searchedLocation = searchedMarkerLocation
            if (searchedMarkerId != null && searchedMarkerId == markerId && searchedLocation != null) {
                onLocationResult(searchedLocation, false)
                return true
            }
        }

        if (locationExtras == null || (locationExtras.id != null && locationExtras.id == selectedLocationId)) {
            return false
        }

        // A cluster that zooms the map consumes the click; anything else falls through to the default behavior
        return checkForSearchedLocation(locationExtras, marker)
    }

    /**
     * Clusters with more than one item below zoom 20 are zoomed into instead of selected, e.g.
     * count 5 at zoom 12 fits its bounds and consumes the click. A single-item cluster or a plain
     * location is selected and falls through to the default behaviour.
     */
    private fun checkForSearchedLocation(
        mapMarker: MapMarker,
        marker: Marker
    ): Boolean {
        val map = map ?: return false
        if (mapMarker is MapMarkerCluster && (mapMarker.count ?: 0) > 1 && map.cameraPosition.zoom < MAX_CLUSTER_ZOOM) {
            binding.mapPopup.mapPopup.isGone = true
            mapMarker.latLngBounds
                ?.also { map.animateCamera(newLatLngBounds(it, cameraPadding)) }
            return true
        }

        if (mapMarker is MapMarkerCluster) {
            mapMarker.items?.firstOrNull()
                ?.also { checkItemType(marker, it.toMapMarkerLocation()) }
        } else if (mapMarker is MapMarkerLocation) {
            checkItemType(marker, mapMarker)
        }

        return false
    }

    /**
     * Highlights the tapped marker and drops the searched pin. Meetinghouses and temples then
     * fetch details for their address; other types show the popup straight away.
     */
    private fun checkItemType(marker: Marker, location: MapMarkerLocation) {
        val context = context ?: return
        selectedLocationCustomResults = ArrayList()
        selectedLocationId = location.id
        val locationType = location.mapItemType
        val markerIcon = mapUtil.getMarkerIcon(context, locationType, true, 0)
        if (markerIcon != null) {
            marker.setIcon(markerIcon)
        }
        selectedMarkerId = marker.id
        clearSearchedMarker()
        when (locationType) {
            MapItemType.MEETINGHOUSE ->
                onMeetingHouseOrTemple(locationType, location.name, location)

            MapItemType.TEMPLE ->
                onMeetingHouseOrTemple(locationType, location.name, location)

            else -> {
                selectedLocation = location
                showItemPopup(locationType, location.name, location.address ?: "")
            }
        }
    }

    /**
     * selectedLocation stays null until the details arrive; the forced prompt re-warns when
     * offline, and the spinner blocks name taps meanwhile.
     */
    private fun onMeetingHouseOrTemple(type: MapItemType, title: CharSequence?, location: MapMarkerLocation) {
        selectedLocation = null
        showItemPopup(type, title, "")
        // Go get the details to pull the address
        if (isMapsServiceAvailable(true)) {
            binding.mapPopup.mapItemSubTitleProgress.isGone = false
            findLocationDetails(location.id)
        }
    }

    /**
     * Ward popups show the ward-information section and hide the result list; the all-wards button
     * needs allAvailableWards. Stakes only change the icon, so other buttons keep their previous
     * state. All other types show the result list when custom results exist or a search is active.
     */
    internal fun showItemPopup(type: MapItemType, title: CharSequence?, subTitle: CharSequence?) {
        binding.mapPopup.mapPopup.isGone = false
        binding.mapPopup.mapItemNavigate.isGone = false
        binding.mapPopup.mapItemIcon.isGone = false
        when (type) {
            MapItemType.WARD -> {
                binding.mapPopup.mapResultList.isGone = true
                binding.mapPopup.mapViewAllWardInformation.isGone = false
                binding.mapPopup.mapViewAllWardsForLocation.isGone = allAvailableWards == null
                binding.mapPopup.mapIconImage.setImageResource(type.getUnselectedResId())
            }

            MapItemType.STAKE -> binding.mapPopup.mapIconImage.setImageResource(type.getUnselectedResId())
            else -> {
                binding.mapPopup.mapResultList.isGone =
                    selectedLocationCustomResults.isNullOrEmpty() && !showSearchResults
                binding.mapPopup.mapViewAllWardInformation.isGone = true
                binding.mapPopup.mapIconImage.setImageResource(type.getSelectedResId())
            }
        }

        binding.mapPopup.mapItemTitle.text = mapUtil.formatLocationName(type, title ?: "")
        binding.mapPopup.mapItemSubTitle.isGone = false
        binding.mapPopup.mapItemSubTitle.text = subTitle
    }

    /**
     * Loads the facility that hosts the selected item and opens its details screen; a null body
     * passes null to the view model.
     */
    private fun onViewAllWardsThatMeetHereClick() {
        val facilityId = selectedLocation?.facilityId ?: return

        toolsService.locationDetailsCall(facilityId)
            .enqueue(object : Callback<DtoLocation> {
                override fun onResponse(call: Call<DtoLocation>, response: Response<DtoLocation>) {
                    viewModel.showMapsLocationDetails(response.body()?.toMapMarkerLocation())
                }

                override fun onFailure(
                    call: Call<DtoLocation>,
                    t: Throwable
                ) {
                    Logger.e(t) { "Failed to get meetinghouse details" }
                }
            })
    }

    private fun onMapItemIconClick() {
        onItemDetailsNameClick()
    }

    /**
     * Ignored while details are still loading. Otherwise it falls back to the markerLocationExtras
     * entry under selectedLocationId when selectedLocation is not a location marker.
     */
    private fun onItemDetailsNameClick() {
        if (!isMapsServiceAvailable()) return
        if (binding.mapPopup.mapItemSubTitleProgress.isVisible) return

        ((selectedLocation as? MapMarkerLocation)
            ?: selectedLocationId?.let { markerLocationExtras[it] as? MapMarkerLocation })?.also {
            viewModel.showMapsLocationDetails(it)
        }
    }

    private fun onItemDetailsNavigateClick() {
        if (!isMapsServiceAvailable()) return

        selectedLocation?.also { location ->
            externalIntents.navigateAddress(context, location.latLng, location.mapItemType)
        }
    }

    /**
     * Opens the stored custom results if there are any; otherwise it opens a search of the current
     * query limited to the visible region.
     */
    private fun onItemDetailsResultsClick() {
        if (!isMapsServiceAvailable()) return

        val map = map ?: return

        val customResults = selectedLocationCustomResults
        if (!customResults.isNullOrEmpty()) {
            val title = getString(R.string.maps_results_list)
            val results = mapsResultsUtil.setResults(customResults)
            findNavController().navigate(MapsResultsListRoute.createRoute(results, title))
        } else {
            val searchText = viewModel.searchTextFlow.value
            val results = mapsResultsUtil.setResults(searchText, map.projection.visibleRegion.latLngBounds)
            val title = getString(R.string.maps_results_for, searchText)
            findNavController().navigate(MapsResultsListRoute.createRoute(results, title))
        }
    }

    /**
     * Reuses the cached ward list; otherwise identifies wards at the selected location. A null
     * body leaves the cache unchanged and opens nothing.
     */
    private fun onViewAllWardsForLocationClick() {
        if (!isMapsServiceAvailable()) return

        if (!allAvailableWards.isNullOrEmpty()) {
            showAllAvailableWards()
            return
        }

        val latLng = selectedLocation?.latLng ?: return

        toolsService.identifyLocationCall(
            mapUtil.buildCoordinatesQueryParam(latLng),
            MapLayer.WARD.name
        )
            .enqueue(object : Callback<List<DtoLocation>> {
                override fun onResponse(call: Call<List<DtoLocation>>, response: Response<List<DtoLocation>>) {
                    allAvailableWards = response.body()?.let { ArrayList(it) } ?: return
                    showAllAvailableWards()
                }

                override fun onFailure(call: Call<List<DtoLocation>>, t: Throwable) {
                    Logger.e(t) { "Failed to find assigned wards." }
                }
            })
    }

    private fun showAllAvailableWards() {
        allAvailableWards?.also {
            val results = mapsResultsUtil.setResults(it)
            val title = getString(R.string.maps_results_list)
            findNavController().navigate(MapsResultsListRoute.createRoute(results, title))
        }
    }

    /**
     * Returning false leaves query changes to the SearchView's default handling; only submission
     * searches.
     */
    override fun onQueryTextChange(s: String): Boolean = false

    /**
     * Returns false without searching when offline, in maintenance, or before the map exists.
     * Otherwise it searches the visible bounds across searchLayers and hides the keyboard when the
     * response arrives.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if (!isMapsServiceAvailable(true)) return false
        val map = map ?: return false

        analytics.logEvent("Search Maps")

        // A blank query turns search mode off, so the popup will not offer the results list for
        // it.
        showSearchResults = query.isNotBlank()
        val bounds = map.projection.visibleRegion.latLngBounds
        toolsService.searchMapsCall(
            query,
            mapUtil.buildBoundsQueryParam(bounds),
            searchLayers
        )
            .enqueue(object : Callback<List<DtoLocation>> {
                override fun onResponse(
                    call: Call<List<DtoLocation>>,
                    response: Response<List<DtoLocation>>,
                ) {
                    activity?.currentFocus?.also { focusedView ->
                        context?.getSystemService(InputMethodManager::class.java)
                            ?.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                    onLDSMapSearchResults(response.body())
                }

                override fun onFailure(call: Call<List<DtoLocation>>, t: Throwable) {
                    Logger.e(t) { "Failed to get search results" }
                }
            })

        return true
    }

    /**
     * Uses only the first result. Switching to its layer closes the popup and clears selection, so
     * showLocation afterwards sets the selection again from the result.
     */
    private fun onLDSMapSearchResults(results: List<DtoLocation>?) {
        binding.mapPopup.mapPopup.isGone = true

        if (results != null && results.isNotEmpty() && results[0] != null) {
            val location = results[0]
            selectedLocation = location.toMapMarkerLocation()
            selectedLocationId = location.id
            selectedLocationCustomResults = null
            val resultType = location.layer?.let { try { MapItemType.valueOf(it) } catch (e: Exception) { null } }
            if (resultType != null) {
                onLayerMenuItemSelected(resultType, true)
            }
            when (resultType) {
                // As in showLocation, wards and stakes are tracked by facility; the results list
                // stays available in both branches.
                MapItemType.WARD, MapItemType.STAKE -> {
                    selectedLocationId = location.facilityId
                    showLocation(location)
                    binding.mapPopup.mapResultList.isGone = false
                }

                MapItemType.MEETINGHOUSE, MapItemType.TEMPLE -> {
                    selectedLocationId = location.id
                    showLocation(location)
                    binding.mapPopup.mapResultList.isGone = false
                }

                // Free-form places get the searched pin rather than a layer switch.
                MapItemType.LOCATION -> onLocationResult(location.toMapMarkerLocation())
                else -> {}
            }
        }
    }

    /**
     * With defaultPosition and bounds, the camera fits the bounds; otherwise it centres at the
     * current zoom, which is how a re-tapped searched pin avoids jumping. The popup shows only a
     * title and the results button.
     */
    private fun onLocationResult(mapMarker: MapMarker, defaultPosition: Boolean = true) {
        val locationBounds = mapMarker.latLngBounds
        val latLng = mapMarker.latLng
        val title = mapMarker.name
        if (defaultPosition && locationBounds != null) {
            map?.animateCamera(newLatLngBounds(locationBounds, cameraPadding))
        } else if (latLng != null) {
            val currentZoom = map?.cameraPosition?.zoom ?: 15.5f
            showLocation(latLng, currentZoom, true)
        }

        clearReferenceMarker()
        addSearchedMarker(mapMarker)
        binding.mapPopup.mapPopup.isGone = false
        binding.mapPopup.mapItemNavigate.isGone = true
        binding.mapPopup.mapItemIcon.isGone = true
        binding.mapPopup.mapResultList.isGone = false
        binding.mapPopup.mapViewAllWardInformation.isGone = true
        binding.mapPopup.mapItemTitle.text = title
        binding.mapPopup.mapItemSubTitle.isGone = true
    }

    /**
     * Skips the setter when the type already matches, which avoids a redundant map update.
     */
    internal fun updateMapType(mapType: Int) {
        if (map?.mapType != mapType) {
            map?.mapType = mapType
        }
    }

    /**
     * No-op when no star pin position is stored.
     */
    private fun showReferenceMarker() {
        referenceMarkerPosition?.also {
            addReferenceMarker(it)
        }
    }

    /**
     * Removes any earlier star pin first, so at most one is tracked; the position is stored only
     * if the map accepted the marker.
     */
    internal fun addReferenceMarker(position: LatLng) {
        val context = context ?: return
        clearReferenceMarker()

        val markerPosition = LatLng(position.latitude, position.longitude)
        val markerOptions = MarkerOptions().position(markerPosition)
        val drawable = MapUtil.getBitmapFromVectorDrawable(context, R.drawable.ic_action_starpin)
        val icon = fromBitmap(drawable)
        markerOptions.icon(icon)

        val marker = map?.addMarker(markerOptions)
        if (marker != null) {
            referenceMarkerId = marker.id
            referenceMarkerPosition = position
            markers[marker.id] = marker
        }
    }

    /**
     * Always clears the previous searched pin, so a null marker or one without coordinates just
     * removes it.
     */
    private fun addSearchedMarker(mapMarker: MapMarker?) {
        clearSearchedMarker()
        val latLng = mapMarker?.latLng ?: return

        val markerOptions = MarkerOptions().position(latLng)
        val marker = map?.addMarker(markerOptions)
        if (marker != null) {
            searchedMarkerId = marker.id
            searchedMarkerLocation = mapMarker
            markers[marker.id] = marker
        }
    }

    /**
     * A tap with a star or searched pin present only clears them. Otherwise meetinghouse mode
     * looks up the ward containing the point, temple mode finds the nearest temple, and other
     * layers ignore taps.
     */
    override fun onMapClick(latLng: LatLng) {
        if (referenceMarkerId != null || searchedMarkerId != null) {
            clearSearchedMarker()
            closePopupAndClearSelection()
            findLocationsInWindow()
            return
        }
        if (!isMapsServiceAvailable()) return

        if (selectedLayer == MapItemType.MEETINGHOUSE) {
            // If on the Meetinghouses tab, find the assigned meetinghouse, otherwise find nearest
            findAssignedWard(latLng)
        } else if (selectedLayer == MapItemType.TEMPLE) {
            findNearestLDSLocation(latLng, MapItemType.TEMPLE, true)
        }
    }

    /**
     * Unlike a tap, a long press clears existing pins and still searches, always for the nearest
     * meetinghouse or temple.
     */
    override fun onMapLongClick(latLng: LatLng) {
        if (referenceMarkerId != null || searchedMarkerId != null) {
            clearSearchedMarker()
            closePopupAndClearSelection()
            findLocationsInWindow()
        }
        if (!isMapsServiceAvailable()) return

        if (selectedLayer == MapItemType.MEETINGHOUSE) {
            findNearestLDSLocation(latLng, MapItemType.MEETINGHOUSE, true)
        } else if (selectedLayer == MapItemType.TEMPLE) {
            findNearestLDSLocation(latLng, MapItemType.TEMPLE, true)
        }
    }

    /**
     * runBlocking waits on the calling thread for the maintenance flag. The prompt appears at most
     * once unless forced. Example: connected but in maintenance shows a dialog once and returns
     * false; a detached fragment returns false without prompting.
     */
    private fun isMapsServiceAvailable(forceShowNetworkPrompt: Boolean = false): Boolean {
        val serviceAvailable = networkUtil.isConnected() && ldsToolsServices.isServiceAvailable()
        val isInMaintenance = runBlocking {
            toolsConfig.isInMaintenance()
        }

        val context = context ?: return false
        if (showNetworkPrompt || forceShowNetworkPrompt) {
            showNetworkPrompt = false
            if (!serviceAvailable) {
                // Show the user that the server is not available
                Toast.makeText(context, R.string.error_no_connection, Toast.LENGTH_SHORT).show()
            } else if (isInMaintenance) {
                MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.error_maps_maintenance)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }

        return serviceAvailable && !isInMaintenance
    }

    /**
     * With permission, it enables the blue-dot layer and acts at once. Without it,
     * GO_TO_MY_LOCATION always asks, while FIND_LOCATIONS_IN_WINDOW asks only until the first
     * prompt completes and afterwards just disables the layer.
     */
    @SuppressLint("MissingPermission")
    private fun checkForPermissionAndTakeAction(mapActionCode: MapActionCode) {
        if (hasLocationPermission()) {
            map?.isMyLocationEnabled = true

            doActionRequiringPermission(mapActionCode)
            return
        }

        if (!promptedForPermission || mapActionCode != MapActionCode.FIND_LOCATIONS_IN_WINDOW) {
            askForPermissionAndTakeAction(mapActionCode)
        } else {
            map?.isMyLocationEnabled = false
        }
    }

    /**
     * The system request is launched only from the rationale dialog's OK button; dismissing the
     * dialog leaves promptedForPermission false.
     */
    private fun askForPermissionAndTakeAction(mapActionCode: MapActionCode) {
        context ?: return
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.nav_maps)
            .setMessage(R.string.maps_permission_request_rationale)
            .setPositiveButton(R.string.ok) { _, _ ->
                when (mapActionCode) {
                    MapActionCode.GO_TO_MY_LOCATION -> goToLocationPermissionLauncher.launch(
                        arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                    )

                    MapActionCode.FIND_LOCATIONS_IN_WINDOW -> findLocationsPermissionLauncher.launch(
                        arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                    )
                }
            }
            .show()
    }

    /**
     * Runs after every permission result, granted or not, so the background check stops prompting;
     * the action itself runs only when permission is held.
     */
    @SuppressLint("MissingPermission")
    private fun doActionRequiringPermission(mapActionCode: MapActionCode) {
        promptedForPermission = true
        map?.isMyLocationEnabled = hasLocationPermission()
        if (!hasLocationPermission()) return
        when (mapActionCode) {
            MapActionCode.GO_TO_MY_LOCATION -> goToMyLocation()
            MapActionCode.FIND_LOCATIONS_IN_WINDOW -> findLocationsInWindow()
        }
    }

    /**
     * Either precise or approximate location is enough for the map features here.
     */
    private fun hasLocationPermission(): Boolean {
        context ?: return false
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) ||
                PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION)
    }

    companion object {

        /**
         * In dp; converted to pixels for cameraPadding.
         */
        const val DEFAULT_PADDING = 100
        /**
         * Upper limit, in metres, on Location.accuracy for the first automatic centring.
         */
        private const val MY_LOCATION_ACCURACY = 100
        /**
         * Clusters at this zoom or above are selected rather than expanded.
         */
        private const val MAX_CLUSTER_ZOOM = 20.0f
        /**
         * Sent verbatim as the width,height icon-size parameter of the cluster request.
         */
        private const val MARKER_ICON_SIZE = "28,28"

        private const val SAVE_SHOW_SEARCH_RESULTS = "SAVE_SHOW_SEARCH_RESULTS"
        private const val SAVE_SELECTED_LOCATION_ID = "SAVE_SELECTED_LOCATION_ID"
        private const val SAVE_REFERENCE_MARKER_POSITION = "SAVE_REFERENCE_MARKER_POSITION"
        private const val SAVE_REFERENCE_MARKER_ID = "SAVE_REFERENCE_MARKER_ID"
        private const val SAVE_SEARCHED_MARKER_ID = "SAVE_SEARCHED_MARKER_ID"
        private const val SAVE_SELECTED_MARKER_ID = "SAVE_SELECTED_MARKER_ID"
        private const val SAVE_PROMPTED_FOR_PERMISSION = "SAVE_PROMPTED_FOR_PERMISSION"
        /**
         * Several keys differ from their constant names; they only need to stay unique within the
         * bundle and unchanged between save and restore.
         */
        private const val SAVE_SELECTED_LOCATION = "SELECTED_LOCATION"
        private const val SAVE_SELECTED_LOCATION_RESULTS = "SELECTED_LOCATION_RESULTS"
        private const val SAVE_MARKER_LOCATION_EXTRAS = "MARKER_LOCATION_EXTRAS"
        private const val SAVE_SEARCHED_POSITION = "SEARCHED_MARKER_POSITION"
        private const val SAVE_ALL_AVAILABLE_WARDS = "ALL_AVAILABLE_WARDS"
    }
}
