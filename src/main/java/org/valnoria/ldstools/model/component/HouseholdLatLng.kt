/*
 * List row pairing a household with a coordinate, its display text and a navigation flag.
 */
package org.valnoria.ldstools.model.component

import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.model.db.member.household.Household
import org.valnoria.ldstools.util.MapUtil

data class HouseholdLatLng(
        val household: Household,
        val latLng: LatLng,
        val enableNavigation: Boolean
) : AdapterItem {

    /**
     * Formatted once at construction, so the text always matches the latLng given here.
     */
    val latLngText = MapUtil.formatLatLng(latLng)

    override fun areItemsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdLatLng
    }

    /**
     * Only latitude and longitude are compared, so a change to enableNavigation or to the
     * household alone is not reported as new content.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdLatLng
                && latLng.latitude == newItem.latLng.latitude
                && latLng.longitude == newItem.latLng.longitude
    }
}
