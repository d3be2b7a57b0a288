/*
 * Shows one ward's details (name, address, phone, meeting times, language, unit leader) with a
 * Street View preview. The activity is the View half of a presenter contract. onCreate passes the
 * ward and meetinghouse ids from the intent to the presenter, restores any saved ward, wires click
 * listeners to presenter callbacks, and then calls load. The overridden contract methods are how
 * the screen gets filled in and how share, dial, message and navigation actions start. The
 * presenter is registered only between onStart and onStop. The panorama is fetched once,
 * asynchronously, and cached in streetViewPanorama.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_maps_ward_details.*
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Parameter.PhoneSourceValue
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.api.maps.MapLocation
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity.DrawerIconType
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsContract.IntentOptions
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsContract.SaveStateOptions
import org.valnoria.ldstools.webservice.map.DtoMapLocationWard
import org.valnoria.mobile.ui.ext.setVisible

class MapsWardDetailsActivity : LDSToolsDrawerActivity(), MapsWardDetailsContract.View {
    @Inject
    lateinit var presenter: MapsWardDetailsPresenter

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var mapUtil: MapUtil

    /**
     * Stays null until the fragment's async callback delivers a panorama. setUpPanoramaIfNeeded
     * checks it so the fragment is asked only once.
     */
    private var streetViewPanorama: StreetViewPanorama? = null

    /**
     * Injection runs in the constructor, so presenter, externalIntents and mapUtil are already set
     * when onCreate and the listener fields use them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_maps_ward_details)

        setSupportActionBar(findViewById(R.id.ab_toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // init comes first because restoreState and load both act on the presenter. The order is
        // init, restore, listeners, load.
        presenter.init(this, IntentOptions.getWardId(intent), IntentOptions.getMeetinghouseId(intent))

        // A saved state exists only when the activity is recreated. The saved ward then reaches
        // the presenter before load runs.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }

        addClickListeners()

        presenter.load()
    }

    override fun onStart() {
        super.onStart()

        // Paired with unregister in onStop. Unregister runs before super.onStop, so the presenter
        // is detached while the activity is still started.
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
        menuInflater.inflate(R.menu.maps_ward_details_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        // Check if the user clicked on one of the items in the menu
        return when (id) {
            android.R.id.home -> {
                presenter.homeClicked()
            }

            R.id.menu_map_share -> {
                // The labels are taken from resources here, so the presenter receives localized
                // text to build the share message.
                val firstMeeting = getString(R.string.maps_first_meeting)
                val sacramentMeeting = getString(R.string.maps_sacrament_meeting)
                presenter.shareClicked(firstMeeting, sacramentMeeting)
            }

            else -> {
                // Menu items not handled here fall through to the base drawer activity.
                super.onOptionsItemSelected(menuItem)
            }
        }
    }

    override fun shareLocation(mapItemName: String, locationInformation: String) {
        externalIntents.share(this, mapItemName, locationInformation)
    }

    override fun navigateToMeetinghouse(latLng: LatLng?, mapItemType: MapItemType) {
        externalIntents.navigateAddress(this, latLng, mapItemType)
    }

    override fun showInMaps(ward: DtoMapLocationWard) {
        internalIntents.showMapLocation(this, ward, true)
    }

    override fun exit() {
        finish()
    }

    /**
     * If a panorama is already cached, it is only moved to the ward. Otherwise the fragment is
     * asked for one. The callback caches it, lets mapUtil attach the change and click listeners
     * defined below, and then positions it.
     */
    override fun setUpPanoramaIfNeeded(ward: DtoMapLocationWard?) {
        if (streetViewPanorama != null) {
            showPanoramaView(ward)
            return
        }

        (supportFragmentManager.findFragmentById(R.id.mapStreetView) as SupportStreetViewPanoramaFragment)
            .getStreetViewPanoramaAsync(object : OnStreetViewPanoramaReadyCallback {
                override fun onStreetViewPanoramaReady(panorama: StreetViewPanorama?) {
                    streetViewPanorama = panorama
                    mapUtil.setUpStreetViewPanoramaIfNeeded(streetViewPanorama, onStreetViewPanoramaChangeListener, onStreetViewClickListener)
                    showPanoramaView(ward)
                }
            })
    }

    /**
     * The panorama is moved to the location's coordinates with a 200 metre search radius. If there
     * is no panorama and Play services is missing, the street view area is hidden. If there is no
     * panorama but Play services is installed, nothing changes.
     */
    private fun showPanoramaView(location: MapLocation?) {
        // Dont show if there is no location
        if (location == null) {
            return
        }

        val meetinghouseLatLng = mapUtil.getLatLngForMapLocation(location)

        val playServicesInstalled = playServicesUtil.isGooglePlayInstalled

        if (streetViewPanorama != null) {
            streetViewPanorama?.setPosition(meetinghouseLatLng, 200)
        } else if (!playServicesInstalled) {
            streetViewLayout.visibility = View.GONE
        }
    }

    /**
     * A null ward leaves every field as it was.
     */
    override fun showWardData(ward: DtoMapLocationWard?) {
        if (ward == null) {
            return
        }

        // unit name
        setUnitName(ward.name ?: "")

        // The divider between the address and phone rows is shown only when both exist. With no
        // address, the address row and the divider are both hidden.
        val wardAddress = ward.address
        // Address
        if (wardAddress != null) {
            // Show the address
            mapAddressTextView.text = wardAddress.mapAddressFullAddress

            // Show the divider
            unitContactInfoDivider.setVisible(!ward.mapLocationMapItemPhone.isNullOrBlank())
        } else {
            meetinghouseAddressLayout.setVisible(false)
            unitContactInfoDivider.setVisible(false)
        }

        // Phone
        val phone = ward.mapLocationMapItemPhone
        // The text is set even when the phone is null, but the row is hidden when it is null or
        // blank.
        mapPhoneTextView.text = phone
        unitPhoneLayout.setVisible(!phone.isNullOrBlank())
    }

    override fun callMapLocation(phoneNumber: String) {
        externalIntents.dialNumber(this, phoneNumber, PhoneSourceValue.WARD_DETAILS)
    }

    override fun callUnitLeader(phoneNumber: String) {
        externalIntents.dialNumber(this, phoneNumber, PhoneSourceValue.UNIT_LEADER)
    }

    override fun messageUnitLeader(phoneNumber: String) {
        externalIntents.createTextMessage(this, phoneNumber, PhoneSourceValue.UNIT_LEADER)
    }

    override fun showLanguage(show: Boolean, language: String) {
        languageView.setVisible(show)
        languageTextView.text = language
    }

    override fun showMeetingSchedule(show: Boolean) {
        scheduleView.setVisible(show)
    }

    override fun showFirstMeetingDayAndTime(meetingTime: String) {
        val firstMeetingLabel = getString(R.string.maps_first_meeting)
        // The label and time are joined as "label: time". For example, the time 9:00 with label L
        // gives "L: 9:00".
        val text = "$firstMeetingLabel: $meetingTime"
        firstMeetingTimeTextView.text = text
        firstMeetingTimeTextView.setVisible(text.isNotBlank())
    }

    override fun showSacramentMeetingDayAndTime(meetingTime: String) {
        val firstMeetingLabel = getString(R.string.maps_sacrament_meeting)
        val text = "$firstMeetingLabel: $meetingTime"
        sacramentMeetingTimeTextView.text = text
        sacramentMeetingTimeTextView.setVisible(text.isNotBlank())
    }

    /**
     * A null header falls back to the generic leadership string, and a null name becomes empty.
     * The leader's phone row and its divider appear only for a non-blank phone.
     */
    override fun showUnitLeaderContactInfo(leaderHeader: String?, leaderDisplayName: String?, leaderPhone: String?) {
        unitLeaderHeaderTextView.text = leaderHeader ?: getString(R.string.leadership)

        val showPhone = !leaderPhone.isNullOrBlank()
        unitLeaderPhoneLayout.setVisible(showPhone)
        unitLeaderDivider.setVisible(showPhone)
        unitLeaderPhoneTextView.text = leaderPhone

        unitLeaderNameTextView.text = leaderDisplayName ?: ""
    }

    override fun showUnitLeaderInfo(show: Boolean) {
        unitLeaderLayout.setVisible(show)
    }

    /**
     * Each tap is forwarded to the presenter with no arguments, so the presenter decides what to
     * do using its own ward data.
     */
    private fun addClickListeners() {
        unitPhoneLayout.setOnClickListener { presenter.meetinghousePhoneClicked() }
        meetinghouseAddressLayout.setOnClickListener { presenter.meetinghouseAddressClicked() }
        directionsImageView.setOnClickListener { presenter.navigateClicked() }
        unitLeaderPhoneLayout.setOnClickListener { presenter.unitLeaderPhoneClicked() }
        unitLeaderMessageImageView.setOnClickListener { presenter.unitLeaderMessageClicked() }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // The ward that saveState stored under SaveStateOptions is read back and handed to the
        // presenter.
        presenter.restoreState(SaveStateOptions.getWard(savedInstanceState))
    }

    private fun saveState(outState: Bundle) {
        // Only the presenter's current ward is saved. The ids are read again from the intent on
        // recreation.
        SaveStateOptions.setWard(outState, presenter.ward)
    }

    private fun setUnitName(name: String) {
        // Title in the TextView
        unitNameTextView.text = name

        // Title in the CollapsingToolbarView
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // isShow records whether the collapsed title is set, so the title is cleared only once
            // when the bar expands. Each call to setUnitName adds another listener.
            private var isShow = false
            private var scrollRange = -1

            // verticalOffset runs from 0 (fully expanded) to -totalScrollRange (fully collapsed).
            // With a range of 300 and an offset of -299, the sum is 1, which is at most 2, so the
            // title shows. At an offset of -100 the sum is 200, so a shown title is cleared.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The scroll range is read lazily on the first callback and kept afterwards,
                // because the layout is measured by then.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }

                // Collapsed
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

    ////////////////////////////////////////////////////////////////////////////////////////////////////

    // OnStreetViewChangeListener
    private val onStreetViewPanoramaChangeListener = object : StreetViewPanorama.OnStreetViewPanoramaChangeListener {
        // A null location means Street View has no imagery near the position, so the preview is
        // hidden. Otherwise the preview is shown and the camera is turned toward the presenter's
        // ward, using 10.0f and the MEETINGHOUSE zoom type.
        override fun onStreetViewPanoramaChange(streetViewPanoramaLocation: StreetViewPanoramaLocation?) {
            if (streetViewPanoramaLocation != null) {
                streetViewLayout.setVisible(true)

                // Zoom to the ward
                val location = presenter.ward
                if (location != null) {
                    mapUtil.setStreetViewOrientation(streetViewPanorama, mapUtil.getLatLngForMapLocation(location), 10.0f, MapUtil.ZoomType.MEETINGHOUSE)
                }
            } else {
                // Hide the street view since the view is not available
                streetViewLayout.setVisible(false)
            }
        }
    }

    // OnStreeViewClickListener
    private val onStreetViewClickListener = object : StreetViewPanorama.OnStreetViewPanoramaClickListener {
        // Tapping the preview opens the full Street View screen, passing the cached panorama.
        override fun onStreetViewPanoramaClick(streetViewPanoramaOrientation: StreetViewPanoramaOrientation?) {
            internalIntents.showMapStreetView(this@MapsWardDetailsActivity, streetViewPanorama)
        }
    }
}
