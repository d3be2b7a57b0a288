/*
 * Shows the details of one map location: its formatted name, address, phone, the units that meet
 * there and a street view panorama. The activity is the passive view of a presenter. onCreate
 * gives the presenter the location id, type and location from the launching intent, restores any
 * saved location, wires the click listeners and then asks it to load. The presenter calls back
 * through the contract methods to fill the screen or to start share, dial, navigation and map
 * screens. The panorama is fetched asynchronously once and cached, so later calls only reposition
 * it.
 */
package org.valnoria.ldstools.ux.meetinghouse

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_maps_location_details.*

import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.api.maps.MapLocation
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.ui.widgets.TitleWithSubtitleClickableView
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.mobile.ui.ext.setVisible

class MapsLocationDetailsActivity : LDSToolsDrawerActivity(), MapsLocationDetailsContract.View {

    /**
     * Injection runs in the instance initializer, before onCreate, so the injected fields are
     * already set when onCreate first uses the presenter.
     */
    init {
        Injector.get().inject(this)
    }

    @Inject
    lateinit var presenter: MapsLocationDetailsPresenter

    @Inject
    lateinit var mapUtil: MapUtil

    @Inject
    lateinit var externalIntents: ExternalIntents

    /**
     * Stays null until the fragment's async callback delivers a panorama. After that,
     * setUpPanoramaIfNeeded and showPanoramaView reuse it instead of asking the fragment again.
     */
    private var streetViewPanorama: StreetViewPanorama? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps_location_details)
        setSupportActionBar(ab_toolbar)

        // Enable back button
        supportActionBar?.let { actionBar ->
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Inside apply, the IntentOptions getters can be called unqualified, but this refers to
        // IntentOptions, so the activity must be passed as this@MapsLocationDetailsActivity.
        MapsLocationDetailsContract.IntentOptions.apply {
            presenter.init(this@MapsLocationDetailsActivity,
                           getLocationId(intent),
                           getLocationType(intent),
                           getLocation(intent))
        }


        // restoreState runs before load, so a location saved in the bundle reaches the presenter
        // before loading starts.
        savedInstanceState?.let {
            restoreState(it)
        }
        addClickListeners()
        presenter.load()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so the presenter is registered only
        // while the activity is visible.
        presenter.register()
    }

    override fun onStop() {
        presenter.unregister()
        super.onStop()
    }

    override fun getDrawerIconType(): DrawerIconType {
        return DrawerIconType.BACK_ARROW
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.maps_location_details_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // For home and share, the presenter's Boolean result is returned as the handled flag.
        // Every other item falls through to the superclass.
        return when (menuItem.itemId) {
            android.R.id.home -> {
                presenter.homeClicked()
            }

            R.id.menu_map_share -> {
                presenter.shareClicked()
            }
            else ->
                super.onOptionsItemSelected(menuItem)
        }
    }

    override fun shareLocation(mapItemName: String, locationInformation: String) {
        externalIntents.share(this, mapItemName, locationInformation)
    }

    override fun navigateToMeetinghouse(location: LatLng?, mapItemType: MapItemType) {
        externalIntents.navigateAddress(this, location, mapItemType)
    }

    override fun showInMaps(mapLocation: MapLocation) {
        internalIntents.showMapLocation(this, mapLocation, true)
    }

    override fun exit() {
        finish()
    }

    /**
     * Only the first call does the async fragment lookup; once a panorama exists, each later call
     * just moves it to the new location.
     */
    override fun setUpPanoramaIfNeeded(mapLocation: MapLocation?) {
        if (streetViewPanorama != null) {
            showPanoramaView(mapLocation)
            return
        }

        // This unchecked cast throws if the layout has no fragment with this id or it is of
        // another type.
        val supportStreetViewPanoramaFragment = supportFragmentManager.findFragmentById(R.id.mapStreetView) as SupportStreetViewPanoramaFragment

        supportStreetViewPanoramaFragment.getStreetViewPanoramaAsync(object : OnStreetViewPanoramaReadyCallback {
            override fun onStreetViewPanoramaReady(streetViewPanorama: StreetViewPanorama?) {
                // Caching the panorama here also lets the change and click listeners, which
                // mapUtil attaches, refer to it.
                this@MapsLocationDetailsActivity.streetViewPanorama = streetViewPanorama
                mapUtil.setUpStreetViewPanoramaIfNeeded(this@MapsLocationDetailsActivity.streetViewPanorama,
                                                        onStreetViewPanoramaChangeListener,
                                                        onStreetViewClickListener)
                showPanoramaView(mapLocation)
            }
        })
    }

    override fun showLocationData(location: MapLocation?) {
        // A null location leaves every view as it was.
        location ?: return

        val formattedName = mapUtil.formatLocationName(location.mapLocationMapItemType, location.mapLocationMapItemName)

        setUnitName(formattedName)

        // With an address, the divider between address and phone is shown only when a non-blank
        // phone exists as well. Without an address, both the address row and the divider are
        // hidden.
        location.mapLocationMapItemAddress?.let { address ->
            mapAddressTextView.text = address.mapAddressFullAddress

            unitContactInfoDivider.setVisible(!location.mapLocationMapItemPhone.isNullOrBlank())
        } ?: run {
            meetinghouseAddressLayout.setVisible(false)
            unitContactInfoDivider.setVisible(false)
        }

        // The text is set even when the phone is null or blank, but the row is hidden in that
        // case.
        location.mapLocationMapItemPhone.apply {
            mapPhoneTextView.text = this
            unitPhoneLayout.setVisible(!isNullOrBlank())
        }
    }

    override fun showAssignedWards(visible: Boolean) {
        unitsAtThisLocationHeaderTextView.setVisible(visible)
        unitsAtThisLocationLayout.setVisible(visible)
        // Removing the children means this must be called before addAssignedWard, which only
        // appends rows, or old rows would stay.
        unitsAtThisLocationLayout.removeAllViews()
    }

    override fun addAssignedWard(name: String,
                                 firstMeetingTime: String,
                                 sacramentMeetingTime: String,
                                 language: String,
                                 id: String?,
                                 mapItemId: String?) {
        // A blank first meeting time or sacrament time adds no line. The sacrament time and the
        // language are joined through appendWithPrefix with a newline prefix, and the language is
        // always passed in.
        val subtitle = StringBuilder()
        firstMeetingTime.let {
            if (it.isNotBlank()) {
                subtitle.append("${getString(R.string.maps_first_meeting)}: $it")
            }
        }
        sacramentMeetingTime.let {
            if (it.isNotBlank()) {
                subtitle.appendWithPrefix("\n", "${getString(R.string.maps_sacrament_meeting)}: $it")
            }
        }
        subtitle.appendWithPrefix("\n", language)

        TitleWithSubtitleClickableView(this).apply {
            setTitle(name)
            setSubtitle(subtitle)
            // Both ids may be null. They go to the presenter as given, and it decides what a click
            // does.
            setOnClickListener {
                presenter.wardClicked(id, mapItemId)
            }
        }.also {
            unitsAtThisLocationLayout.addView(it)
        }
    }

    override fun showWardDetails(unitId: String, unitName: String?) {
        internalIntents.showMapWardDetails(this, unitId, unitName)
    }

    override fun callMapLocation(phoneNumber: String) {
        externalIntents.dialNumber(this, phoneNumber, Parameter.PhoneSourceValue.WARD_DETAILS)
    }

    private fun showPanoramaView(location: MapLocation?) {
        location ?: return

        val latLng = mapUtil.getLatLngForMapLocation(location)
        // The Play Services check only matters when no panorama exists yet.
        val googlePlayInstalled = playServicesUtil.isGooglePlayInstalled()

        if (streetViewPanorama != null) {
            // In the panorama API, the second argument is a search radius in meters. Here the
            // nearest panorama within 200 m of the coordinates is used.
            streetViewPanorama?.setPosition(latLng, 200)

        } else {
            // Without Google Play Services the street view can't be shown, so hide its container
            if (!googlePlayInstalled) {
                streetViewLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the street view only when a panorama exists for the location
     */
    private val onStreetViewPanoramaChangeListener = StreetViewPanorama.OnStreetViewPanoramaChangeListener { streetViewPanoramaLocation ->
        val hasLocation = streetViewPanoramaLocation != null
        // A null panorama location means no street view was found near the position, so the
        // container is hidden. Otherwise the camera is turned toward the presenter's current
        // location, if there is one.
        streetViewLayout.setVisible(hasLocation)
        if (hasLocation) {
            presenter.location?.let { location ->
                mapUtil.setStreetViewOrientation(streetViewPanorama,
                                                 mapUtil.getLatLngForMapLocation(location),
                                                 10f,
                                                 MapUtil.ZoomType.MEETINGHOUSE)
            }
        }
    }

    /**
     * A tap opens the full street view screen, handing it the cached panorama.
     */
    private val onStreetViewClickListener = StreetViewPanorama.OnStreetViewPanoramaClickListener {
        internalIntents.showMapStreetView(this, streetViewPanorama)

    }

    private fun addClickListeners() {
        unitPhoneLayout.setOnClickListener { presenter.meetinghousePhoneClicked() }
        meetinghouseAddressLayout.setOnClickListener { presenter.meetinghouseAddressClicked() }
        directionsImageView.setOnClickListener { presenter.navigateClicked() }
    }

    /**
     * The mirror of saveState: it reads back the location stored under SaveStateOptions and hands
     * it to the presenter.
     */
    private fun restoreState(bundle: Bundle) {
        MapsLocationDetailsContract.SaveStateOptions.apply {
            presenter.restoreState(getLocation(bundle))
        }
    }

    /**
     * Only presenter.location is persisted. Everything else is rebuilt by load after recreation.
     */
    private fun saveState(bundle: Bundle) {
        MapsLocationDetailsContract.SaveStateOptions.apply {
            setLocation(bundle, presenter.location)
        }
    }

    private fun setUnitName(name: String) {
        unitNameTextView.text = name
        // The toolbar title shows the name only when the app bar is within 2 px of fully
        // collapsed. For example, with a scroll range of 300, an offset of -298 gives 2 and shows
        // the name, while an offset of -200 gives 100 and clears it if it was shown. isShow
        // ensures the title is cleared only once per expansion.
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var isShow = false
            private var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The scroll range is read only on the first callback and then reused for every
                // later offset.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset <= 2) {
                    collapsingToolbarLayout.title = name
                    isShow = true
                } else if (isShow) {
                    collapsingToolbarLayout.title = ""
                    isShow = false
                }
            }
        })
    }

}
