/*
 * Holds the contract for the ward details screen: the View the screen implements, a companion that
 * starts MapsWardDetailsActivity, and typed extras for its launch intent and saved state. Callers
 * put the ward and meetinghouse ids on the intent, while the loaded ward is kept in a Bundle so it
 * can be restored on recreation.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import android.content.Intent
import android.os.Bundle

import com.google.android.gms.maps.model.LatLng

import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.intent.IntentExtra

import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.webservice.map.DtoMapLocationWard

class MapsWardDetailsContract {

    interface View {
        fun showWardData(ward: DtoMapLocationWard)
        fun showMeetingSchedule(showSection: Boolean)
        fun showSacramentMeetingDayAndTime(dayAndTime: String?)
        fun showFirstMeetingDayAndTime(dayAndTime: String?)
        fun showUnitLeaderInfo(showSection: Boolean)
        fun showUnitLeaderContactInfo(title: String?, name: String?, phone: String?)
        fun showLanguage(showSection: Boolean, language: String?)
        fun shareLocation(title: String?, streetAddress: String?)
        fun navigateToMeetinghouse(meetinghouseLatLng: LatLng?, mapItemType: MapItemType?)
        fun callUnitLeader(phone: String?)
        fun messageUnitLeader(phone: String?)
        fun setUpPanoramaIfNeeded(ward: DtoMapLocationWard)
        fun exit()
        fun callMapLocation(phone: String)
        fun showInMaps(ward: DtoMapLocationWard?)
    }

    /**
     * Callers start MapsWardDetailsActivity through this companion, setting the IntentOptions
     * extras on the intent it builds.
     */
    companion object : ActivityCompanion<IntentOptions>(IntentOptions, MapsWardDetailsActivity::class)

    object IntentOptions {
        /**
         * Both id extras are nullable Strings, so an id that was never set reads back as null.
         */
        var Intent.wardId by IntentExtra.String()
        var Intent.meetinghouseId by IntentExtra.String()
    }

    object SaveStateOptions {
        /**
         * The ward is stored as a Serializable Bundle extra.
         */
        var Bundle.ward by BundleExtra.Serializable<DtoMapLocationWard>()
    }

}
