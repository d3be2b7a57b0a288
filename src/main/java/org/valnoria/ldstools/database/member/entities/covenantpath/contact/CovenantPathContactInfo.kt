/*
 * Gathers phones, emails, social profiles, an address and optional coordinates, offering the
 * coordinates as a maps LatLng.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.contact

import com.google.android.gms.maps.model.LatLng

data class CovenantPathContactInfo(
    val phones: List<CovenantPathPhone>,
    val emails: List<CovenantPathEmail>,
    val address: String?,
    val lat: Double?,
    val lng: Double?,
    val socialMedia: List<CovenantPathSocialProfile>,
) {
    val latLng: LatLng?
        get() {
            // Built again on each read, and null unless both are set, so lat 40.0 with lng null
            // gives null.
            return if (lat != null && lng != null) {
                LatLng(lat, lng)
            } else {
                null
            }
        }
}
