/*
 * Search-result location that derives a display name for LOCATION results from its address, and
 * takes its bounds and facility ID from its properties.
 */
package org.valnoria.ldstools.webservice.map

import com.google.android.gms.maps.model.LatLngBounds

import java.io.Serializable

import org.valnoria.ldstools.api.maps.MapItemType

class DtoMapLocationSearch : DtoMapLocation(), Serializable {

    var properties: DtoMapPropertiesSearch? = null

    override val mapLocationMapItemName: String?
        get() {
            if (mapLocationMapItemType === MapItemType.LOCATION) {
                // Display the first of these (if one exists): name, street, city, county, state, country
                if (isUsableField(name))
                    return name
                // Inside apply, street and the following names refer to the address's fields, and
                // the first non-blank one wins.
                address?.apply {
                    if (isUsableField(street))
                        return street
                    if (isUsableField(city))
                        return city
                    if (isUsableField(county))
                        return county
                    if (isUsableField(state))
                        return state
                    if (isUsableField(country))
                        return country
                }
            }
            // Non-LOCATION results, and LOCATION results with no usable field, fall back to the
            // inherited raw name.
            return super.mapLocationMapItemName
        }

    override val mapLocationMapItemBounds: LatLngBounds?
        get() = properties?.extentBounds

    /**
     * Unlike the parent, this does not use id; the facility ID is null when properties are
     * missing.
     */
    override val mapLocationMapFacilityID: String?
        get() = properties?.facilityId

    private fun isUsableField(field: String?): Boolean =
        !field.isNullOrBlank()

}
