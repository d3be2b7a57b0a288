/*
 * Lets the user pick a location by dropping a pin on a Google map. The pin can come from a map
 * tap, from geocode autocomplete search, or from the device's last known location, and the choice
 * goes back to the caller as a result intent. DropPinOnMapViewModel owns the selection state; the
 * activity forwards map taps, search text, focus changes and button clicks to it and draws what it
 * emits through flows and a one-shot event channel. Intent arguments go to the view model in
 * onCreate, saved state is layered on top, and the map is attached each time the activity starts.
 * Saving stores result arguments first and then finishes with RESULT_OK, either at once or after
 * animating to the pin and waiting for the map to load.
 */
package org.valnoria.ldstools.ux.map.droppin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.touchlab.kermit.Logger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.dto.DtoAutoComplete
import org.valroro.membertools.shared.sync.dto.DtoExtent
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil
import org.valnoria.ldstools.core.common.ext.bundleBoolean
import org.valnoria.ldstools.core.common.ext.bundleFloat
import org.valnoria.ldstools.core.common.ext.getLocation
import org.valnoria.ldstools.databinding.DropPinOnMapActivityBinding
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.model.webservice.tools.map.MapMarkerLocation
import org.valnoria.ldstools.model.webservice.tools.map.toLatLngBounds
import org.valnoria.ldstools.ui.adapter.GeoCodeAutoCompleteAdapter
import org.valnoria.ldstools.ui.adapter.GeoCodeResultsAdapter
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapMenuViewUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapViewModel.BottomSheetResult
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsUiUtil
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@AndroidEntryPoint(CommonCloseActivity::class)
class DropPinOnMapActivity : Hilt_DropPinOnMapActivity() {

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var app: Application

    @Inject
    lateinit var uiUtil: LdsUiUtil

    @Inject
    lateinit var mapMenuViewUtil: MapMenuViewUtil

    private lateinit var binding: DropPinOnMapActivityBinding
    private lateinit var locationServices: FusedLocationProviderClient

    internal val viewModel: DropPinOnMapViewModel by viewModels()

    /**
     * Stays null until a SaveSelections event arrives; finishAlready sends whatever it holds at
     * that moment.
     */
    private var resultArgs: DropPinOnMapActivityArgs? = null
    /**
     * Parsed again from the intent extras on every read, and throws IllegalArgumentException when
     * the intent carries no extras at all.
     */
    internal val args
        get() = intent.extras?.let {
            DropPinOnMapActivityArgs.fromBundle(it)
        } ?: throw IllegalArgumentException("Missing arguments")
    /**
     * Converted from dp to pixels once, on first use, because the lazy delegate caches the value.
     */
    private val cameraPadding by lazy { uiUtil.dpToPx(this, DEFAULT_CAMERA_PADDING_DP) }
    private var promptedForPermission = false

    /**
     * Null until getMapAsync delivers the map in onStart, so every map call in this class is
     * null-safe and does nothing before then.
     */
    private var map: GoogleMap? = null

    /**
     * The single marker for the current selection; dropPin removes the previous one before
     * tracking a new one, so at most one pin is shown.
     */
    private var droppedPin: Marker? = null

    /**
     * Built once from the vector drawable on first use and reused for every pin.
     */
    private val pinBitmapDescriptor: BitmapDescriptor by lazy {
        BitmapDescriptorFactory.fromBitmap(
            MapUtil.getBitmapFromVectorDrawable(this, R.drawable.ic_map_pin_selected),
        )
    }

    private var autoCompleteAdapter: GeoCodeAutoCompleteAdapter? = null
    private var geoCodeResultsAdapter: GeoCodeResultsAdapter? = null

    /**
     * Used only by saveUserConfirmationAndExit. When the camera animation to the pin finishes, the
     * activity waits for the map's loaded callback before finishing. If the animation is
     * cancelled, the saving overlay is hidden and gestures are re-enabled so the user can keep
     * working.
     */
    private val saveAfterMapLoadsCallback = object : GoogleMap.CancelableCallback {
        override fun onFinish() {
            map?.setOnMapLoadedCallback {
                finishAlready()
            }
        }

        override fun onCancel() {
            binding.savingLocationLayout.visibility = View.GONE
            map?.uiSettings?.setAllGesturesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DropPinOnMapActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        locationServices = LocationServices.getFusedLocationProviderClient(this)
        setupToolbar()
        // Intent arguments go to the view model before restoreState runs below, so values from a
        // saved instance state are applied afterwards and can override the launch arguments.
        viewModel.setArguments(
            args.type,
            args.selectedLocation,
            args.selectedLatLng,
            args.zoomLevel,
            args.searchValue,
            args.showBottomSheetOnStart,
        )
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }
        setupPage()
        setupViewModelObservers()
    }

    private fun setupToolbar() {
        binding.toolbarCompose.setContent {
            AppTheme {
                SetupToolbarContent(this@DropPinOnMapActivity).Content()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // getMapAsync runs on every start. The map reference is kept from the first delivery,
        // while setupMap and onMapConnected run again each time, re-registering the listeners and
        // style.
        initializeMapAndApi { googleMap ->
            if (map == null)
                map = googleMap
            setupMap()
            viewModel.onMapConnected()
        }
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so the keyboard check runs only while resumed and the
        // listener is never registered twice across resume cycles.
        binding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        binding.coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        saveState(bundle)
    }

    /**
     * Each view model stream feeds exactly one render method; the view model decides the state and
     * this activity only draws it.
     */
    private fun setupViewModelObservers() = LifecycleGroup(this).apply {
        with(viewModel) {
            eventChannel.receiveWhenStarted { handleEvent(it) }
            droppedPinLatLng.collectWhenStarted { dropPin(it) }
            updateBottomResult.collectWhenStarted { showBottomResult(it) }
            autoCompleteResults.collectWhenStarted { updateAutoCompleteResults(it) }
            mapTypeFlow.collectWhenStarted { updateMapType(it.googleValue) }
            keyboardVisible.collectWhenStarted { setKeyboardVisible(it) }
            myLocationFabVisible.collectWhenStarted { showMyLocationFab(it) }
            displayInvalidSelectionLayout.collectWhenStarted { displayInvalidSelectionLayout(it) }
            showSavingProgressDialog.collectWhenStarted { showSavingProgressDialog(it) }
            invalidSelectionText.collectWhenStarted { updateInvalidSelectionText(it) }
            suggestedActionText.collectWhenStarted { updateSuggestedActionText(it) }
        }
    }

    /**
     * Turns one-shot view model events into UI actions. Location events go through the permission
     * flow, and the two save-and-exit events differ only in whether the camera first animates to
     * the pin.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowLocationResults -> showLocationResult(event.locations)
            Event.ShowNoNetworkAvailable -> showNoNetworkAvailableMessage()
            Event.ShowMapsServiceInMaintenanceMode -> showMapsServiceInMaintenanceMode()
            is Event.SetSearchText -> setSearchText(event.value)
            is Event.AnimateCamera -> animateCamera(event.extent)
            Event.ShowCurrentLocation -> showUserCurrentLocation()
            is Event.SaveSelections -> saveUserSelections(event.location, event.latLng)
            Event.DropPinOnMyLocation -> askThenDropPinOnMyLastLocation()
            Event.AnimateToCurrentLocation -> animateToUserCurrentLocation()
            is Event.RecenterCamera -> recenterCamera(event.latLng)
            Event.Close -> close()
            is Event.ZoomImmediately -> zoomImmediately(event.latLng, event.zoomLevel)
            Event.SaveConfirmAndExit -> saveUserConfirmationAndExit()
            Event.SaveConfirmAndExitImmediately -> saveUserConfirmationAndExitImmediately()
        }
    }

    /**
     * Each non-null value replaces the tracked marker with a new one; a null value only removes
     * the tracked marker.
     */
    private fun dropPin(latLng: LatLng?) {
        if (latLng == null) {
            droppedPin?.remove()
            droppedPin = null
        } else {
            val pinMarker = MarkerOptions().position(latLng).icon(pinBitmapDescriptor)
            droppedPin?.remove()
            // If the map isn't ready yet, addMarker is never called and droppedPin ends up null
            // even though a position was given.
            droppedPin = map?.addMarker(pinMarker)
        }
    }

    /**
     * Any sheet already showing under the same tag is dismissed first, so at most one is open; a
     * null result, or one without a location, just leaves the sheet closed.
     */
    private fun showBottomResult(bottomSheetResult: BottomSheetResult?) {
        val oldBottomSheet =
            supportFragmentManager.findFragmentByTag("LocationBottomSheet") as? LocationBottomSheetDialogFragment
        oldBottomSheet?.dismiss()

        if (bottomSheetResult != null && bottomSheetResult.hasLocation()) {
            LocationBottomSheetDialogFragment.newInstance(
                bottomSheetResult.address,
                bottomSheetResult.country,
                bottomSheetResult.showCountry,
            )
                .show(supportFragmentManager, "LocationBottomSheet")
        }
    }

    /**
     * Example: with a root height of 2000 px and rect.bottom at 1200 px, the keypad height is 800,
     * above the 300 px threshold, so the keyboard counts as visible; with rect.bottom at 1900, the
     * 100 px gap is treated as not visible.
     */
    private val layoutKeyboardVisibilityListener: () -> Unit = {
        val rect = Rect()
        binding.coordinatorLayout.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.coordinatorLayout.rootView.height

        // rect.bottom is the position above the soft keypad or device buttons.
        // If the keyboard is visible, rect.bottom is smaller than the screen height.
        val keypadHeight = screenHeight - rect.bottom
        val visible = keypadHeight > screenHeight * 0.15
        viewModel.notifyOfKeyboardVisibility(visible)
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { layoutKeyboardVisibilityListener() }

    /**
     * A null value clears the field.
     */
    private fun setSearchText(searchText: String?) {
        binding.listFilterEditText.filterEditText.setText(searchText ?: "")
    }

    /**
     * The recycler view is shared by the autocomplete and geocode result lists, so each update
     * swaps its adapter before filling it; a null list leaves whatever is showing unchanged.
     */
    private fun updateAutoCompleteResults(results: List<DtoAutoComplete>?) {
        results?.let {
            binding.recyclerView.adapter = autoCompleteAdapter
            autoCompleteAdapter?.setList(it)
        }
    }

    private fun showLocationResult(locationList: List<DtoLocation>?) {
        locationList?.let {
            binding.recyclerView.adapter = geoCodeResultsAdapter
            geoCodeResultsAdapter?.setList(it)
        }
    }

    private fun animateToUserCurrentLocation() =
        checkForPermissionAndTakeAction(MapActionCode.ANIMATE_TO_MY_LOCATION)

    private fun showUserCurrentLocation() =
        checkForPermissionAndTakeAction(MapActionCode.CHANGE_TO_MY_LOCATION)

    private fun zoomImmediately(latLng: LatLng, zoomLevel: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
    }

    private fun recenterCamera(latLng: LatLng) {
        map?.animateCamera(CameraUpdateFactory.newLatLng(latLng), ANIMATION_DURATION_IN_MILLIS, null)
    }

    /**
     * Does nothing when the extent can't be converted to bounds.
     */
    private fun animateCamera(extent: DtoExtent) {
        val bounds = extent.toLatLngBounds()
        if (bounds != null) {
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, NO_CAMERA_PADDING))
        }
    }

    /**
     * Null is ignored, and the map type is only written when it differs from the current one.
     */
    private fun updateMapType(mapType: Int?) {
        mapType?.let {
            if (map?.mapType != it) {
                map?.mapType = it
            }
        }
    }

    /**
     * Hiding uses the window token of whichever view currently has focus, then moves focus to the
     * recycler view so the search field stops holding it.
     */
    private fun setKeyboardVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.listFilterEditText.filterEditText.requestFocus()
        } else {
            ContextCompat.getSystemService(this, InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            binding.recyclerView.requestFocus()
        }
    }

    private fun showMyLocationFab(isVisible: Boolean) {
        if (isVisible) binding.myLocationFab.show() else binding.myLocationFab.hide()
    }

    private fun close() {
        finish()
    }

    /**
     * This method and displayInvalidSelectionLayout both write the visibility of the same layout,
     * so the most recent emission from either flow decides it.
     */
    private fun updateInvalidSelectionText(text: CharSequence?) {
        binding.invalidSelectionTextView.text = text
        binding.invalidSelectionLayout.isVisible = !text.isNullOrBlank()
    }

    private fun updateSuggestedActionText(text: CharSequence?) {
        binding.suggestedActionTextView.text = text
        binding.suggestedActionTextView.isVisible = !text.isNullOrBlank()
    }

    private fun displayInvalidSelectionLayout(display: Boolean) {
        binding.invalidSelectionLayout.isGone = !display
    }

    private fun showMapsServiceInMaintenanceMode() =
        Toast.makeText(app, R.string.error_maps_maintenance, Toast.LENGTH_LONG).show()

    private fun showNoNetworkAvailableMessage() {
        Toast.makeText(app, R.string.error_no_connection, Toast.LENGTH_LONG).show()
    }

    private fun showSavingProgressDialog(show: Boolean) {
        binding.savingLocationLayout.isVisible = show
    }

    private fun saveUserSelections(
        location: DtoLocation?,
        latLng: LatLng?,
    ) {
        // The zoom level falls back to -1f when the map or its camera position isn't available.
        resultArgs = DropPinOnMapActivityArgs(
            type = args.type,
            selectedLocation = location,
            selectedLatLng = latLng.toMapsLatLng(),
            searchValue = binding.listFilterEditText.filterEditText.text?.toString(),
            zoomLevel = map?.cameraPosition?.zoom ?: -1f,
        )
    }

    /**
     * Without a dropped pin nothing happens. Gestures are turned off during the animation so a
     * touch can't interrupt it, which would route to the callback's onCancel instead of finishing.
     */
    private fun saveUserConfirmationAndExit() {
        droppedPin?.position?.let { position ->
            map?.uiSettings?.setAllGesturesEnabled(false)
            map?.animateCamera(
                CameraUpdateFactory.newLatLng(position),
                ANIMATION_DURATION_IN_MILLIS,
                saveAfterMapLoadsCallback,
            )
        }
    }

    private fun saveUserConfirmationAndExitImmediately() {
        // Skips the camera animation and finishes with whatever resultArgs holds at this point.
        map?.uiSettings?.setAllGesturesEnabled(false)
        finishAlready()
    }

    private fun setupPage() {
        // Keeps the keyboard hidden at launch, and giving focus to the recycler view stops the
        // search field from taking it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.recyclerView.requestFocus()

        binding.invalidSelectionLayout.setOnClickListener {
            viewModel.invalidSelectionLayoutClicked()
        }

        binding.listFilterEditText.setMenuButtonVisible(false)

        LifecycleGroup(this).apply {
            binding.listFilterEditText.textWatcherFlow
                .collectWhenStarted {
                    // Every text change is sent together with the current visible map bounds,
                    // which are null until the map is ready.
                    viewModel.onFilter(it.toString(), extentLatLngBounds)
                }
        }

        // Re-apply the current filter text
        binding.listFilterEditText.filterEditText.setText(binding.listFilterEditText.filterEditText.text)

        binding.listFilterEditText.filterEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onFilterReceivedFocus(
                    binding.listFilterEditText.filterEditText.text.toString(),
                    extentLatLngBounds,
                )
            }
        }

        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // their default handling in place.
        binding.listFilterEditText.filterEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.keyboardSearchClicked(v.text.toString(), extentLatLngBounds)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.myLocationFab.setOnClickListener { viewModel.onMyLocationClicked() }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // A tap on a row selects the suggestion along with the visible bounds, while the arrow
        // only passes the suggestion to autoCompletePrefillSelected.
        autoCompleteAdapter = GeoCodeAutoCompleteAdapter().also {
            it.itemClickListener = { item ->
                viewModel.autoCompleteSelected(item, extentLatLngBounds)
            }
            it.arrowClickListener = { item ->
                viewModel.autoCompletePrefillSelected(item)
            }
        }

        geoCodeResultsAdapter = GeoCodeResultsAdapter().also {
            it.itemClickListener = { item ->
                viewModel.locationSelected(item)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Sends resultArgs, converted to an intent, as the RESULT_OK data and closes the activity.
     */
    private fun finishAlready() {
        setResult(Activity.RESULT_OK, resultArgs.toIntent())
        finish()
    }

    /**
     * Bundle extension properties for saved instance state. The three custom delegates use the
     * property's own name as the bundle key, so renaming one of those properties changes its key.
     */
    object SaveStateOptions {
        var Bundle.pinDropType: PinDropType? by object : ReadWriteProperty<Bundle, PinDropType?> {
            override fun getValue(thisRef: Bundle, property: KProperty<*>): PinDropType? = thisRef.getSerializable(property.name) as? PinDropType
            override fun setValue(thisRef: Bundle, property: KProperty<*>, value: PinDropType?) = thisRef.putSerializable(property.name, value)
        }

        var Bundle.selectedGeoCode: MapMarkerLocation? by object : ReadWriteProperty<Bundle, MapMarkerLocation?> {
            override fun getValue(thisRef: Bundle, property: KProperty<*>): MapMarkerLocation? = thisRef.getParcelable<Parcelable>(property.name) as? MapMarkerLocation
            override fun setValue(thisRef: Bundle, property: KProperty<*>, value: MapMarkerLocation?) = thisRef.putParcelable(property.name, value)
        }

        /**
         * The pin position is stored as a Kotlin Pair of latitude and longitude, which the bundle
         * holds as a Serializable.
         */
        var Bundle.selectedLatLng: Pair<Double,Double>? by object : ReadWriteProperty<Bundle, Pair<Double,Double>?> {
            override fun getValue(thisRef: Bundle, property: KProperty<*>): Pair<Double,Double>? = thisRef.getSerializable(property.name) as? Pair<Double,Double>
            override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Pair<Double,Double>?) = thisRef.putSerializable(property.name, value)
        }

        var Bundle.latLngZoomLevel by bundleFloat()
        var Bundle.keyboardVisible by bundleBoolean()
        var Bundle.mapIsCenteredOnUserLocation by bundleBoolean()
    }

    private fun restoreState(bundle: Bundle) = with(SaveStateOptions) {
        viewModel.restoreState(
            pinDropType = bundle.pinDropType,
            selectedLocation = bundle.selectedGeoCode,
            selectedLatLng = bundle.selectedLatLng,
            latLngZoomLevel = bundle.latLngZoomLevel,
            keyboardVisible = bundle.keyboardVisible,
            mapIsCenteredOnUserLocation = bundle.mapIsCenteredOnUserLocation,
        )
    }

    /**
     * A missing zoom level is saved as 0f, and the pin position is taken from the current value of
     * droppedPinLatLng.
     */
    private fun saveState(bundle: Bundle) = with(SaveStateOptions) {
        bundle.pinDropType = viewModel.pinDropType
        bundle.selectedGeoCode = viewModel.selectedLocation
        bundle.selectedLatLng = viewModel.droppedPinLatLng.value?.run { Pair(latitude, longitude) }
        bundle.latLngZoomLevel = viewModel.latLngZoomLevel ?: 0f
        bundle.keyboardVisible = viewModel.keyboardVisible.value
        bundle.mapIsCenteredOnUserLocation = viewModel.mapIsCenteredOnUserLocation
    }

    /**
     * The my-location layer is enabled only after the permission check passes, because the map
     * needs location permission for it.
     */
    private fun checkForPermissionAndTakeAction(mapActionCode: MapActionCode) {
        if (hasLocationPermission()) {
            map?.isMyLocationEnabled = true
            doActionRequiringPermission(mapActionCode)
        } else {
            askForPermissionAndTakeAction(mapActionCode)
        }
    }

    /**
     * The rationale dialog has only a positive button, so dismissing it requests nothing. The
     * action's ordinal is passed as the request code, which getMapActionCode turns back into the
     * action once the user answers.
     */
    private fun askForPermissionAndTakeAction(mapActionCode: MapActionCode) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.nav_maps)
            .setMessage(R.string.referral_maps_permission_request_rationale)
            .setPositiveButton(R.string.ok) { _, _ ->
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                    mapActionCode.ordinal,
                )
            }
            .show()
    }

    /**
     * Permission is checked again because this is also reached from the permission result. Both
     * animate codes lead to the same animated camera move.
     */
    private fun doActionRequiringPermission(mapActionCode: MapActionCode?) {
        if (hasLocationPermission() && mapActionCode != null) {
            when (mapActionCode) {
                MapActionCode.DROP_PIN_ON_MY_LOCATION -> dropPinOntMyLastLocation()
                MapActionCode.ANIMATE_TO_MY_LOCATION -> goToMyLocation(true)
                MapActionCode.CHANGE_TO_MY_LOCATION -> goToMyLocation(false)
                MapActionCode.ANIMATE_TO_MY_LOCATION_PLUS_MARKERS -> goToMyLocation(true)
            }
        }
    }

    /**
     * Either fine or coarse location is enough.
     */
    private fun hasLocationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reads the current permission state rather than grantResults, turns the my-location layer on
     * or off to match, and resumes the pending action only if access was granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        promptedForPermission = true
        val hasPermission = hasLocationPermission()
        map?.isMyLocationEnabled = hasPermission
        if (hasPermission)
            doActionRequiringPermission(getMapActionCode(requestCode))
    }

    /**
     * Example: request code 2 maps to CHANGE_TO_MY_LOCATION, while any code outside 0 to 3 yields
     * null and no action runs.
     */
    @SuppressLint("MissingPermission")
    private fun getMapActionCode(requestCode: Int) =
        if (requestCode >= 0 && requestCode < MapActionCode.values().size) MapActionCode.values()[requestCode] else null

    @SuppressLint("MissingPermission")
    private fun askThenDropPinOnMyLastLocation() {
        checkForPermissionAndTakeAction(MapActionCode.DROP_PIN_ON_MY_LOCATION)
    }

    @SuppressLint("MissingPermission")
    private fun dropPinOntMyLastLocation() {
        // The location is fed through onMapClicked, so a pin dropped here takes the same path as a
        // tap on the map; a null location is ignored without a message.
        lifecycleScope.launch {
            val location = locationServices.getLocation(this@DropPinOnMapActivity)
            if (location != null) {
                val lng = LatLng(location.latitude, location.longitude)
                viewModel.onMapClicked(lng)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun goToMyLocation(animate: Boolean) {
        if (!hasLocationPermission()) {
            return
        }
        lifecycleScope.launch {
            val location = locationServices.getLocation(this@DropPinOnMapActivity)
            if (location != null) {
                map?.apply {
                    val lng = LatLng(location.latitude, location.longitude)
                    // With a pin on the map, the camera fits both the user and the pin. The
                    // explicit width-and-height overload is used when the map view exists, with
                    // padding shrunk to fit; otherwise the padding-only overload uses the full
                    // camera padding. With no pin, the camera zooms to the location at level 17.
                    val camUpdate = droppedPin?.let { pin ->
                        val builder = LatLngBounds.Builder().include(lng).include(pin.position).build()
                        getMapWidthHeight()?.let { mapWidthHeight ->
                            val padding = getAppropriatePadding()
                            Logger.d("padding to be used: $padding")
                            CameraUpdateFactory.newLatLngBounds(builder, mapWidthHeight.first, mapWidthHeight.second, padding)
                        } ?: CameraUpdateFactory.newLatLngBounds(builder, cameraPadding)
                    } ?: CameraUpdateFactory.newLatLngZoom(lng, DEFAULT_ZOOM_LEVEL)

                    if (animate) {
                        animateCamera(camUpdate)
                    } else {
                        moveCamera(camUpdate)
                    }
                }
            } else {
                // When no location can be obtained, a plain dialog tells the user instead.
                MaterialAlertDialogBuilder(this@DropPinOnMapActivity)
                    .setMessage(R.string.maps_error_no_location)
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .show()
            }
        }
    }

    /**
     * Null when the map fragment has no view yet.
     */
    private fun getMapWidthHeight(): Pair<Int, Int>? {
        val mapView = supportFragmentManager.findFragmentById(R.id.mapFragment)?.view
        return mapView?.let { Pair(it.width, it.height) }
    }

    private fun getAppropriatePadding(): Int {
        val mapView = supportFragmentManager.findFragmentById(R.id.mapFragment)?.view
        return mapView?.let {
            adjustPadding(cameraPadding, it)
        } ?: NO_CAMERA_PADDING
    }

    /**
     * Halves the padding until it is smaller than half the map width and half the height left
     * beside the search field, falling back to 0 below 1. Example: padding 300 on a 500 by 800 map
     * with a 100 px field gives 350 and 250; 250 is not above 300, so it retries with 150, which
     * fits and is returned.
     */
    private fun adjustPadding(padding: Int, mapView: View): Int {
        if (padding < 1) {
            return NO_CAMERA_PADDING
        }

        val adjustedFilterHeight = (mapView.height - binding.listFilterEditText.height) / 2
        val adjustedWidth = mapView.width / 2
        return if (adjustedFilterHeight <= padding || adjustedWidth <= padding) {
            adjustPadding(padding / 2, mapView)
        } else {
            padding
        }
    }

    /**
     * The cast expects the layout's mapFragment to be a SupportMapFragment; the callback fires
     * once the map is ready.
     */
    private fun initializeMapAndApi(onMapReadyCallback: OnMapReadyCallback) {
        val mapFrag = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFrag.getMapAsync(onMapReadyCallback)
    }

    /**
     * The top padding is the bottom edge of the search field, so the map's camera and controls
     * treat the area below the field as the visible map.
     */
    private fun setMapTopPadding() {
        val mapView = supportFragmentManager.findFragmentById(R.id.mapFragment)?.view
        map?.setPadding(
            mapView?.paddingLeft ?: 0,
            binding.listFilterEditText.bottom,
            mapView?.paddingRight ?: 0,
            mapView?.paddingBottom ?: 0,
        )
    }

    private fun setupMap() {
        map?.apply {
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isMapToolbarEnabled = false
            setOnCameraMoveStartedListener { viewModel.onCameraMoveStarted() }
            setOnMapClickListener { latLng -> viewModel.onMapClicked(latLng) }
            // Returning true consumes the click, which stops the map's default marker behaviour
            // such as centering on it.
            setOnMarkerClickListener {
                viewModel.markerClicked(it.position)
                return@setOnMarkerClickListener true
            }
            setMapStyle(MapStyleOptions.loadRawResourceStyle(this@DropPinOnMapActivity, R.raw.maps_style))
            setMapTopPadding()
            // Set directly from the flow's current value, because updateMapType skips its write if
            // it ran while the map was still null.
            mapType = viewModel.mapTypeFlow.value.googleValue
        }
    }

    /**
     * Read fresh on each access from the camera's visible region; null until the map is available.
     */
    private val extentLatLngBounds: LatLngBounds?
        get() = map?.projection?.visibleRegion?.latLngBounds

    /**
     * Declaration order matters: each ordinal is used as the permission request code and mapped
     * back by index.
     */
    private enum class MapActionCode {
        DROP_PIN_ON_MY_LOCATION,
        ANIMATE_TO_MY_LOCATION,
        CHANGE_TO_MY_LOCATION,
        ANIMATE_TO_MY_LOCATION_PLUS_MARKERS,
    }

    /**
     * DEFAULT_CAMERA_PADDING_DP is in dp and converted by cameraPadding; the animation duration is
     * in milliseconds.
     */
    companion object {
        const val DEFAULT_CAMERA_PADDING_DP = 100
        const val DEFAULT_ZOOM_LEVEL = 17f
        const val ANIMATION_DURATION_IN_MILLIS = 500
        const val NO_CAMERA_PADDING = 0
    }
}
