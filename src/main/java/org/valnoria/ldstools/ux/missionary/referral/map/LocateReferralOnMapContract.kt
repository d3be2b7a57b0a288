/*
 * Defines how the referral-location map screen is launched, what state it keeps across recreation,
 * what it returns, and which operations its view must provide. The companion builds launch intents
 * from IntentOptions, and SaveStateOptions reads and writes Bundle extras. ActivityResultOptions
 * carries the result extras, and the View interface covers map, pin, search, keyboard,
 * location-button and bottom-panel actions.
 */
package org.valnoria.ldstools.ux.missionary.referral.map

import android.content.Intent
import android.os.Bundle

import com.google.android.gms.maps.model.LatLng

import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.bundle.base.Boolean
import me.eugeniomarletti.extras.bundle.base.Float
import me.eugeniomarletti.extras.bundle.base.Serializable
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Float
import me.eugeniomarletti.extras.intent.base.Serializable
import me.eugeniomarletti.extras.intent.base.String

import org.valnoria.ldstools.webservice.map.DtoAutoCompleteResult
import org.valnoria.ldstools.webservice.map.DtoGeoCode
import org.valnoria.ldstools.webservice.map.GeoCodeMatchType

class LocateReferralOnMapContract {

    /**
     * Binding IntentOptions to LocateReferralOnMapActivity makes the Intent extension properties
     * available when building the intent that targets that activity.
     */
    companion object : ActivityCompanion<IntentOptions>(
        IntentOptions,
        LocateReferralOnMapActivity::class
    )

    /**
     * Only these keys cover keyboard visibility and whether the map is centered on the user, so
     * those two values survive recreation but are never passed in or returned.
     */
    object SaveStateOptions {
        var Bundle.selectedGeoCode: DtoGeoCode? by BundleExtra.Serializable()
        /**
         * Coordinates are stored as a Serializable Pair of Doubles rather than a LatLng, so
         * callers convert between the Pair and the LatLng taken by the View methods.
         */
        var Bundle.selectedLatLng: Pair<Double, Double>? by BundleExtra.Serializable()
        var Bundle.latLngZoomLevel: Float? by BundleExtra.Float()
        var Bundle.keyboardVisible: Boolean? by BundleExtra.Boolean()
        var Bundle.mapIsCenteredOnUserLocation: Boolean? by BundleExtra.Boolean()
    }

    object IntentOptions {
        var Intent.selectedGeoCode: DtoGeoCode? by IntentExtra.Serializable()
        var Intent.selectedLatLng: Pair<Double, Double>? by IntentExtra.Serializable()
        var Intent.latLngZoomLevel: Float? by IntentExtra.Float()
        var Intent.searchValue: String? by IntentExtra.String()
    }

    /**
     * Carries the same four fields as IntentOptions, so a result holds the same kinds of values
     * the screen accepts at launch.
     */
    object ActivityResultOptions {
        var Intent.selectedGeoCode: DtoGeoCode? by IntentExtra.Serializable()
        var Intent.selectedLatLng: Pair<Double, Double>? by IntentExtra.Serializable()
        var Intent.latLngZoomLevel: Float? by IntentExtra.Float()
        var Intent.searchValue: String? by IntentExtra.String()
    }

    interface View {
        fun clearAutoCompleteResults()
        fun showAutoCompleteResults(results: List<DtoAutoCompleteResult>)
        fun hideKeyboard()
        fun removePin()
        fun dropPin(latLng: LatLng)
        fun setSearchText(locationName: String)
        fun showBottomResultGeoCode(geoCode: DtoGeoCode)
        /**
         * The match type is nullable, so a camera move may come with no geocode match information.
         */
        fun animateCamera(latLng: LatLng, geoCodeMatchType: GeoCodeMatchType?)
        fun close()
        fun setMyLocationButtonToInactive()
        fun setMyLocationButtonToActive()
        fun showUserCurrentLocation()
        fun showKeyboard()
        fun animateToUserCurrentLocation()
        fun showNoSearchMatches()
        fun showNoNetworkAvailableMessage()
        fun showMapsServiceInMaintenanceMode()
        fun hideNoMatches()
        fun showGeoCodeResults(results: List<DtoGeoCode>)
        fun dismissBottomResult(): Boolean
        fun showNoGeoCodeMatches()
        fun showMyLocationFab()
        fun hideMyLocationFab()
        fun saveUserConfirmationAndExit()
        fun saveUserConfirmationAndExitImmediately()
        fun saveUserCancelled()
        /**
         * The geocode may be null, but a position is always required.
         */
        fun saveUserSelections(geoCode: DtoGeoCode?, latLng: LatLng)
        fun showToast(message: String)
        fun zoomImmediately(latLng: LatLng, zoom: Float)
        fun recenterCamera(latLng: LatLng)
        fun showSavingProgressDialog()
        fun setMapType(newMapType: Int)
    }
}
