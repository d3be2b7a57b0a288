/*
 * Lets the user pick a location on a Google map, either by searching with autocomplete and geocode
 * results or by tapping the map, and hands the chosen geocode, pin position, zoom and search text
 * back to the caller in its result intent. The activity acts as a passive view: taps, typed text,
 * camera moves and keyboard visibility are forwarded to LocateReferralOnMapPresenter, which calls
 * back into the View methods here to drop pins, move the camera, swap list adapters and show the
 * bottom sheet. The presenter is initialised from the launch intent in onCreate, then overridden
 * by saved state if there is any. It is registered in onStart and unregistered in onStop, while
 * the map and the location client are reattached on every start. Confirming disables gestures,
 * centres the pin, snapshots the map to a file and finishes with RESULT_OK.
 */
package org.valnoria.ldstools.ux.missionary.referral.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderApi
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_locate_referral_on_map.*

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.adapter.GeoCodeAutoCompleteAdapter
import org.valnoria.ldstools.ui.adapter.GeoCodeResultsAdapter
import org.valnoria.ldstools.util.FileUtil
import org.valnoria.ldstools.util.MapMenuViewUtil
import org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapContract.ActivityResultOptions
import org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapContract.IntentOptions
import org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapContract.SaveStateOptions
import org.valnoria.ldstools.webservice.map.DtoAutoCompleteResult
import org.valnoria.ldstools.webservice.map.DtoGeoCode
import org.valnoria.ldstools.webservice.map.GeoCodeMatchType
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.util.LdsUiUtil
import org.valnoria.mobile.ui.widget.input.ListFilterEditText

import timber.log.Timber

class LocateReferralOnMapActivity : LDSToolsDrawerActivity(), LocateReferralOnMapContract.View {

    /**
     * The ordinal of each constant is sent as the permission request code and mapped back in
     * getMapActionCode, so reordering the constants changes which action runs after a grant.
     * ANIMATE_TO_MY_LOCATION_PLUS_MARKERS currently behaves the same as ANIMATE_TO_MY_LOCATION.
     */
    private enum class MapActionCode {
        ANIMATE_TO_MY_LOCATION,
        CHANGE_TO_MY_LOCATION,
        ANIMATE_TO_MY_LOCATION_PLUS_MARKERS
    }

    companion object {
        const val REQUEST_CODE = 600
        const val NO_CAMERA_PADDING = 0
        const val ANIMATION_DURATION_IN_MILLIS = 500
        /**
         * Zoom used when the camera centres on the user alone, with no pin to fit alongside.
         */
        const val DEFAULT_ZOOM_LEVEL = 17F
        /**
         * Converted to pixels lazily through cameraPadding before it is used as map camera
         * padding.
         */
        const val DEFAULT_CAMERA_PADDING_DP = 100

        /**
         * Renders a drawable into an ARGB_8888 bitmap of its intrinsic size, so vector resources
         * can become marker icons. A drawable with no positive intrinsic width or height cannot be
         * turned into a bitmap here.
         */
        fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
            val drawable = LdsDrawableUtil.getDrawable(context, drawableId)
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
                    drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

    }

    @Inject
    lateinit var app: Application
    @Inject
    lateinit var presenter: LocateReferralOnMapPresenter
    @Inject
    lateinit var mapMenuViewUtil: MapMenuViewUtil
    /**
     * Assigned in setupPage, so any View callback that touches the bottom sheet must arrive after
     * onCreate.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    @Inject
    lateinit var uiUtil: LdsUiUtil
    @Inject
    lateinit var fileUtil: FileUtil

    /**
     * Pixel form of DEFAULT_CAMERA_PADDING_DP, computed on first use and then cached for the
     * activity's life.
     */
    private val cameraPadding: Int by lazy { uiUtil.dpToPx(this, DEFAULT_CAMERA_PADDING_DP) }

    /**
     * Null until the getMapAsync callback runs. Every map call uses a safe call, so View methods
     * invoked before then do nothing.
     */
    private var map: GoogleMap? = null
    /**
     * The marker that saving centres on and snapshots. While it is null, both save methods do
     * nothing.
     */
    private var droppedPin: Marker? = null
    /**
     * Built on first use, which is the first dropPin after the map is ready.
     */
    private val pinBitmapDescriptor: BitmapDescriptor by lazy {
        BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(this, R.drawable.ic_referral_pin_48dp))
    }
    /**
     * Icon tinted with the theme colour to show the camera is following the user; inactiveFab is
     * the gray counterpart. The presenter chooses between them.
     */
    private val activeFab: Drawable by lazy {
        LdsDrawableUtil.tintDrawable(this, R.drawable.ic_my_location_24dp_gray, R.color.app_theme_color)
    }
    private val inactiveFab: Drawable by lazy {
        LdsDrawableUtil.tintDrawable(this, R.drawable.ic_my_location_24dp_gray, R.color.ldstools_gray)
    }
    /**
     * Item clicks send the current visible map region along, which is null before the map is
     * ready. Arrow clicks only prefill the search text through the presenter.
     */
    private val autoCompleteAdapter: GeoCodeAutoCompleteAdapter by lazy {
        GeoCodeAutoCompleteAdapter().apply {
            setItemClickListener {
                presenter.autoCompleteSelected(it, getExtentLatLngBounds())
            }
            setArrowClickListener {
                presenter.autoCompletePrefillSelected(it)
            }
        }
    }
    /**
     * Shown in the same RecyclerView as autocomplete results; the View methods swap the two
     * adapters.
     */
    private val geoCodeResultsAdapter: GeoCodeResultsAdapter by lazy {
        GeoCodeResultsAdapter().apply {
            setItemClickListener {
                presenter.geoCodeSelected(it)
            }
        }
    }
    /**
     * This location API reads the last known location through googleApiClient, so it yields
     * nothing until that client is connected.
     */
    private val fusedLocationProviderApi: FusedLocationProviderApi = LocationServices.FusedLocationApi
    /**
     * Built once in the first initializeMapAndApi call, kept across stop and start, disconnected
     * in onStop and reconnected in onStart.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Set once any permission result arrives.
     */
    private var promptedForPermission = false

    init {
        // Injection runs at construction, before onCreate, so the presenter and utilities are
        // ready for the lazy properties and lifecycle methods.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_locate_referral_on_map)
        setSupportActionBar(ab_toolbar)
        supportActionBar?.also { actionBar ->
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(getString(R.string.referral_locate_on_map))
        }

        // Intent values seed the presenter first, so restoreState below can overwrite them after a
        // recreation.
        presenter.init(view = this,
                selectedGeoCode = IntentOptions.getSelectedGeoCode(intent),
                selectedLatLng = IntentOptions.getSelectedLatLng(intent),
                latLangZoomLevel = IntentOptions.getLatLngZoomLevel(intent),
                searchValue = IntentOptions.getSearchValue(intent))

        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }

        // Runs after the presenter has its state, because the text observer registered there
        // immediately forwards the current filter text.
        setupPage()
    }

    override fun onStart() {
        super.onStart()
        presenter.register()
        // The callback runs on every start. It keeps the first GoogleMap it receives and
        // reinstalls listeners and padding each time.
        initializeMapAndApi(OnMapReadyCallback {
            if (map == null) {
                map = it
            }
            setupMap()
        })
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause. Removal needs this exact instance, which is why the
        // listener is a stored val.
        coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutKeyboardVisibilityListener)
    }

    override fun onPause() {
        coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutKeyboardVisibilityListener)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onStop() {
        // The client is disconnected on stop, so goToMyLocation silently returns until onStart
        // reconnects it.
        googleApiClient?.disconnect()
        presenter.unregister()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        mapMenuViewUtil.createMapViewItems(menuInflater, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Map type items are handled first; anything else, such as the home arrow, falls through
        // to the drawer activity.
        return mapMenuViewUtil.mapViewItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is not called, so back only leaves the screen when the presenter calls close().
        presenter.backPressed()
    }

    override fun getDrawerIconType(): DrawerIconType {
        return DrawerIconType.BACK_ARROW
    }

    override fun dropPin(latLng: LatLng) {
        // Does nothing while map is null, and droppedPin then stays null.
        droppedPin = map?.addMarker(MarkerOptions()
                .position(latLng)
                .icon(pinBitmapDescriptor))
    }

    override fun removePin() {
        droppedPin?.remove()
        droppedPin = null
    }

    override fun showBottomResultGeoCode(geoCode: DtoGeoCode) {
        useLocationPromptTextView.setText(R.string.referral_use_this_location)
        locationTextView.text = geoCode.formattedAddress
        showBottomResult()
    }

    /**
     * Reports whether the sheet was showing before this call. For example, from STATE_EXPANDED it
     * hides the sheet and returns true; if already hidden it returns false.
     */
    override fun dismissBottomResult(): Boolean {
        val hidden = bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        useLocationFab.hide()

        return !hidden
    }

    override fun setSearchText(searchText: String) {
        listFilterEditText.getFilterEditText().setText(searchText)
    }

    override fun showAutoCompleteResults(results: List<DtoAutoCompleteResult>) {
        // Both result lists share one RecyclerView, so the adapter is reattached before each list
        // update.
        recyclerView.adapter = autoCompleteAdapter
        autoCompleteAdapter.setList(results)
    }

    override fun clearAutoCompleteResults() {
        recyclerView.adapter = autoCompleteAdapter
        autoCompleteAdapter.setList(emptyList())
    }

    override fun showGeoCodeResults(geoCodeList: List<DtoGeoCode>) {
        recyclerView.adapter = geoCodeResultsAdapter
        geoCodeResultsAdapter.setList(geoCodeList)
    }

    override fun setMyLocationButtonToActive() {
        myLocationFab.setImageDrawable(activeFab)
    }

    override fun setMyLocationButtonToInactive() {
        myLocationFab.setImageDrawable(inactiveFab)
    }

    override fun animateToUserCurrentLocation() {
        checkForPermissionAndTakeAction(MapActionCode.ANIMATE_TO_MY_LOCATION)
    }

    override fun showUserCurrentLocation() {
        checkForPermissionAndTakeAction(MapActionCode.CHANGE_TO_MY_LOCATION)
    }

    /**
     * Jumps without animation and is used for restoring a known position. recenterCamera keeps the
     * zoom and animates for 500 ms, and animateCamera takes its zoom from the match type.
     */
    override fun zoomImmediately(latLng: LatLng, zoomLevel: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
    }

    override fun recenterCamera(latLng: LatLng) {
        map?.animateCamera(CameraUpdateFactory.newLatLng(latLng),
                ANIMATION_DURATION_IN_MILLIS,
                null)
    }

    override fun animateCamera(latLng: LatLng, geoCodeMatchType: GeoCodeMatchType) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, geoCodeMatchType.zoomLevel))
    }

    override fun setMapType(mapType: Int) {
        // Assigns only when the type differs. While map is null the safe call skips the
        // assignment.
        if (map == null || map?.mapType != mapType) {
            map?.mapType = mapType
        }
    }

    override fun showKeyboard() {
        listFilterEditText.getFilterEditText().requestFocus()
    }

    override fun hideKeyboard() {
        // Uses the window of whichever view has focus. Focus then moves to the list, so the search
        // field loses focus and its focus listener can fire again later.
        getInputMethodManager().hideSoftInputFromWindow(currentFocus.windowToken, 0)
        recyclerView.requestFocus()
    }

    override fun hideMyLocationFab() {
        myLocationFab.hide()
    }

    override fun showMyLocationFab() {
        myLocationFab.show()
    }

    override fun close() {
        finish()
    }

    override fun showNoGeoCodeMatches() {
        // Both no-match states show the same layout; only search misses also show the hint to
        // choose on the map.
        chooseLocationOnMapTextView.setVisible(false)
        noMatchesLayout.setVisible(true)
    }

    override fun showNoSearchMatches() {
        chooseLocationOnMapTextView.setVisible(true)
        noMatchesLayout.setVisible(true)
    }

    override fun hideNoMatches() {
        noMatchesLayout.setVisible(false)
    }

    override fun showToast(value: String) {
        // Toasts use the application context, so they can outlive this activity while it finishes.
        Toast.makeText(app, value, Toast.LENGTH_SHORT).show()
    }

    override fun showMapsServiceInMaintenanceMode() {
        Toast.makeText(app, R.string.error_maps_maintenance, Toast.LENGTH_LONG).show()
    }

    override fun showNoNetworkAvailableMessage() {
        Toast.makeText(app, R.string.error_no_connection, Toast.LENGTH_LONG).show()
    }

    override fun saveUserCancelled() {
        // Result is set on the activity's own intent; finishing is left to the presenter.
        setResult(RESULT_CANCELED, intent)
    }

    override fun showSavingProgressDialog() {
        savingLocationLayout.setVisible(true)
    }

    override fun saveUserSelections(geoCode: DtoGeoCode?, latLng: LatLng?) {
        // Values are written into the activity's own intent, which the snapshot step later passes
        // to setResult. The zoom is null when the map is not ready, and the pin becomes a latitude
        // and longitude pair.
        ActivityResultOptions.setSelectedGeoCode(intent, geoCode)
        ActivityResultOptions.setSelectedLatLng(intent, latLng?.let { Pair(latLng.latitude, latLng.longitude) })
        ActivityResultOptions.setLatLngZoomLevel(intent, map?.cameraPosition?.zoom)
        ActivityResultOptions.setSearchValue(intent, this.listFilterEditText.getFilterEditText().text.toString())
    }

    override fun saveUserConfirmationAndExit() {
        // Without a pin nothing happens. Otherwise gestures are locked, so the user cannot cancel
        // the 500 ms pan before the snapshot.
        droppedPin?.position?.also {
            map?.uiSettings?.setAllGesturesEnabled(false)
            map?.animateCamera(CameraUpdateFactory.newLatLng(it),
                    ANIMATION_DURATION_IN_MILLIS,
                    saveAfterMapLoadsCallback)
        }
    }

    override fun saveUserConfirmationAndExitImmediately() {
        // Same as above but snapshots at the current camera position without panning first.
        droppedPin?.position?.also {
            map?.uiSettings?.setAllGesturesEnabled(false)
            takeSnapshotAsIsAndFinish()
        }
    }

    /**
     * Shared callback for the pan before saving. It is a field so the same object serves every
     * save.
     */
    private val saveAfterMapLoadsCallback: GoogleMap.CancelableCallback =
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    // Waits until the map has finished rendering at the new position before
                    // snapshotting, so the image shows the centred pin.
                    map?.setOnMapLoadedCallback {
                        takeSnapshotAsIsAndFinish()
                    }
                }

                override fun onCancel() {
                    // An interrupted pan undoes the saving state: the overlay hides and gestures
                    // come back, so the user can try again.
                    savingLocationLayout.setVisible(false)
                    map?.uiSettings?.setAllGesturesEnabled(true)
                }
            }

    private fun setupPage() {
        // Keeps the soft keyboard closed on entry; the recyclerView focus below stops the search
        // field from taking focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        recyclerView.requestFocus()

        noMatchesLayout.setOnClickListener { presenter.noSearchMatchesLayoutClicked() }

        listFilterEditText.setMenuButtonVisible(false)
        listFilterEditText.getTextWatcherLiveData()
                .observe(this, Observer {
                    // Every text change, null treated as empty, goes to the presenter with the
                    // current visible region so results can be refreshed.
                    presenter.onFilter(it?.toString() ?: "", getExtentLatLngBounds())
                })

        // a hack to set the cursor to the end
        listFilterEditText.getFilterEditText().apply {
            setText(text)
        }

        listFilterEditText.getFilterEditText().setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                // Fires only when focus is gained, passing the current text so the presenter can
                // show results for it again.
                presenter.onFilterReceivedFocus(listFilterEditText.getFilterEditText().text.toString(),
                        getExtentLatLngBounds())
            }
        }

        listFilterEditText.getFilterEditText().setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.keyboardSearchClicked(textView.text.toString(), getExtentLatLngBounds())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        myLocationFab.setOnClickListener {
            this@LocateReferralOnMapActivity.presenter.onMyLocationClicked()
        }

        useLocationFab.setOnClickListener {
            this@LocateReferralOnMapActivity.presenter.onUseLocationFabClicked()
        }

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Starts hidden; showBottomResult expands it once the presenter has a geocode to offer.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    internal fun takeSnapshotAsIsAndFinish() {
        // The snapshot arrives asynchronously. The bitmap is written to the map snapshot file
        // before the result is set and the activity finishes. Nothing happens if map is null.
        map?.snapshot {
            photoUtil.saveImageToFile(it, fileUtil.getMapSnapshotFile())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // Overrides the intent values given to presenter.init, including keyboard visibility and
        // whether the camera is following the user.
        presenter.restoreState(selectedGeoCode = SaveStateOptions.getSelectedGeoCode(savedInstanceState),
                selectedLatLng = SaveStateOptions.getSelectedLatLng(savedInstanceState),
                latLangZoomLevel = SaveStateOptions.getLatLngZoomLevel(savedInstanceState),
                keyboardVisible = SaveStateOptions.getKeyboardVisible(savedInstanceState),
                mapIsCentered = SaveStateOptions.getMapIsCenteredOnUserLocation(savedInstanceState))
    }

    private fun saveState(outState: Bundle) {
        SaveStateOptions.setSelectedGeoCode(outState, presenter.getSelectedGeoCode())
        // The pin is stored as a latitude and longitude pair, matching the form saveUserSelections
        // writes for the caller.
        SaveStateOptions.setSelectedLatLng(outState, presenter.getDroppedPinLatLng()?.let { Pair(it.latitude, it.longitude) })
        SaveStateOptions.setLatLngZoomLevel(outState, presenter.getLatLngZoomLevel())
        SaveStateOptions.setKeyboardVisible(outState, presenter.getKeyboardIsVisible())
        SaveStateOptions.setMapIsCenteredOnUserLocation(outState, presenter.getMapIsCenteredOnUserLocation())
    }

    private fun showBottomResult() {
        // Expands only when not already expanded. The use-location button is shown either way.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        useLocationFab.show()
    }

    @SuppressLint("MissingPermission")
    private fun checkForPermissionAndTakeAction(mapActionCode: MapActionCode) {
        if (hasLocationPermission()) {
            // Turns on the map's blue location dot before moving, since permission is already
            // confirmed.
            map?.isMyLocationEnabled = true

            doActionRequiringPermission(mapActionCode)
        } else {
            askForPermissionAndTakeAction(mapActionCode)
        }
    }

    private fun askForPermissionAndTakeAction(mapActionCode: MapActionCode) {
        // Shows a rationale dialog first. Only OK triggers the system request, with the action's
        // ordinal as the request code, for example CHANGE_TO_MY_LOCATION sends 1. Dismissing the
        // dialog drops the action.
        MaterialDialog.Builder(this)
                .title(R.string.nav_maps)
                .content(R.string.referral_maps_permission_request_rationale)
                .positiveText(R.string.ok)
                .onPositive { _, _ ->
                    ActivityCompat.requestPermissions(this,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                            mapActionCode.ordinal)
                }
                .show()
    }

    private fun doActionRequiringPermission(mapActionCode: MapActionCode?) {
        // Permission is checked again because this is also reached from onRequestPermissionsResult
        // with an action that may be null.
        if (!hasLocationPermission() || mapActionCode == null) return

        when (mapActionCode) {
            MapActionCode.ANIMATE_TO_MY_LOCATION -> {
                goToMyLocation(true)
            }
            MapActionCode.CHANGE_TO_MY_LOCATION -> {
                goToMyLocation(false)
            }
            MapActionCode.ANIMATE_TO_MY_LOCATION_PLUS_MARKERS -> {
                goToMyLocation(true)
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Both fine and coarse location must be granted; either one alone counts as no permission.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Reads the actual permission state rather than grantResults, then enables or disables the
        // location layer to match before retrying the pending action.
        promptedForPermission = true
        val permissionEnabled = hasLocationPermission()
        map?.isMyLocationEnabled = permissionEnabled
        if (permissionEnabled) {
            doActionRequiringPermission(getMapActionCode(requestCode))
        }
    }

    private fun getMapActionCode(requestCode: Int): MapActionCode? {
        // Turns a request code back into an action. Codes outside 0 to 2 give null and no action,
        // for example 600.
        if (requestCode < 0 ||
                requestCode >= MapActionCode.values().size) return null

        return MapActionCode.values()[requestCode]
    }

    @SuppressLint("MissingPermission")
    private fun goToMyLocation(animate: Boolean) {
        // Returns silently without permission or a connected client. A null last location shows an
        // error dialog instead of moving.
        if (!hasLocationPermission()) return
        if (googleApiClient == null || !googleApiClient!!.isConnected) return
        val lastLocation = fusedLocationProviderApi.getLastLocation(googleApiClient)
        if (lastLocation != null) {
            if (map == null) return
            val myLocation = LatLng(lastLocation.latitude, lastLocation.longitude)

            // With a pin, the camera fits both the user and the pin; without one, it centres on
            // the user at zoom 17.
            val cameraUpdate = if (droppedPin != null) {
                val boundsBuilder = LatLngBounds.Builder()
                        .include(myLocation)
                        .include(droppedPin!!.position)
                val latLngBounds = boundsBuilder.build()

                // Sizing the bounds to the area above the bottom sheet keeps both points out from
                // under it. If the map view is not available, the plain padding-only bounds update
                // is used.
                val mapWidthHeight = getMapWidthHeight()
                if (mapWidthHeight != null) {
                    val padding = getAppropriatePadding()
                    Timber.d("padding to be used: $padding")
                    CameraUpdateFactory.newLatLngBounds(latLngBounds, mapWidthHeight.first, mapWidthHeight.second, padding)
                } else {
                    CameraUpdateFactory.newLatLngBounds(latLngBounds, cameraPadding)
                }?: CameraUpdateFactory.newLatLngZoom(myLocation, DEFAULT_ZOOM_LEVEL)
            } else {
                CameraUpdateFactory.newLatLngZoom(myLocation, DEFAULT_ZOOM_LEVEL)
            }

            if (animate) {
                map?.animateCamera(cameraUpdate)
            } else {
                map?.moveCamera(cameraUpdate)
            }
        } else {
            MaterialDialog.Builder(this)
                    .content(R.string.maps_error_no_location)
                    .positiveText(R.string.ok)
                    .show()
        }
    }

    /** @return null if invalid, else the [Pair(width, height)] of the map area above the bottom sheet */
    private fun getMapWidthHeight(): Pair<Int, Int>? {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment)
        // Null when the fragment has no view yet. For example, a 1080x1920 map with a 400 px sheet
        // gives (1080, 1520).
        return mapFragment.view?.let { mapView ->
            val height = mapView.height
            val width = mapView.width
            val availableHeight = height - bottomSheet.height
            Pair(width, availableHeight)
        }
    }

    private fun getAppropriatePadding(): Int {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment)

        // Gives 0 when the fragment has no view yet; otherwise cameraPadding is shrunk to fit.
        return mapFragment.view?.let { mapView ->
            val paddingDp = cameraPadding
            return adjustPadding(paddingDp, mapView)
        } ?: NO_CAMERA_PADDING
    }

    /**
     * Halves the padding until it is under half of both the width and the free height below the
     * search field and above the sheet. For example, with width 1080, free height 500 and padding
     * 300: 250 <= 300, so it tries 150; 250 > 150 and 540 > 150, so it returns 150. The recursion
     * ends at 0 by integer division.
     */
    private fun adjustPadding(paddingDp: Int, mapView: View): Int {
        // safety first
        if (paddingDp < 1) return NO_CAMERA_PADDING

        val height = mapView.height
        val width = mapView.width
        val availableHeight = height - bottomSheet.height - listFilterEditText.height
        return if (availableHeight / 2 <= paddingDp || width / 2 <= paddingDp) {
            adjustPadding(paddingDp / 2, mapView)
        } else {
            paddingDp
        }
    }

    /**
     * getMapAsync runs on each start, but the client is built only once with the application
     * context. connect is called only when the client is not already connected.
     */
    private fun initializeMapAndApi(onMapReady: OnMapReadyCallback) {
        (supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(onMapReady)

        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(applicationContext)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                        override fun onConnected(bundle: Bundle?) {
                            // Connection is what lets goToMyLocation read a location, so the
                            // presenter is told here.
                            presenter.onMapConnected()
                        }

                        override fun onConnectionSuspended(i: Int) {

                        }
                    })
                    .addOnConnectionFailedListener { _ -> }
                    .build()
        }

        if (googleApiClient?.isConnected == false) {
            googleApiClient?.connect()
        }
    }

    private fun setMapTopPadding() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment)
        val mapView = mapFragment.view

        // Top padding equals the bottom edge of the search field, so map controls and the camera
        // centre sit below it. Other sides come from the fragment view, or 0 if it has none.
        map?.setPadding(
                mapView?.paddingLeft ?: 0,
                listFilterEditText.bottom,
                mapView?.paddingRight ?: 0,
                mapView?.paddingBottom ?: 0)
    }

    private fun setupMap() {
        map?.let {
            // Built-in location button and map toolbar are turned off; myLocationFab and the
            // presenter handle those actions.
            it.uiSettings.setMyLocationButtonEnabled(false)
            it.uiSettings.setMapToolbarEnabled(false)
            // The move reason lets the presenter tell gesture moves from its own animations.
            it.setOnCameraMoveStartedListener { reason ->
                presenter.onCameraMoveStarted(reason)
            }
            it.setOnMapClickListener { latLng ->
                this.presenter.onMapClicked(latLng)
            }
            it.setOnMarkerClickListener { marker ->
                this.presenter.markerClicked(marker.position)
                // Returning true consumes the click, so the map's default marker behaviour does
                // not run.
                return@setOnMarkerClickListener true
            }

            setMapTopPadding()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun getExtentLatLngBounds(): LatLngBounds? {
        // The region currently on screen, used to bias searches. Null until the map is ready.
        return map?.projection?.visibleRegion?.latLngBounds
    }

    private val layoutKeyboardVisibilityListener = ViewTreeObserver.OnGlobalLayoutListener {
        // the keyboard is considered visible when it covers more than 15% of the screen height
        val rect = Rect()
        coordinatorLayout.getWindowVisibleDisplayFrame(rect)

        // get screen height and calculate the difference with the usable area
        val height = coordinatorLayout.rootView.height
        // For example, a root height of 2000 and a frame bottom of 1200 give a diff of 800, which
        // is more than 300, so the keyboard is reported as visible.
        val diff = height - rect.bottom

        presenter.notifyOfKeyboardVisibility(diff > 0.15 * height)
    }
}
