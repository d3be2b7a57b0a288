/*
 * Search-result properties that turn their extent array into map bounds when asked, and pass the
 * facility ID and match type through as strings.
 */
package org.valnoria.ldstools.webservice.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DtoMapPropertiesSearch : Serializable {

    @SerializedName("Extent")
    var extent: DoubleArray? = null

    @SerializedName("FacilityId")
    var facilityId: String? = null

    @SerializedName("MatchType")
    var matchType: String? = null

    val extentBounds: LatLngBounds?
        get() {
            // The value is copied to a local so the null check and size check apply to one array,
            // even though the property is mutable.
            val extNow = extent
            // Extent is read as [west lng, south lat, east lng, north lat]. For example, [-112.0,
            // 40.5, -111.8, 40.8] gives southwest (40.5, -112.0) and northeast (40.8, -111.8). A
            // null array, or one of any length other than four, yields null.
            if (extNow != null && EXTENT_ELEMENT_COUNT == extNow.size) {
                val southwest = LatLng(extNow[1], extNow[0])
                val northeast = LatLng(extNow[3], extNow[2])
                return LatLngBounds(southwest, northeast)
            }
            return null
        }

    companion object {
        private const val EXTENT_ELEMENT_COUNT = 4
    }
}
