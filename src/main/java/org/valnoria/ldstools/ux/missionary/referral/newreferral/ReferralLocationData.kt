/*
 * Holds the referral's picked location and map state: position, zoom, search text and map type,
 * which defaults to road. hasLocation stays false until userConfirmed is set, whatever the address
 * holds.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.prefs.MapTypePref

data class ReferralLocationData(
    val userConfirmed: Boolean = false,
    val location: DtoLocation? = null,
    val latLng: Coordinates? = null,
    val latLngZoomLevel: Float? = null,
    val searchValue: String? = null,
    val mapType: Int = MapTypePref.ROAD.googleValue,
) {
    /**
     * Evaluated once at construction, and copy() builds a new instance, so it always follows the
     * current location.
     */
    val formattedAddress: CharSequence? = location?.address?.formatted

    // A confirmed location needs a country or formatted address plus a country id
    val hasLocation: Boolean = if (userConfirmed) {
        (location?.address?.country.isNullOrBlank() && location?.address?.formatted.isNullOrBlank()).not() && location?.address?.countryId != null
    } else false
}
