/*
 * Describes a rectangular map area by its north-east and south-west corners, convertible to a
 * LatLngBounds.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.map

import com.google.android.gms.maps.model.LatLngBounds
import java.io.Serializable
import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate

data class DtoExtent(
    var northEast: DtoCoordinate? = null,
    var southWest: DtoCoordinate? = null,
) : Serializable {

    /**
     * Returns null if either corner is missing. LatLngBounds takes the south-west corner first,
     * then the north-east.
     */
    fun toLatLngBounds(): LatLngBounds? {
        val ne = northEast?.toLatLng() ?: return null
        val sw = southWest?.toLatLng() ?: return null
        return LatLngBounds(sw, ne)
    }

}
