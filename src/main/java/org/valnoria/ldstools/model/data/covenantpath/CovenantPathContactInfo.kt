/*
 * Groups phone, email, address, coordinate and social-profile data into one immutable value, and
 * derives a map point from the coordinates.
 */
package org.valnoria.ldstools.model.data.covenantpath

import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathEmail
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathPhone
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathSocialProfile

data class CovenantPathContactInfo(
    val phones: List<CovenantPathPhone>,
    val emails: List<CovenantPathEmail>,
    val address: String?,
    val lat: Double?,
    val lng: Double?,
    val socialMedia: List<CovenantPathSocialProfile>,
) {
    /**
     * Recomputed on every read and null unless both lat and lng are set, so lat 40.0 with lng null
     * gives no point.
     */
    val latLng: LatLng?
        get() = if (lat != null && lng != null) LatLng(lat, lng) else null
}
