/*
 * Shows map locations in a recycler list, taken either from a list passed in the fragment
 * arguments or from a maps web service search limited to a bounding box. Dependencies are injected
 * when the fragment is constructed. onActivityCreated reads the arguments, sets up the list and
 * starts a coroutine that fetches the data off the UI context and hands it to the adapter. Tapping
 * a row opens a location, ward or household screen depending on the item type. The companion
 * factories build the argument bundle for each of the two modes.
 */
package org.valnoria.ldstools.ui.fragment

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast

import com.google.android.gms.maps.model.LatLngBounds

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_recycler.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import me.eugeniomarletti.extras.bundle.BundleExtra

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.api.maps.MapLocation
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.adapter.MapsResultsListAdapter
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.map.LDSMapsService
import org.valnoria.mobile.extras.SelfFragmentCompanion
import org.valnoria.mobile.util.LdsNetworkUtil

/**
 * Display a list of map locations in the results.
 */
class MapsResultsListFragment : LDSToolsFragment() {

    @set:Inject lateinit var internalIntents: InternalIntents
    @set:Inject lateinit var prefs: Prefs
    @set:Inject lateinit var application: Application
    @set:Inject lateinit var ldsMapsService: LDSMapsService
    @set:Inject lateinit var webserviceUtil: WebserviceUtil
    @set:Inject lateinit var mapUtil: MapUtil
    @set:Inject lateinit var networkUtil: LdsNetworkUtil

    /**
     * Comma-separated layer names sent with each search, with temple added only when prototypes
     * are enabled, giving "location,wards,stakes,temple". Being lazy, it reads prefs on first use,
     * after injection.
     */
    private val layers by lazy {
        "location,wards,stakes" + (if (prefs.isPrototypesEnabled) ",temple" else "")
    }

    /**
     * Row clicks are forwarded to onListItemClick.
     */
    private val adapter: MapsResultsListAdapter by lazy {
        MapsResultsListAdapter().apply {
            setOnClick { onListItemClick(it) }
        }
    }

    private var searchText: String? = null
    private var latLngBounds: LatLngBounds? = null
    private var preloadedResults: List<MapLocation>? = null

    override fun getLayoutResourceId() = R.layout.fragment_recycler

    /**
     * Injecting in init sets every injected field during construction, before onActivityCreated or
     * any click handler uses them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.setProgressBarIndeterminateVisibility(true)

        setupRecyclerView()

        // A preloaded list takes precedence, and search text and bounds are read only when none
        // was passed, so fragments built from a location list never call the service.
        arguments?.preloadedLocations?.let { preloadedResults = it }
        if (preloadedResults == null) {
            searchText = arguments?.searchText
            latLngBounds = arguments?.latLngBounds
        }

        loadData()
    }

    private fun loadData() {
        // The coroutine runs on cc.ui so the adapter and progress updates happen there, while the
        // lookup below runs on cc.commonPool; the job is registered through addJob.
        val job = launch(cc.ui) {
            val data = run(coroutineContext + cc.commonPool) {
                // The result is the preloaded list, or else search results when both text and
                // bounds are set, or else an empty list. A null response or body also gives an
                // empty list. The search asks for offset 0 and at most MAX_RESULTS rows.
                preloadedResults ?: searchText?.let { searchText ->
                    latLngBounds?.let { latLngBounds ->
                        webserviceUtil.executeServiceCall(ldsMapsService.search(searchText, mapUtil.buildBoundsQueryParam(latLngBounds), 0, MAX_RESULTS, layers), false)?.body() ?: emptyList<MapLocation>()
                    }
                } ?: emptyList()
            }

            // Hides the progress indicator that was turned on in onActivityCreated.
            activity?.setProgressBarIndeterminateVisibility(false)
            adapter.setItems(data ?: emptyList())
        }
        addJob(job)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
        recycler_view.layoutManager = layoutManager
        recycler_view.addItemDecoration(DividerItemDecoration(recycler_view.context, layoutManager.orientation))
    }

    internal fun onListItemClick(mapLocation: MapLocation) {
        when (mapLocation.mapLocationMapItemType) {
            MapItemType.LOCATION, MapItemType.TEMPLE, MapItemType.MEETINGHOUSE -> internalIntents.showMapLocation(activity, mapLocation)
            // Ward and stake details open only with a connection; offline, a long toast is shown
            // instead. A null item ID is passed as an empty string.
            MapItemType.WARD, MapItemType.STAKE -> if (networkUtil.isConnected()) {
                internalIntents.showMapWardDetails(activity, mapLocation.mapLocationMapItemID ?: "", mapLocation.mapLocationMapFacilityID)
            } else {
                Toast.makeText(application, R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
            // Households need a numeric item ID, because parseLong throws on anything else,
            // including null.
            MapItemType.HOUSEHOLD -> internalIntents.showHousehold(activity, java.lang.Long.parseLong(mapLocation.mapLocationMapItemID))
        }
    }

    companion object : SelfFragmentCompanion<Companion>(MapsResultsListFragment::class) {

        private const val MAX_RESULTS = 20

        var Bundle.searchText by BundleExtra.String()
        var Bundle.latLngBounds by BundleExtra.Parcelable<LatLngBounds>()

        var Bundle.title by BundleExtra.String()
        var Bundle.preloadedLocations by BundleExtra.Serializable<ArrayList<MapLocation>>()

        /**
         * Search mode: the bundle holds text and bounds, so loadData queries the service.
         */
        fun newInstance(context: Context, searchText: String, latLngBounds: LatLngBounds): MapsResultsListFragment {
            val fragment = Fragment.instantiate(context, MapsResultsListFragment::class.java.name) as MapsResultsListFragment
            val bundle = Bundle()
            bundle.searchText = searchText
            bundle.latLngBounds = latLngBounds
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(context: Context, title: String, locations: List<MapLocation>): MapsResultsListFragment {
            val fragment = Fragment.instantiate(context, MapsResultsListFragment::class.java.name) as MapsResultsListFragment
            val bundle = Bundle()
            bundle.title = title
            // The cast requires the caller's list to be an ArrayList, and it throws otherwise.
            bundle.preloadedLocations = locations as ArrayList<MapLocation>
            fragment.arguments = bundle
            return fragment
        }
    }
}
