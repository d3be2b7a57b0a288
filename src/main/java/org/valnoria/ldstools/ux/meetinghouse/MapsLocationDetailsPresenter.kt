/*
 * Shows the details screen for one map location. init stores the view, the id, the type and any
 * location already at hand. load then either uses that location or first fetches it by id on a
 * background pool, and fills the view. The click handlers pass the current location to the view.
 * Because the view is lateinit, init must run before load or any handler, and unregister cancels
 * any fetch still running.
 */
package org.valnoria.ldstools.ux.meetinghouse

import java.util.Locale

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.api.maps.MapLocation
import org.valnoria.ldstools.ui.ext.appendIfNotEmpty
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.map.DtoMapAssignedMeetinghouse
import org.valnoria.ldstools.webservice.map.DtoMapLocationMeetinghouse
import org.valnoria.ldstools.webservice.map.LDSMapsService
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class MapsLocationDetailsPresenter(val cc: CoroutineContextProvider, val ldsMapsService: LDSMapsService, val webserviceUtil: WebserviceUtil, val analytics: Analytics, val mapUtil: MapUtil, val dateUtil: DateUtil) {

    private lateinit var view: MapsLocationDetailsContract.View

    /**
     * Holds each launched fetch so that unregister can cancel it.
     */
    private val compositeJob: CompositeJob = CompositeJob()

    var locationId: String? = null

    var locationType: String? = null

    var location: MapLocation? = null

    fun register() {
    }

    fun init(view: MapsLocationDetailsContract.View, locationId: String?, locationType: String?, location: MapLocation?) {
        this.view = view
        this.locationId = locationId
        this.locationType = locationType
        this.location = location

        analytics.postScreen("Maps - Location Detail")
    }

    fun unregister() {
        compositeJob.cancelAndClearAll()
    }

    fun load() {
        // A location set by init or restoreState skips the request, and if both location and
        // locationId are null nothing is shown at all.
        if (location == null) {
            locationId?.let { locationId ->
                compositeJob.add(cc.ui.launch {
                    // The service call runs on the common pool and the result is assigned back on
                    // the UI context; a missing body leaves location null, and loadPage still runs
                    // with null.
                    location = run(coroutineContext + cc.commonPool) {
                        webserviceUtil.executeServiceCall(ldsMapsService.wardDetails(locationId))?.body()
                    }?.apply {
                        // wards without a facility id fall back to the location type
                        if (properties?.facilityId == null) {
                            properties?.facilityId = locationType
                        }
                    }
                    loadPage()
                })
            }
        } else {
            loadPage()
        }
    }

    fun restoreState(location: MapLocation?) {
        this.location = location
    }

    fun wardClicked(wardId: String?, wardName: String?) {
        wardId?.let {
            view.showWardDetails(wardId, wardName)
        }
    }

    fun meetinghousePhoneClicked() {
        location?.mapLocationMapItemPhone?.let {
            view.callMapLocation(it)
        }
    }

    fun meetinghouseAddressClicked() {
        location?.let {
            view.showInMaps(it)
        }
    }

    /**
     * Returns true whether or not a location is set, so the event is always reported as handled.
     */
    fun navigateClicked(): Boolean {
        location?.let {
            val position = mapUtil.getLatLngForMapLocation(it)
            view.navigateToMeetinghouse(position, it.mapLocationMapItemType)
        }
        return true
    }

    fun shareClicked(): Boolean {
        // Nothing is shared when the location has no name.
        location?.mapLocationMapItemName?.let {
            view.shareLocation(it, buildShareText())
        }
        return true
    }

    fun homeClicked(): Boolean {
        view.exit()
        return true
    }

    private fun loadPage() {
        view.showLocationData(location)

        val locale = Locale.getDefault()
        // Three-letter language code of the device locale, compared below with each ward's
        // languageCode.
        val languageCode = locale.isO3Language


        (location as? DtoMapLocationMeetinghouse)?.let {
            val assignedWards: List<DtoMapAssignedMeetinghouse> = it.assignedWards
            // One day label, taken from the meetinghouse hours code, leads the meeting times of
            // every ward.
            val shortDateFormat = dateUtil.getDayOfWeekFromHoursCode(it.properties?.hoursCode)


            // Locations that are not a DtoMapLocationMeetinghouse never reach this, so their ward
            // section is left untouched.
            view.showAssignedWards(assignedWards.isNotEmpty())

            for (assignedWard in assignedWards) {

                val firstMeetingTime = StringBuilder().appendIfNotEmpty(shortDateFormat).appendWithPrefix(" ", assignedWard.firstMeetingTime).toString()
                val sacramentMeetingTime = StringBuilder().appendIfNotEmpty(shortDateFormat).appendWithPrefix(" ", assignedWard.worshipTime).toString()

                // The ward's language is shown only when its code differs from the device's; for
                // example, a ward coded "spa" on an "eng" device shows its language, while
                // matching codes give an empty string.
                val languageName = if (assignedWard.languageCode != languageCode) assignedWard.language else ""

                view.addAssignedWard(assignedWard.name ?: "", firstMeetingTime, sacramentMeetingTime, languageName, assignedWard.id, it.mapLocationMapItemID)

            }
        }

        // Called for every location, including a null one.
        view.setUpPanoramaIfNeeded(location)

    }

    /**
     * Joins the name, full address and phone, each followed by a blank line, and leaves out a
     * missing address or phone; with no location the result is an empty string.
     */
    private fun buildShareText(): String {
        return StringBuilder().apply {
            location?.let {
                append(it.mapLocationMapItemName)
                append("\n\n")
                it.mapLocationMapItemAddress?.let {
                    append(it.mapAddressFullAddress)
                    append("\n\n")
                }
                it.mapLocationMapItemPhone?.let {
                    append(it)
                    append("\n\n")
                }
            }
        }.toString()
    }


}
