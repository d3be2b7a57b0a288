/*
 * Holds an optional latitude and longitude pair that can become a Google Maps LatLng.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * Coordinate (latitude, longitude)
 */
data class DtoCoordinate(
    var lat: Double? = null,
    var long: Double? = null
) : Serializable {

    /**
     * Returns null unless both parts are set.
     */
    fun toLatLng() =
        if (lat != null && long != null) LatLng(lat!!, long!!)
        else null
}
