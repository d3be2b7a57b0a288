/*
 * Shows a filterable list of additional units and hands every decision about what to display to an
 * injected presenter. The fragment passes the presenter its location permission state,
 * connectivity and last known device location at three points: `init` when the activity is
 * created, `load` on each start, and `load` again after a permission grant. The presenter answers
 * through the contract's View methods, which switch between the list, a text message or the
 * permission prompt, and also set the refresh spinner and search bar pinning. Filter text reaches
 * the presenter through the edit text's live data, and `register`/`unregister` bracket the started
 * state.
 */
package org.valnoria.ldstools.ux.additionalunit.search

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.devbrackets.android.recyclerext.decoration.StickyHeaderDecoration
import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_search_additional_unit.*

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.adapter.SearchAdditionalUnitAdapter
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment
import org.valnoria.ldstools.ux.additionalunit.sync.SearchAdditionalUnitContract
import org.valnoria.ldstools.ux.additionalunit.sync.SearchAdditionalUnitPresenter
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.util.LdsNetworkUtil

class SearchAdditionalUnitFragment : LDSToolsFragment(), SearchAdditionalUnitContract.View {

    /**
     * Set by `Injector` in the init block, so it is filled before any lifecycle callback reads it.
     */
    @Inject
    lateinit var presenter: SearchAdditionalUnitPresenter

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var networkUtil: LdsNetworkUtil

    /**
     * Built on first use in `setupRecyclerView`, after injection has set `prefs`; item clicks go
     * straight to `presenter.unitSelected`.
     */
    private val adapter: SearchAdditionalUnitAdapter by lazy {
        SearchAdditionalUnitAdapter(prefs.syncedAdditionalUnit, defaultTextColorInt, subtitleTextColorInt, purpleColorInt)
            .apply { setItemClickListener { presenter.unitSelected(it) } }
    }

    override val layoutResourceId: Int
        get() = R.layout.fragment_search_additional_unit

    /**
     * Each colour is resolved once; if there is no context at first access the value stays null,
     * because `lazy` caches the null.
     */
    internal val defaultTextColorInt: Int? by lazy { context?.let { ContextCompat.getColor(it, R.color.default_text) } }
    internal val subtitleTextColorInt: Int? by lazy { context?.let { ContextCompat.getColor(it, R.color.default_text_subtitle) } }
    internal val purpleColorInt: Int? by lazy { context?.let { ContextCompat.getColor(it, R.color.purple_status) } }

    /**
     * Runs at construction, so all three injected fields are ready before `onActivityCreated`.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        listFilterEditText.setMenuButtonVisible(false)
        // Null text is sent to the presenter as an empty string.
        listFilterEditText.textWatcherLiveData.observe(this, Observer { presenter.userEnteredText(it?.toString() ?: "") })
        // Setting the same text fires the text watcher, so the existing text goes through the
        // observer above to the presenter.
        listFilterEditText.filterEditText.run { setText(text) } // re-applies the current filter text
        swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color)
        // Pull-to-refresh is off; the spinner is shown only through `updateRefreshStatus`.
        swipeRefreshLayout.isEnabled = false
        okayButton.setOnClickListener { askForPermission() }
        context?.let { LdsDrawableUtil.tintDrawable(it, okayButton.background, R.color.app_theme_color) }
        // `onActivityCreated` precedes `onStart`, so `init` always runs before the first
        // `register` and `load`.
        presenter.init(this, hasPermissions(), networkUtil.isConnected(), getDeviceLatLng())
    }

    override fun onStart() {
        super.onStart()
        presenter.register()
        presenter.load(hasPermissions(), networkUtil.isConnected(), getDeviceLatLng())
    }

    override fun onStop() {
        presenter.unregister()
        super.onStop()
    }

    /**
     * Hides every message view, including the permission button, before handing the list to the
     * adapter.
     */
    override fun onLoadSuccess(additionalUnitList: List<AdditionalUnit>, filtered: Boolean) {
        recyclerView.visibility = View.VISIBLE
        messageLinearLayout.visibility = View.GONE
        okayButton.visibility = View.GONE
        messageTextView.visibility = View.GONE
        adapter.setList(additionalUnitList, filtered)
    }

    override fun showMessageNoConnection() {
        showMessage(getString(R.string.error_no_connection))
    }

    override fun showMessageNoLocation() {
        showMessage(getString(R.string.maps_error_no_location))
    }

    override fun showMessageUnableToShowStakes() {
        showMessage(getString(R.string.sync_unable_to_show_stakes_nearby))
    }

    override fun showMessageNoMatches() {
        showMessage(getString(R.string.no_matches))
    }

    /**
     * Unlike `showMessage`, this leaves the okay button visible so the user can start the
     * permission request.
     */
    override fun showMessageNoPermissions() {
        messageLinearLayout.visibility = View.VISIBLE
        messageTextView.visibility = View.VISIBLE
        messageTextView.setText(R.string.sync_stakes_location_prompt)
        okayButton.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    override fun close() {
        activity?.finish()
    }

    override fun updateRefreshStatus(loading: Boolean) {
        swipeRefreshLayout.isRefreshing = loading
    }

    /**
     * Flags of 0 keep the search bar fixed; otherwise it scrolls away, re-enters on any upward
     * scroll and snaps.
     */
    override fun pinSearchBar(pin: Boolean) {
        val params = listFilterEditText.layoutParams as AppBarLayout.LayoutParams
        val scrollFlag = if (pin) 0 else APP_BAR_LAYOUT_FLAGS
        // Layout params are reassigned only when the flags change, because assigning them requests
        // a new layout.
        if (params.scrollFlags != scrollFlag) {
            params.scrollFlags = scrollFlag
            listFilterEditText.layoutParams = params
        }
    }

    /**
     * Other request codes are ignored, and permission is checked again instead of reading
     * `grantResults`; `true` is passed because that check just succeeded.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE -> {
                if (hasPermissions()) {
                    presenter.load(true, networkUtil.isConnected(), getDeviceLatLng())
                } else {
                    showMessageNoPermissions()
                    updateRefreshStatus(false)
                }
            }
        }
    }

    /**
     * Needs both fine and coarse location; with no attached context it reports false.
     */
    private fun hasPermissions(): Boolean {
        return context?.let {
            ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    /**
     * No request is made if permission is already granted, so `onRequestPermissionsResult` is not
     * called in that case.
     */
    private fun askForPermission() {
        if (!hasPermissions())
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_CODE)
    }

    /**
     * Uses only cached fixes: it returns the first enabled provider that has a last known
     * location, and null if there is no permission, no manager or no cached fix.
     */
    @SuppressLint("MissingPermission")
    private fun getDeviceLatLng(): LatLng? {
        if (!hasPermissions())
            return null

        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val providers = locationManager?.getProviders(true)
        if (locationManager != null && providers != null) {
            for (providerName in providers) {
                val location = locationManager.getLastKnownLocation(providerName)
                if (location != null) {
                    return LatLng(location.latitude, location.longitude)
                }
            }
        }
        return null
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(StickyHeaderDecoration(recyclerView))
    }

    private fun showMessage(message: String) {
        messageLinearLayout.visibility = View.VISIBLE
        messageTextView.visibility = View.VISIBLE
        messageTextView.text = message
        okayButton.visibility = View.GONE
        recyclerView.visibility = View.GONE
    }

    companion object {
        /**
         * The three flags are distinct bits, so adding them gives the same value as a bitwise or.
         */
        const val APP_BAR_LAYOUT_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL + AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS + AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

        /**
         * Matched in `onRequestPermissionsResult` to recognise the result of `askForPermission`.
         */
        private const val REQUEST_CODE = 5000

        fun newInstance(): SearchAdditionalUnitFragment {
            return SearchAdditionalUnitFragment()
        }
    }
}
