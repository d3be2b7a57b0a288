/*
 * List row for a map of a household's coordinate, with a button flag and a map type preference.
 */
package org.valnoria.ldstools.model.component

import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.model.db.member.household.Household
import org.valnoria.ldstools.prefs.MapTypePref

data class HouseholdLatLngMap(
        val latLng: LatLng,
        val showButton: Boolean,
        val household: Household,
        val mapType: MapTypePref
) : AdapterItem {

    override fun areItemsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdLatLngMap
    }

    /**
     * Compares the coordinate component by component, along with showButton and mapType. The
     * household is left out, so changing only the household at the same coordinate does not count
     * as changed content.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is HouseholdLatLngMap
                && latLng.latitude == newItem.latLng.latitude
                && latLng.longitude == newItem.latLng.longitude
                && showButton == newItem.showButton
                && mapType == newItem.mapType
    }
}
