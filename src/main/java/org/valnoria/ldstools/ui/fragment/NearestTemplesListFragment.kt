/*
 * Lists up to five temples nearest the device's last known location, with one sticky header, and
 * lets the user pull to refresh. loadData checks location permission, then network, then a
 * location fix, and shows a message panel if any check fails. Otherwise a coroutine builds the
 * list: nearest-temples request, wrap each result, attach local temple details, drop temples
 * without details, attach closure information, then prepend the header. The refresh listener is
 * set in onStart and removed in onStop. A permission grant arriving through
 * onRequestPermissionsResult triggers another load, and tapping a row opens that temple's details.
 */
package org.valnoria.ldstools.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.google.android.gms.maps.model.LatLng

import java.text.DecimalFormat

import javax.inject.Inject

import kotlin.coroutines.experimental.CoroutineContext

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.temple.TempleClosureInformation
import org.valnoria.ldstools.domain.templedetails.TempleDetails
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager
import org.valnoria.ldstools.ui.adapter.NearestTemplesListAdapter
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.TemplesUtil
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.map.DtoMapLocationTemple
import org.valnoria.ldstools.webservice.map.LDSMapsService
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.util.LdsNetworkUtil

import retrofit2.Call

class NearestTemplesListFragment : LDSToolsFragment() {

    companion object {
        /**
         * Only this code is handled in onRequestPermissionsResult, so results for other requests
         * are ignored.
         */
        private val REQUEST_CODE: Int = 5
        /**
         * Miles per meter. The distance is multiplied by this and divided by 1000 for kilometers,
         * so it is treated as meters.
         */
        private val MILES_CONVERSION: Float = 0.00062137f
        private val KILOMETERS_CONVERSION: Int = 1000
        /**
         * Keeps at most one fractional digit and drops a trailing zero, so 7.456 becomes "7.5" and
         * 12.0 becomes "12".
         */
        private val DECIMAL_FORMAT: DecimalFormat = DecimalFormat("#.#")
        /**
         * Sent to the service as the result count and also inserted into the header text, so the
         * two always agree.
         */
        private val MAX_NUMBER_OF_TEMPLES = 5

        @JvmStatic
        fun newInstance(): NearestTemplesListFragment = NearestTemplesListFragment()
    }

    /**
     * Injection runs at construction, so every lateinit field below is set before any lifecycle
     * callback reads it.
     */
    init {
        Injector.get().inject(this)
    }

    @Inject
    lateinit var templeDetailsManager: TempleDetailsManager

    @Inject
    lateinit var ldsMapsService: LDSMapsService

    @Inject
    lateinit var webserviceUtil: WebserviceUtil

    @Inject
    lateinit var networkUtil: LdsNetworkUtil

    @Inject
    lateinit var mapUtil: MapUtil

    @Inject
    lateinit var stringUtil: StringUtil

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var templesUtil: TemplesUtil

    @Inject
    lateinit var dateUtil: DateUtil

    override val layoutResourceId: Int
        get() = R.layout.fragment_nearest_temples_list_fragment

    /**
     * Resolved on first access and then cached. A value of null would be cached the same way if no
     * context were attached at that moment.
     */
    private val red by lazy { context?.let { ContextCompat.getColor(it, R.color.ldstools_red500) } }

    private val gray by lazy { context?.let { ContextCompat.getColor(it, R.color.default_text_subtitle) } }

    private val header by lazy { getString(R.string.x_nearest_temples, MAX_NUMBER_OF_TEMPLES) }

    /**
     * Clicks pass the row position and its item to showTemple. The header row carries no item.
     */
    private val adapter by lazy {
        NearestTemplesListAdapter().apply {
            setOnClick { information, position ->
                showTemple(position, information)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Runs after setupRecyclerView. Tapping the okay text is how the user reaches the system
        // permission dialog.
        this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(R.color.app_theme_color)
        this.view!!.findViewById<TextView>(R.id.okayTextView).setOnClickListener {
            askForPermission()
        }
    }

    /**
     * The listener is attached here and detached in onStop, so refreshes only start while the
     * fragment is started. Each start also reloads.
     */
    override fun onStart() {
        super.onStart()
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            loadData()
        }
        loadData()
    }

    override fun onStop() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(null)
        super.onStop()
    }

    /**
     * The spinner is turned on before the checks. Every early-return branch goes through showError
     * or showNoPermissions, and both turn it off again. The permission check comes first, so the
     * permission prompt wins over a no-connection message.
     */
    private fun loadData() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        if (!hasPermissions()) {
            showNoPermissions(getString(R.string.temples_location_prompt))
            return
        }
        if (!networkUtil.isConnected()) {
            showError(getString(R.string.error_no_connection))
            return
        }
        val deviceLatLng = getDeviceLatLng()
        if (deviceLatLng == null) {
            showError(getString(R.string.maps_error_no_location))
            return
        }

        // The job is passed to addJob. Views are touched only after run returns the finished list.
        addJob(launch(cc.ui) {
            val list = run(coroutineContext + cc.commonPool) {
                val latLongString = mapUtil.buildCoordinatesQueryParam(deviceLatLng)
                val templeCall = ldsMapsService.nearestTemples(latLongString, MAX_NUMBER_OF_TEMPLES)
                // A failed call yields an empty list. Temples with no local details are filtered
                // out, so fewer than five may appear. Closure information is fetched only for the
                // temples that remain.
                val templeList = makeCall(templeCall)
                        .map { AllTempleLocationInformation(it) }
                        .map { addTempleDetails(it) }
                        .filter { it.isTempleFound() }
                        .map { addClosureInformation(coroutineContext, it) }

                // All temples share a single header, placed above the first one
                templeList.foldIndexed(mutableListOf<ListItemWithHeader<AllTempleLocationInformation, String>>(), { index, acc, information ->
                    if (index == 0) {
                        header?.let { acc += ListItemWithHeader<AllTempleLocationInformation, String>(null, it, 2) }
                    }
                    acc += ListItemWithHeader(data = information)
                    acc
                })
            }

            // The spinner is cleared only after the adapter has the new items.
            onLoadSuccess(list)
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        })
    }

    /**
     * The caller's coroutine context is forwarded so the closure lookup runs within the same
     * coroutine.
     */
    private suspend fun addClosureInformation(coroutineContext: CoroutineContext, information: AllTempleLocationInformation): AllTempleLocationInformation {
        val templeClosureInformation = templesUtil.getTempleClosureInformation(coroutineContext, information.id)

        return information.withTempleClosureInformation(templeClosureInformation)
    }

    /**
     * Shows the list, hides the whole message panel, and replaces the adapter's items.
     */
    private fun onLoadSuccess(list: List<ListItemWithHeader<AllTempleLocationInformation, out CharSequence>>) {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.messageLinearLayout).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.okayTextView).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.messageTextView).visibility = View.GONE
        adapter.setItems(list)
    }

    /**
     * Same as showNoPermissions except that the okay text stays hidden, because retrying
     * permission would not help.
     */
    private fun showError(message: String) {
        view!!.findViewById<LinearLayout>(R.id.messageLinearLayout).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.messageTextView).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.messageTextView).text = message
        view!!.findViewById<TextView>(R.id.okayTextView).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    private fun showNoPermissions(message: String) {
        view!!.findViewById<LinearLayout>(R.id.messageLinearLayout).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.messageTextView).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.messageTextView).text = message
        view!!.findViewById<TextView>(R.id.okayTextView).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    /**
     * Reloads only if both permissions are now granted. A denial leaves the permission prompt
     * showing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE -> {
                if (hasPermissions()) {
                    loadData()
                }
            }
        }
    }

    /**
     * Looks up details by the service's unit id. No match leaves the details null, so
     * isTempleFound later drops this temple.
     */
    private suspend fun addTempleDetails(information: AllTempleLocationInformation): AllTempleLocationInformation {
        val templeDetails = templeDetailsManager.findByUnitNumber(information.unitId)
        return if (templeDetails != null) information.withTempleDetails(templeDetails) else information
    }

    /**
     * A null response, a non-success status, or a null body all become an empty list rather than
     * an error.
     */
    private fun makeCall(call: Call<List<DtoMapLocationTemple>>): List<DtoMapLocationTemple> {
        val response = webserviceUtil.executeServiceCall(call)
        return if (response?.isSuccessful == true) (response.body() ?: emptyList()).toList() else emptyList()
    }

    /**
     * Both fine and coarse location must be granted. Without an attached context the result is
     * false.
     */
    private fun hasPermissions(): Boolean {
        val context = context
        return context != null && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Does nothing if already granted. Otherwise it requests both permissions under REQUEST_CODE.
     */
    private fun askForPermission() {
        if (hasPermissions()) {
            return
        }

        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_CODE)
    }

    /**
     * The lint suppression relies on the hasPermissions check just below. Providers are tried in
     * the order returned, and the first one with a cached fix wins. No new fix is requested, so if
     * none is cached the result is null and the no-location error is shown.
     */
    @SuppressLint("MissingPermission")
    private fun getDeviceLatLng(): LatLng? {
        if (!hasPermissions()) {
            return null
        }

        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = locationManager.getProviders(true)

        for (provider in providers) {
            val location = locationManager.getLastKnownLocation(provider) ?: continue

            return LatLng(location.latitude, location.longitude)
        }

        return null
    }

    /**
     * StickyLayoutManager receives the adapter so it can tell which rows are headers.
     */
    private fun setupRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StickyLayoutManager(activity, adapter)
    }

    /**
     * The header row has null information and is ignored. Analytics receives a one-based position.
     */
    private fun showTemple(position: Int, information: AllTempleLocationInformation?) {
        information?.let {
            analytics.postEvent("Temple Nearest Clicked", Pair("Position in List", position + 1))
            internalIntents.showTempleDetails(activity, it.id)
            return
        }
    }

    /**
     * An inner class, so its getters can use the fragment's context, getString, the colors and the
     * utilities. Both with- methods mutate this instance and return it for chaining.
     */
    internal inner class AllTempleLocationInformation(private val dtoMapLocationTemple: DtoMapLocationTemple) {

        private var templeDetails: TempleDetails? = null
        private var templeClosureInformation: TempleClosureInformation? = null

        fun withTempleDetails(templeDetails: TempleDetails): AllTempleLocationInformation {
            this.templeDetails = templeDetails
            return this
        }

        fun withTempleClosureInformation(templeClosureInformation: TempleClosureInformation): AllTempleLocationInformation {
            this.templeClosureInformation = templeClosureInformation
            return this
        }

        fun isTempleFound(): Boolean {
            return templeDetails != null
        }

        /**
         * Empty when there are no details, but listed items always have details because of the
         * filter.
         */
        val title: CharSequence
            get() = templeDetails?.name ?: ""

        /**
         * A non-blank closure message comes first, in red, followed by a newline. The distance
         * follows in gray. For example, 12000 gives 12000 × 0.00062137 ≈ 7.456, shown as "7.5"
         * miles, and 12000 / 1000 gives "12" kilometers. A missing distance shows the unknown
         * string.
         */
        val subtitle: CharSequence
            get() {
                val span = SpannableStringBuilder()

                (context?.let { templeClosureInformation?.getMessage(it.resources, dateUtil, true) })
                        ?.takeIf { !it.isBlank() }
                        ?.let { span.append(stringUtil.colorText(it.toString(), red)).append("\n") }

                val distanceString = dtoMapLocationTemple.distance?.let {
                    val milesString = DECIMAL_FORMAT.format(it * MILES_CONVERSION)
                    val kilometersString = DECIMAL_FORMAT.format(it / KILOMETERS_CONVERSION)
                    getString(R.string.x_miles_y_kilometers, milesString, kilometersString)
                } ?: getString(R.string.unknown)

                return span.append(stringUtil.colorText(distanceString, gray))
            }

        /**
         * -1 when there are no details. This is the id that showTemple passes on to open the
         * details screen.
         */
        val id: Long
            get() = templeDetails?.id ?: -1

        /**
         * 0 when the service gave no id, and that value is then used for the details lookup.
         */
        val unitId: Long
            get() = dtoMapLocationTemple.id?.toLong() ?: 0

    }
}
