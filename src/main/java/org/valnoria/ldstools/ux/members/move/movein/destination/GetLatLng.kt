/*
 * Converts a household's optional latitude and longitude into a map LatLng, or returns null.
 */
package org.valnoria.ldstools.ux.members.move.movein.destination

import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.repo.member.household.DisplayHousehold

/**
 * Null when either coordinate is missing, and also when either is exactly 0.0, which is treated as
 * no location.
 */
internal fun getLatLng(household: DisplayHousehold): LatLng? {
    val lat = household.lat ?: return null
    val lng = household.lng ?: return null
    // For example, lat 40.2 with lng 0.0 gives null, even though 0.0 is a valid longitude.
    return if (lat != 0.0 && lng != 0.0) LatLng(lat, lng) else null
}
