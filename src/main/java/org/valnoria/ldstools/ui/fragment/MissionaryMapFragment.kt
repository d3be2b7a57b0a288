/*
 * Shows a map with a missionary's mission boundary drawn over it, as a full map or, in lite mode,
 * a no-touch one. onCreate reads the missionary id and lite-mode flag from the arguments.
 * onActivityCreated then recovers or adds a child SupportMapFragment and connects a location
 * GoogleApiClient. Both the map callback and the connection callback lead to setupAndShowMap,
 * which loads the boundary in a coroutine and hands the bitmap and bounds to
 * onMissionBoundaryLoaded. Map-type changes arrive later through an EventBus subscriber.
 */
package org.valnoria.ldstools.ui.fragment

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.Toast

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLngBounds

import javax.inject.Inject

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.greenrobot.eventbus.Subscribe
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.missionary.MissionaryManager
import org.valnoria.ldstools.event.MapTypePreferenceChangedEvent
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.task.MissionBoundaryOverlayTask
import org.valnoria.ldstools.util.MapMenuViewUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.util.AsyncUtil

class MissionaryMapFragment : LDSToolsFragment() {

    private var googleApiClient: GoogleApiClient? = null

    private var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    /**
     * Keeps its default of 0 when the fragment has no arguments, and becomes -1 when the arguments
     * lack the id key; either value is passed unchanged to findMissionIdByMissionaryId.
     */
    private var missionaryId: Long = 0
    /**
     * Only read when a new child map fragment is created; a recovered map fragment keeps whatever
     * options it was built with.
     */
    private var liteMode: Boolean = false

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var mapUtil: MapUtil

    @Inject
    lateinit var mapMenuViewUtil: MapMenuViewUtil

    @Inject
    lateinit var missionaryManager: MissionaryManager

    @Inject
    lateinit var asyncUtilLong: AsyncUtil<Long>

    @Inject
    lateinit var boundaryTask: MissionBoundaryOverlayTask

    /**
     * Guards against a second boundary load while one is still running, since both onMapReady and
     * onConnected can reach setupAndShowMap; it is cleared at the end of the coroutine whatever
     * the result.
     */
    internal var loadingBoundary = false

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_missionary_map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.get().inject(this)
        val arguments = arguments
        if (arguments != null) {
            missionaryId = arguments.getLong(ARG_ID, -1)
            liteMode = arguments.getBoolean(ARG_LITE_MODE, false)
        }
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val childFragmentManager = childFragmentManager

        //Recover the mapFragment instance
        val currFragment = childFragmentManager.findFragmentByTag(INDIVIDUAL_FRAGMENT_TAG)
        // The child fragment manager restores its children after recreation, so looking the map up
        // by tag avoids stacking a second map fragment in R.id.map.
        if (currFragment is SupportMapFragment) {
            mapFragment = currFragment
        } else {
            // Null options give a default interactive map; lite mode uses mapUtil's no-touch
            // options.
            val mapOptions = if (liteMode) mapUtil.getMapOptionsNoTouch() else null
            mapFragment = SupportMapFragment.newInstance(mapOptions)
            childFragmentManager.beginTransaction().add(R.id.map, mapFragment!!, INDIVIDUAL_FRAGMENT_TAG).commit()
        }

        mapFragment?.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                // Only the first delivered map is kept; later deliveries are ignored.
                if (map == null) {
                    //First time
                    map = googleMap
                    // If the client is not connected yet, onConnected calls setupAndShowMap later,
                    // and by then map is set.
                    if (googleApiClient?.isConnected == true) {
                        setupAndShowMap()
                    }
                }
            }
        })


        // The client is built once per fragment instance and needs a non-null context for its
        // builder.
        if (googleApiClient == null && context != null) {
            googleApiClient = GoogleApiClient.Builder(context!!)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {

                    override fun onConnected(savedInstanceState: Bundle?) {
                        setupAndShowMap()
                    }

                    override fun onConnectionSuspended(i: Int) {
                    }
                })
                .addOnConnectionFailedListener { }
                .build()
        }

        // Connecting an already connected client is skipped, so recovery or a repeat call does not
        // start a second connection.
        if (googleApiClient != null && !googleApiClient!!.isConnected) {
            googleApiClient!!.connect()
        }
    }


    override fun onStop() {
        super.onStop()
        if (googleApiClient != null) {
            googleApiClient!!.disconnect()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.maps_simple_menu, menu)
        mapMenuViewUtil.createMapViewItems(inflater, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // mapMenuViewUtil gets the first chance at the item; the superclass handles it only when
        // that returns false.
        return mapMenuViewUtil.mapViewItemSelected(item) || super.onOptionsItemSelected(item)

    }

    private fun setupAndShowMap() {
        // The map shows only when both the API client has connected and getMapAsync has delivered
        // a map; if the client connects first, the map is drawn once getMapAsync delivers it.
        if (mapFragment != null && map != null) {
            // Removes earlier overlays so repeated setup does not stack boundary images, then
            // applies the last map type saved in prefs.
            map?.clear()
            map?.mapType = prefs.mapLastType

            if (!loadingBoundary) {
                loadingBoundary = true
                view!!.findViewById<ProgressBar>(R.id.mapBoundaryProgress).setVisible(true)

                // The coroutine is registered through addJob rather than kept in a field here.
                addJob(launch(cc.ui) {

                    // Look up the mission and load its boundary off the UI thread
                    val boundaryParams = run(cc.commonPool) {
                        val missionId = missionaryManager.findMissionIdByMissionaryId(missionaryId)
                        boundaryTask.load(missionId)
                    }

                    // A null result from boundaryTask.load shows an error toast; otherwise the
                    // pair holds the bitmap first and its bounds second.
                    if (boundaryParams == null) {
                        onMissionBoundaryLoadFail()
                    } else {
                        onMissionBoundaryLoaded(boundaryParams.first, boundaryParams.second)
                    }

                    loadingBoundary = false
                    // The spinner is hidden after both success and failure, matching the reset of
                    // loadingBoundary.
                    view!!.findViewById<ProgressBar>(R.id.mapBoundaryProgress).setVisible(false)
                })
            }
        }
    }


    /**
     * The bitmap is stretched to fill the bounds, and the camera fits those bounds with
     * MAP_PADDING around them; if map is null, nothing is drawn.
     */
    internal fun onMissionBoundaryLoaded(bitmap: Bitmap, bounds: LatLngBounds) {
        val newarkMap = GroundOverlayOptions()
            .image(BitmapDescriptorFactory.fromBitmap(bitmap))
            .positionFromBounds(bounds)

        map?.let {
            it.addGroundOverlay(newarkMap)
            it.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, MAP_PADDING))
        }
    }

    internal fun onMissionBoundaryLoadFail() {
        // Uses the injected application context, so the toast does not depend on the fragment
        // still being attached.
        Toast.makeText(application, R.string.mission_boundary_error, Toast.LENGTH_LONG).show()
    }

    /**
     * Receives map-type changes from the event bus and sets the type only when a map exists and
     * its current type differs.
     */
    @Subscribe
    fun handle(mapTypePreferenceChangedEvent: MapTypePreferenceChangedEvent) {
        val newMapType = mapTypePreferenceChangedEvent.newMapType
        if (map != null && map!!.mapType != newMapType) {
            map?.mapType = newMapType
        }
    }

    companion object {

        /**
         * Tag under which the child SupportMapFragment is added and later recovered.
         */
        private val INDIVIDUAL_FRAGMENT_TAG = "INDIVIDUAL_FRAGMENT_TAG"

        private val ARG_ID = "ID"

        private val ARG_LITE_MODE = "LITE_MODE"

        /**
         * Padding passed to newLatLngBounds when fitting the camera to the boundary.
         */
        private val MAP_PADDING = 30

        @JvmStatic
        fun newInstance(missionaryId: Long, liteMode: Boolean): MissionaryMapFragment {
            val fragment = MissionaryMapFragment()
            val args = Bundle()
            args.putLong(ARG_ID, missionaryId)
            args.putBoolean(ARG_LITE_MODE, liteMode)
            fragment.arguments = args
            return fragment
        }
    }
}
