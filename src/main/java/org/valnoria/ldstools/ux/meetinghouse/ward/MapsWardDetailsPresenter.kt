/*
 * Shows the details of one ward on a map screen. It fetches the ward from the maps web service
 * once, keeps it in the `ward` field, and pushes derived display values to the view. `init` must
 * be called first, because it sets the lateinit view that `load`, `loadPage` and the click
 * handlers use. The click handlers act on the stored ward and do nothing while it is null.
 * `unregister` cancels any fetch still running.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import java.util.Locale

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.ui.ext.appendIfNotEmpty
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.map.DtoMapLocationWard
import org.valnoria.ldstools.webservice.map.LDSMapsService
import org.valnoria.mobile.coroutine.CoroutineContextProvider

import timber.log.Timber

class MapsWardDetailsPresenter constructor(val cc: CoroutineContextProvider,
                                           val ldsMapsService: LDSMapsService,
                                           val webserviceUtil: WebserviceUtil,
                                           val analytics: Analytics,
                                           val mapUtil: MapUtil,
                                           val dateUtil: DateUtil) {


    var meetinghouseId: String? = null
    private lateinit var view: MapsWardDetailsContract.View
    var ward: DtoMapLocationWard? = null
    var wardId: String? = null
    /**
     * Holds each launched fetch so that `unregister` can cancel and drop it when the screen goes
     * away.
     */
    private val compositeJob = CompositeJob()

    fun init(view: MapsWardDetailsContract.View, wardId: String?, meetinghouseId: String?) {
        this.view = view
        this.wardId = wardId
        this.meetinghouseId = meetinghouseId
        analytics.postScreen("Maps - Ward Detail")
    }

    fun register() {
    }

    fun unregister() {
        compositeJob.cancelAndClearAll()
    }

    fun load() {
        // A ward that is already set, for example through `restoreState`, is rendered without a
        // network call. With no ward and no `wardId`, nothing is rendered at all.
        if (ward == null) {
            if (wardId != null) {
                compositeJob.add(launch(cc.ui) {

                    // The service call runs on the common pool so the UI context is not blocked.
                    // The result is null when `executeServiceCall` returns null.
                    val ward = run(coroutineContext + cc.commonPool) {
                        val serviceCall = ldsMapsService.wardDetails(wardId)
                        webserviceUtil.executeServiceCall(serviceCall)?.body()
                    }

                    // A failed fetch is only logged. `loadPage` still runs, so the view receives a
                    // null ward for `showWardData` and `setUpPanoramaIfNeeded`.
                    ward ?: let {
                        Timber.e("Failed to retrieve ward details")
                    }

                    // Default the facility to the given meetinghouse when the service omits it
                    ward?.properties?.let {
                        if (it.facilityId == null) {
                            it.facilityId = meetinghouseId
                        }
                    }

                    // The local `ward` shadows the field, so the qualified `this` is needed to
                    // store the result.
                    this@MapsWardDetailsPresenter.ward = ward

                    loadPage()
                })
            }
        } else {
            loadPage()
        }
    }

    fun restoreState(ward: DtoMapLocationWard?) {
        this.ward = ward
    }


    fun unitLeaderPhoneClicked() {
        ward?.contact?.phone?.let {
            view.callUnitLeader(it)
        }
    }

    fun unitLeaderMessageClicked() {
        ward?.contact?.phone?.let {
            view.messageUnitLeader(it)
        }
    }

    fun meetinghousePhoneClicked() {
        ward?.phone?.let { view.callMapLocation(it) }
    }

    fun meetinghouseAddressClicked() {
        ward?.let { view.showInMaps(it) }
    }

    /**
     * Returns true even when no ward is loaded and nothing is navigated.
     */
    fun navigateClicked(): Boolean {
        ward?.let {
            val latLng = mapUtil.getLatLngForMapLocation(it)
            view.navigateToMeetinghouse(latLng, it.mapLocationMapItemType)
        }
        return true
    }

    fun shareClicked(firstMeetingText: String, sacramentText: String): Boolean {
        ward?.let {
            val shareText = buildShareText(firstMeetingText, sacramentText)
            view.shareLocation(it.mapLocationMapItemName ?: "", shareText)
        }
        return true
    }


    fun homeClicked(): Boolean {
        view.exit()
        return true
    }

    internal fun loadPage() {

        view.showWardData(ward)

        val ward = this.ward
        if (ward != null) {
            val contact = ward.contact
            // The leader section is hidden only when both the name and the phone are null or
            // blank. A name alone or a phone alone is enough to show it.
            view.showUnitLeaderInfo(!(contact?.name.isNullOrBlank() && contact?.phone.isNullOrBlank()))
            view.showUnitLeaderContactInfo(contact?.title, contact?.name, contact?.phone)

            val deviceLanguage = Locale.getDefault().iso3Language
            // The language is shown only when the ward's code differs from the device's
            // three-letter ISO language code and the ward has a non-blank language name.
            view.showLanguage(ward.languageCode != deviceLanguage && !ward.language.isNullOrBlank(), ward.language)

            val dayOfWeek = dateUtil.getDayOfWeekFromHoursCode(ward.properties?.hoursCode)

            // The day from the hours code and the meeting time are combined into one display
            // string. The same day is used for both meetings.
            val sacramentTime = StringBuilder().appendIfNotEmpty(dayOfWeek).appendWithPrefix(" ", ward.sacramentMeetingTime).toString()
            val firstMeetingTime = StringBuilder().appendIfNotEmpty(dayOfWeek).appendWithPrefix(" ", ward.firstMeetingTime).toString()
            // The schedule section is shown only for items of type WARD that have at least one
            // non-blank time string.
            val hasTimes = ward.mapLocationMapItemType == MapItemType.WARD && (sacramentTime.isNotBlank() || firstMeetingTime.isNotBlank())
            view.showMeetingSchedule(hasTimes)
            view.showSacramentMeetingDayAndTime(sacramentTime)
            view.showFirstMeetingDayAndTime(firstMeetingTime)

        }

        view.setUpPanoramaIfNeeded(ward)
    }

    /**
     * Builds the shared text from the name, the full address, the meeting times (only for wards,
     * labelled with the caller's strings) and the phone. Each block ends with a blank line. It
     * returns an empty string when no ward is set.
     */
    private fun buildShareText(firstMeetingText: String, sacramentText: String): String {
        val builder = StringBuilder()
        ward?.let {
            builder.append(it.mapLocationMapItemName).append("\n\n")

            it.mapLocationMapItemAddress?.let {
                builder.append(it.mapAddressFullAddress).append("\n\n")
            }

            if (it.mapLocationMapItemType == MapItemType.WARD) {
                builder.append(firstMeetingText).append(": ").append(it.firstMeetingTime).append("\n")
                        .append(sacramentText).append(": ").append(it.sacramentMeetingTime).append("\n").append('\n')
            }

            it.mapLocationMapItemPhone?.let {
                builder.append(it).append("\n\n")
            }
        }
        return builder.toString()
    }
}
