/*
 * Drives a screen for choosing an additional unit. It searches by device location when the search
 * text is blank, or by the typed text otherwise, and saves whichever unit the user picks. init
 * must run before any other call because the view is lateinit. Each search turns the refresh
 * indicator on, makes its network call on the common pool inside a UI coroutine, hands the mapped
 * units or a message to the view, then turns the indicator off. Every launched job goes into one
 * composite job, so unregister cancels all outstanding work.
 */
package org.valnoria.ldstools.ux.additionalunit.sync

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.joda.time.DateTime
import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService
import org.valnoria.ldstools.webservice.directory.unitsearch.DtoUnitSearchResponse
import org.valnoria.ldstools.webservice.map.DtoMapLocation
import org.valnoria.ldstools.webservice.map.LDSMapsService
import org.valnoria.mobile.coroutine.CoroutineContextProvider

import retrofit2.Call

class SearchAdditionalUnitPresenter(
        val prefs: Prefs,
        val additionalUnitManager: AdditionalUnitManager,
        val ldsMapsService: LDSMapsService,
        val ldsDirectoryService: LDSDirectoryService,
        val webserviceUtil: WebserviceUtil,
        val mapUtil: MapUtil,
        val cc: CoroutineContextProvider
) {

    private lateinit var view: SearchAdditionalUnitContract.View

    /**
     * Trimmed user text, empty until userEnteredText runs; blank text selects the location search
     * in load.
     */
    private var searchText = ""
    private var hasPermissions: Boolean = false
    private var isConnectedToNetwork: Boolean = false
    private var deviceLatLong: LatLng? = null
    /**
     * Collects every job launched by unitSelected and both searches, so cancelAndClearAll in
     * unregister stops them together.
     */
    private val compositeJob = CompositeJob()


    fun init(
            view: SearchAdditionalUnitContract.View,
            hasPermissions: Boolean,
            isConnectedToNetwork: Boolean,
            deviceLatLong: LatLng?
    ) {
        this.view = view
        this.hasPermissions = hasPermissions
        this.isConnectedToNetwork = isConnectedToNetwork
        this.deviceLatLong = deviceLatLong
    }

    fun register() {
    }

    fun unregister() {
        compositeJob.cancelAndClearAll()
    }

    fun load(
            hasPermissions: Boolean,
            isConnectedToNetwork: Boolean,
            deviceLatLong: LatLng?
    ): Job? {
        // Stored so that userEnteredText can rerun the search later with the latest permission,
        // network and location state.
        this.hasPermissions = hasPermissions
        this.isConnectedToNetwork = isConnectedToNetwork
        this.deviceLatLong = deviceLatLong

        if (!isConnectedToNetwork) {
            view.showMessageNoConnection()
        } else if (searchText.isBlank()) {
            loadLocationSearch()
        } else {
            loadUserDirectedSearch()
        }

        // Always returns null, even when a search coroutine was launched; that job is reachable
        // only through compositeJob.
        return null
    }

    fun unitSelected(selectedAdditionalUnit: AdditionalUnit) {
        // The preference write and database save finish on the common pool before view.close runs
        // back on the UI context.
        val job = launch(cc.ui) {
            run(cc.commonPool) {
                prefs.setSelectedAdditionalUnit(selectedAdditionalUnit.unitNumber)
                // If findByUnitNumber returns a saved unit, that record is updated; otherwise a
                // new one is created with the selected number.
                val additionalUnit: AdditionalUnit = additionalUnitManager.findByUnitNumber(selectedAdditionalUnit.unitNumber)
                        ?: AdditionalUnit().apply { unitNumber = selectedAdditionalUnit.unitNumber }
                additionalUnit.name = selectedAdditionalUnit.name
                additionalUnit.stakeUnitNumber = selectedAdditionalUnit.stakeUnitNumber
                additionalUnit.stakeName = selectedAdditionalUnit.stakeName
                additionalUnit.lastTouched = DateTime.now()
                additionalUnitManager.save(additionalUnit)
            }
            view.close()
        }
        compositeJob.add(job)
    }

    fun userEnteredText(s: String?) {
        // A null argument becomes an empty string, and "  123 " becomes "123".
        searchText = s?.trim()?.toString() ?: ""
        view.pinSearchBar(searchText.isNotBlank())
        // Each text change starts a fresh search with the flags stored by the last init or load.
        load(hasPermissions, isConnectedToNetwork, deviceLatLong)
    }

    private fun loadLocationSearch() {
        view.updateRefreshStatus(true)

        // Each early return switches the refresh indicator back off, because it was switched on
        // above.
        if (!hasPermissions) {
            view.showMessageNoPermissions()
            view.updateRefreshStatus(false)
            return
        }

        val latLong = deviceLatLong
        if (latLong == null) {
            view.showMessageNoLocation()
            view.updateRefreshStatus(false)
            return
        }

        val coordinatesQueryParam = mapUtil.buildCoordinatesQueryParam(latLong)
        val job = launch(cc.ui) {
            val units = run(cc.commonPool) {
                // makeCall returns an empty list on any failure, so a failed call and an empty
                // answer both end in showMessageUnableToShowStakes.
                makeCall(ldsMapsService.assignedStakes(coordinatesQueryParam))
                        .sortedWith(moveStakeToTopComparator)
                        .map { buildAdditionalUnit(it) }
            }

            if (units.isEmpty()) {
                view.showMessageUnableToShowStakes()
            } else {
                view.onLoadSuccess(units, true)
            }
            view.updateRefreshStatus(false)
        }
        compositeJob.add(job)
    }

    /**
     * A "stake" ahead of a non-stake returns -1 and the reverse 1; every other pair compares as
     * equal, so with a stable sort, entries keep their server order otherwise.
     */
    val moveStakeToTopComparator: java.util.Comparator<DtoMapLocation> =
            Comparator { o1, o2 ->
                if (o1.type == "stake" && o2.type != "stake") -1 else if (o1.type != "stake" && o2.type == "stake") 1 else 0
            }


    private fun loadUserDirectedSearch() {
        view.updateRefreshStatus(true)
        val job = launch(cc.ui) {
            val units = run(cc.commonPool) {
                makeSearchCall(
                        searchText.toLongOrNull()?.let {
                            ldsDirectoryService.searchUnitsByUnitNumber(it)
                        } ?: ldsDirectoryService.searchUnitsByName(searchText)
                )
            }

            if (units.isEmpty()) {
                view.showMessageNoMatches()
            } else {
                // The second argument is false here, while the location search passes true.
                view.onLoadSuccess(units.map { buildAdditionalUnit(it) }, false)
            }

            view.updateRefreshStatus(false)
        }
        compositeJob.add(job)
    }

    private fun buildAdditionalUnit(response: DtoUnitSearchResponse) =
            AdditionalUnit().apply {
                unitNumber = response.unitNumber ?: 0
                name = response.unitName ?: ""
                // Only unit type ids 7 and 8 copy the parent number and name into the stake
                // fields. For every other type those fields stay at the AdditionalUnit defaults.
                if (response.unitTypeId == 7L || response.unitTypeId == 8L) {
                    stakeUnitNumber = response.parentUnitNbr
                    stakeName = response.parentOrgName
                }
            }

    private fun buildAdditionalUnit(mapLocation: DtoMapLocation) =
            AdditionalUnit().apply {
                // A null id or null name becomes 0 or an empty string, so the unit is still built.
                unitNumber = mapLocation.id?.toLong() ?: 0
                name = mapLocation.name ?: ""
            }

    /**
     * A null response from executeServiceCall, an unsuccessful status or a null body each give an
     * empty list. A successful body is copied into a new list.
     */
    internal fun makeCall(call: Call<List<DtoMapLocation>>): List<DtoMapLocation> {
        val response = webserviceUtil.executeServiceCall(call)
        return if (response != null && response.isSuccessful) {
            response.body()?.toList() ?: ArrayList()
        } else {
            ArrayList()
        }
    }

    /**
     * Follows the same null, status and body rules as makeCall, but for directory search results.
     */
    internal fun makeSearchCall(call: Call<List<DtoUnitSearchResponse>>): List<DtoUnitSearchResponse> {
        val response = webserviceUtil.executeServiceCall(call)
        return if (response != null && response.isSuccessful) {
            response.body()?.toList() ?: ArrayList()
        } else {
            ArrayList()
        }
    }

}
