/*
 * Declares the contract for a map-location details screen: typed Intent extras for launching it, a
 * Bundle extra for saved state, and the callbacks its view implements. The companion links these
 * extras to MapsLocationDetailsActivity, so intents built through it carry these extras.
 */
package org.valnoria.ldstools.ux.meetinghouse

import android.content.Intent
import android.os.Bundle

import com.google.android.gms.maps.model.LatLng

import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.intent.IntentExtra

import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.api.maps.MapLocation

class MapsLocationDetailsContract {
    /**
     * Pairs IntentOptions with MapsLocationDetailsActivity, so callers set these extension
     * properties when building its intent.
     */
    companion object : ActivityCompanion<IntentOptions>(IntentOptions, MapsLocationDetailsActivity::class)

    object IntentOptions {
        var Intent.locationId: String? by IntentExtra.String()
        var Intent.locationType: String? by IntentExtra.String()
        /**
         * The whole MapLocation travels as a Serializable extra, beside the id and type strings.
         */
        var Intent.location: MapLocation? by IntentExtra.Serializable()
    }

    object SaveStateOptions {
        /**
         * Uses a Serializable delegate, so MapLocation must stay serializable for this Bundle
         * write to work.
         */
        var Bundle.location: MapLocation? by BundleExtra.Serializable()
    }

    interface View {
        fun showLocationData(mapLocation: MapLocation)
        fun showInMaps(mapLocation: MapLocation)
        fun showWardDetails(wardName: String, wardBishop: String)
        fun callMapLocation(phone: String)
        fun setUpPanoramaIfNeeded(mapLocation: MapLocation)
        /**
         * All six ward values are plain strings, so any date or time formatting happens before
         * this call.
         */
        fun addAssignedWard(
            wardNumber: String,
            wardName: String,
            wardBishop: String,
            wardBishopPhone: String,
            wardScheduleDate: String,
            wardScheduleTime: String
        )

        fun showAssignedWards(show: Boolean)
        fun navigateToMeetinghouse(latLng: LatLng, mapItemType: MapItemType)
        fun shareLocation(name: String, address: String)
        fun exit()
    }
}
